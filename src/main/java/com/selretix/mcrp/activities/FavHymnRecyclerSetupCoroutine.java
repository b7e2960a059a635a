package com.selretix.mcrp.activities;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BookAdapter;
import app.data.HymnFav;
import java.util.List;

/**
 * Coroutine body that attaches the favourite hymns to the activity's RecyclerView and returns that
 * view as its result.
 */
@zc.e_2(c = "com.selretix.mcrp.activities.FavHymnActivity$setupRecycler$2", f = "FavHymnActivity.kt", l = {}, m = "invokeSuspend")
public final class FavHymnRecyclerSetupCoroutine extends zc.i_2 implements hd.p_2 {
    public final FavHymnActivity $activity;
    public final List<HymnFav> $songs;

    public FavHymnRecyclerSetupCoroutine(FavHymnActivity favHymnActivity, List<HymnFav> list, xc.d_2<? super FavHymnRecyclerSetupCoroutine> continuation) {
        super(2, (xc.d_2) continuation);
        this.$activity = favHymnActivity;
        this.$songs = list;
    }

    @Override
    public final xc.d_2<tc.k_2> f(Object obj, xc.d_2<?> continuation) {
        // Each call builds a fresh instance carrying the same activity and songs list.
        return (xc.d_2<tc.k_2>) (xc.d_2) new FavHymnRecyclerSetupCoroutine(this.$activity, this.$songs, (xc.d_2) continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((FavHymnRecyclerSetupCoroutine) (Object) f((rd.b0_2) obj, (xc.d_2) obj2)).s(tc.k_2.a);
    }

    @Override
    public final Object s(Object obj) {
        yc.a_2 suspended = yc.a_2.COROUTINE_SUSPENDED;
        tc.h_2.b(obj);
        FavHymnActivity favHymnActivity = this.$activity;
        p5.d_2 binding = favHymnActivity.binding;
        // The binding must be set before this runs; a null binding reaches throw null, which
        // raises NullPointerException.
        if (binding == null) {
            id.j_2.l("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) binding.B;
        recyclerView.setLayoutManager(new LinearLayoutManager(1, true));
        tc.i_2 adapter = favHymnActivity.adapter;
        // The adapter is attached to the view before the songs are handed to it and d() is called.
        recyclerView.setAdapter((BookAdapter) adapter.getValue());
        ((BookAdapter) adapter.getValue()).differ.b(this.$songs);
        ((BookAdapter) adapter.getValue()).d();
        return recyclerView;
    }
}
