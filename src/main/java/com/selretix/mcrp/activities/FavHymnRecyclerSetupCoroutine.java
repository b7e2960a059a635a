package com.selretix.mcrp.activities;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BookAdapter;
import app.data.HymnFav;
import java.util.List;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import layouts.FavHymnActivityBinding;

/**
 * Coroutine body that attaches the favourite hymns to the activity's RecyclerView and returns that
 * view as its result.
 */
@DebugMetadata(c = "com.selretix.mcrp.activities.FavHymnActivity$setupRecycler$2", f = "FavHymnActivity.kt", l = {}, m = "invokeSuspend")
public final class FavHymnRecyclerSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FavHymnActivity $activity;
    public final List<HymnFav> $songs;

    public FavHymnRecyclerSetupCoroutine(FavHymnActivity favHymnActivity, List<HymnFav> list, Continuation<? super FavHymnRecyclerSetupCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$activity = favHymnActivity;
        this.$songs = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call builds a fresh instance carrying the same activity and songs list.
        return (Continuation<Unit>) (Continuation) new FavHymnRecyclerSetupCoroutine(this.$activity, this.$songs, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FavHymnRecyclerSetupCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FavHymnActivity favHymnActivity = this.$activity;
        FavHymnActivityBinding binding = favHymnActivity.binding;
        // The binding must be set before this runs; a null binding reaches throw null, which
        // raises NullPointerException.
        if (binding == null) {
            id.j_2.l("binding");
            throw null;
        }
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(favHymnActivity, LinearLayoutManager.VERTICAL, true));
        Lazy adapter = favHymnActivity.adapter;
        // The adapter is attached to the view before it gets the songs and is notified.
        recyclerView.setAdapter((BookAdapter) adapter.getValue());
        ((BookAdapter) adapter.getValue()).differ.submitList(this.$songs);
        ((BookAdapter) adapter.getValue()).notifyDataSetChanged();
        return recyclerView;
    }
}
