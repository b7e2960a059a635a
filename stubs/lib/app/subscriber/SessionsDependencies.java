package app.subscriber;

import kotlin.coroutines.Continuation;

/** Stand-in for Firebase Sessions' FirebaseSessionsDependencies that SubscribersContinuation re-enters; no job runs it. */
public interface SessionsDependencies {
    Object getRegisteredSubscribers(Continuation<?> continuation);
}
