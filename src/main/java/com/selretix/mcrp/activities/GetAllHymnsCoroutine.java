package com.selretix.mcrp.activities;

import java.util.ArrayList;

import id.j_2;
import app.model.Hymn;
import runnables.HymnUiFinish;
import runnables.HymnUiUpdate;

@zc.e_2(c = "com.selretix.mcrp.activities.HymnSearchActivity$getAllHymns$1", f = "HymnSearchActivity.kt", l = {}, m = "invokeSuspend")
public final class GetAllHymnsCoroutine extends zc.i_2 implements hd.p_2 {
    public final HymnSearchActivity activity;

    public GetAllHymnsCoroutine(HymnSearchActivity activity, xc.d_2<? super GetAllHymnsCoroutine> $completion) {
        super(2, (xc.d_2) $completion);
        this.activity = activity;
    }

    // Each call builds a new instance bound to the same activity, so one run's state does not
    // carry into another.
    @Override
    public final xc.d_2<tc.k_2> f(Object obj, xc.d_2<?> continuation) {
        return (xc.d_2<tc.k_2>) (xc.d_2) new GetAllHymnsCoroutine(this.activity, (xc.d_2) continuation);
    }

    @Override
    public final Object j(Object coroutineScope, Object continuation) {
        // Creates a fresh instance, then runs its body straight away with the unit value.
        return ((GetAllHymnsCoroutine) (Object) f(coroutineScope, (xc.d_2) continuation)).s(tc.k_2.a);
    }

    @Override
    public final Object s(Object $result) {
        yc.a_2 coroutineSingletons = yc.a_2.COROUTINE_SUSPENDED;
        tc.h_2.b($result);
        try {
            // The list is cleared first, so running this again replaces the hymns rather than
            // appending duplicates.
            ArrayList hymns = this.activity.hymns;
            if (hymns != null) {
                hymns.clear();
            }
            // Hymn titles are string resources named _1 to _984.
            for (int i = 1; i < 985; i++) {
                // If a resource is missing, getIdentifier returns 0 and getString throws. The
                // catch below then stops the loop, and HymnUiFinish is never posted.
                int id = this.activity.getResources().getIdentifier("_" + i, "string", "com.selretix.church");
                String name = this.activity.getResources().getString(id);
                j_2.e("getString(...)", name);
                Hymn item = new Hymn(String.valueOf(i), name);
                ArrayList list = this.activity.hymns;
                j_2.c(list);
                list.add(item);
                // One UI update is posted per hymn, so a full run posts 984 of them before the
                // finish task.
                this.activity.runOnUiThread(new HymnUiUpdate(8, this.activity));
            }
            this.activity.runOnUiThread(new HymnUiFinish(8, this.activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tc.k_2.a;
    }
}
