/*
 * Handles a tap on an attendance group row, toggling it between collapsed and expanded. A
 * collapsed row shows progress bars and starts an AttendanceLoadCoroutine on the IO dispatcher,
 * passing the row's position, the parent holder, the adapter and the item. An expanded row is
 * marked collapsed and redrawn at once.
 */
package app.adapters;

import android.view.View;
import android.widget.ProgressBar;

import app.location.NetworkUtils;
import app.model.AttendanceParentResponseBody.AttHistParentItem;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ExpandItemClickListener implements View.OnClickListener {
   public final AttHistParentItem item;
   public final AttendanceHistoryParentAdapter.AttendanceViewHolder holder;
   public final AttendanceHistoryParentAdapter adapter;
   public final AttendanceHistoryParentAdapter.AttendanceViewHolder parentHolder;

   public ExpandItemClickListener(AttHistParentItem item, AttendanceHistoryParentAdapter.AttendanceViewHolder holder, AttendanceHistoryParentAdapter adapter, AttendanceHistoryParentAdapter.AttendanceViewHolder parentHolder) {
      this.item = item;
      this.holder = holder;
      this.adapter = adapter;
      this.parentHolder = parentHolder;
   }

   @Override
   public final void onClick(View view) {
      AttendanceHistoryParentAdapter.AttendanceViewHolder holder = this.holder;
      AttendanceHistoryParentAdapter adapter = this.adapter;
      AttendanceHistoryParentAdapter.AttendanceViewHolder parentHolder = this.parentHolder;
      AttHistParentItem item = this.item;
      // The expanded flag is read at click time, so one listener serves both directions.
      if (!item.isExpanded()) {
         ((ProgressBar) holder.binding.progressBar).setVisibility(View.VISIBLE);
         int position = holder.getAdapterPosition();
         // The catch only sees failures raised while launching. Errors inside the coroutine go to
         // NetworkUtils.exceptionHandler in the scope's context.
         try {
            ((ProgressBar) parentHolder.binding.progressBar).setVisibility(View.VISIBLE);
            // Load the child attendance entries in the background
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(NetworkUtils.exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AttendanceLoadCoroutine(position, parentHolder, adapter, item).invoke(continuation));
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         // Cleared before the notify so the rebind sees the collapsed state.
         item.setExpanded(false);
         int position = holder.getAdapterPosition();
         // A null payload asks for a full rebind of just this one row.
         adapter.notifyItemRangeChanged(position, 1, null);
      }

   }
}
