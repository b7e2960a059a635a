/*
 * Holds the resume state of a suspending getRegisteredSubscribers call on a SessionsDependencies
 * object. When the awaited work completes, invokeSuspend stores the delivered value in result and
 * sets the top bit of label. It then calls getRegisteredSubscribers again with this same object,
 * which lets the lookup continue from the state kept in these fields.
 */
package app.subscriber;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation of the suspending lookup of the registered subscribers.
 */
@DebugMetadata(c = "com.google.firebase.sessions.api.FirebaseSessionsDependencies",
        f = "FirebaseSessionsDependencies.kt",
        l = {124},
        m = "getRegisteredSubscribers$com_google_firebase_firebase_sessions")
public final class SubscribersContinuation extends ContinuationImpl {
    public Object owner;
    public SubscriberDependencies.Subscriber subscriber;
    public Object result;
    public final SessionsDependencies dependencies;
    public int label;

    public SubscribersContinuation(SessionsDependencies sessionsDependencies, Continuation<? super SubscribersContinuation> completion) {
        super((Continuation<Object>) completion);
        this.dependencies = sessionsDependencies;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        label |= Integer.MIN_VALUE;
        return dependencies.getRegisteredSubscribers(this);
    }
}
