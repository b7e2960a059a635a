/*
 * Receives each list of favourite hymns from FunctionObserver and starts a coroutine that runs
 * FavHymnLoadCoroutine with the owning activity and that list, then returns Unit at once without
 * waiting.
 */
package com.selretix.mcrp.activities;

import java.util.List;

import app.location.NetworkUtils;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class HymnListConsumer extends Lambda implements Function1 {
    public final FavHymnActivity activity;

    public HymnListConsumer(FavHymnActivity favHymnActivity) {
        super(1);
        this.activity = favHymnActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The observed value must be a List; any other type throws ClassCastException here.
        List songs = (List) obj;
        // A new scope on the IO dispatcher with NetworkUtils' exception handler is made for every
        // emission. Each list therefore runs in its own coroutine, not bound to the activity's
        // lifecycle, and failures go to that handler.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // load the received hymns in a background coroutine
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.plus(NetworkUtils.exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FavHymnLoadCoroutine(this.activity, songs).execute(continuation));
        return Unit.INSTANCE;
    }
}
