/*
 * Background coroutine body that fills HymnSearchActivity's hymn list from numbered string
 * resources and refreshes its adapter as items arrive. create and invoke build a fresh instance
 * bound to the same activity and run invokeSuspend. invokeSuspend has no suspension points, so it
 * runs from start to finish in one go. The list is cleared first, so a repeat run rebuilds the
 * list instead of appending to it.
 */
package com.selretix.mcrp.activities;

import java.util.ArrayList;

import id.j_2;
import app.model.Hymn;
import app.database.UiTask;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.selretix.mcrp.activities.HymnSearchActivity$getAllHymns$1", f = "HymnSearchActivity.kt", l = {}, m = "invokeSuspend")
public final class GetAllHymnsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HymnSearchActivity activity;

    public GetAllHymnsCoroutine(HymnSearchActivity activity, Continuation<? super GetAllHymnsCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetAllHymnsCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((GetAllHymnsCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any list work starts.
        ResultKt.throwOnFailure($result);
        try {
            ArrayList hymns = this.activity.getHymnList();
            if (hymns != null) {
                hymns.clear();
            }
            // Hymn titles are string resources named _1 to _984.
            for (int i = 1; i < 985; i++) {
                // If a resource is missing, getIdentifier returns 0 and getString throws. The
                // catch below then stops the loop, and the closing UiTask is never posted.
                int id = this.activity.getResources().getIdentifier("_" + i, "string", "com.selretix.church");
                String name = this.activity.getResources().getString(id);
                j_2.e("getString(...)", name);
                // Each hymn's number is the loop index as text; for example, i = 12 gives number
                // "12" paired with the text of resource _12.
                Hymn item = new Hymn(String.valueOf(i), name);
                ArrayList list = this.activity.getHymnList();
                j_2.c(list);
                list.add(item);
                // A refresh is posted for every hymn added, 984 in a full run, because the list
                // changes off the main thread and the adapter has to redraw on it.
                this.activity.runOnUiThread(() -> this.activity.getHymnAdapter().notifyDataSetChanged());
            }
            this.activity.runOnUiThread(new UiTask(5, this.activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
