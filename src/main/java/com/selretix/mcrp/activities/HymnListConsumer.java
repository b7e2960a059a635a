package com.selretix.mcrp.activities;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HymnListConsumer extends Lambda implements Function1 {
    public final FavHymnActivity activity;

    public HymnListConsumer(FavHymnActivity favHymnActivity) {
        super(1);
        this.activity = favHymnActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A value that is not a List fails this cast. A null passes the cast and reaches the
        // coroutine as null.
        List songs = (List) obj;
        // Each update launches a separate load, and nothing here cancels an earlier one.
        xd.b_2 dispatcher = rd.l0_2.b;
        // load the received hymns in a background coroutine
        e1.b_2.y(androidx.appcompat.widget.h1_2.g(dispatcher, dispatcher, dc.n_2.a), null, 0, new FavHymnLoadCoroutine(this.activity, songs, null), 3);
        return Unit.INSTANCE;
    }
}
