/*
 * Fills the activity's Fante hymn list from string resources on a coroutine and then refreshes the
 * adapter that shows it. create makes a fresh instance bound to the same activity, invoke runs it
 * at once with Unit, and invokeSuspend does all the work in one pass with no suspension point.
 */
package com.selretix.mcrp.activities;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ui.binding.SettingsScreenBinding;
import app.model.Hymn;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.selretix.mcrp.activities.HymnSearchActivity$getAllFanteHymns$1", f = "HymnSearchActivity.kt", l = {}, m = "invokeSuspend")
public final class HymnLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HymnSearchActivity activity;

   public HymnLoadCoroutine(HymnSearchActivity activity, Continuation<? super HymnLoadCoroutine> completion) {
      super(2, (Continuation) completion);
      this.activity = activity;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) (new HymnLoadCoroutine(this.activity, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((HymnLoadCoroutine) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      final HymnSearchActivity activity = this.activity;
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure, before any list is touched.
      ResultKt.throwOnFailure(result);

      try {
         ArrayList hymnList = activity.getFanteHymnList();
         if (hymnList != null) {
            // Clearing first keeps a repeated load from appending a second copy of every hymn.
            hymnList.clear();
         }

         // Fante hymns are the string resources f_1 to f_1077
         for (int index = 1; index < 1078; ++index) {
            String fanteId = "f_" + index;
            // Resources are looked up by name in package "com.selretix.church". A missing name gives
            // id 0, and getString then throws.
            String text = activity.getResources().getString(activity.getResources().getIdentifier(fanteId, "string", "com.selretix.church"));
            // The hymn number is kept as text, so index 12 becomes a Hymn with "12" and the text
            // of f_12.
            Hymn fanteHymn = new Hymn(String.valueOf(index), text);
            ArrayList hymns = activity.getFanteHymnList();
            hymns.add(fanteHymn);
            SettingsScreenBinding binding = activity.binding;
            // 8 is View.GONE, hiding listSix; it is set on every pass, so it already holds after
            // the first hymn is added.
            binding.listSix.setVisibility(8);
         }

         RecyclerView.Adapter adapter = activity.getFanteHymnAdapter();
         if (adapter != null) {
            adapter.notifyDataSetChanged();
         }
      } catch (Exception e) {
         // Any failure, such as a missing resource, is only printed; the hymns added so far stay
         // in the list and the adapter is not notified.
         e.printStackTrace();
      }

      return Unit.INSTANCE;
   }
}
