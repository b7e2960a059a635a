package app.adapters;

import android.view.View;
import android.widget.ProgressBar;

import app.location.NetworkUtils;
import app.model.AttendanceParentResponseBody.AttHistParentItem;
import rd.l0_2;

/**
 * Toggles a parent attendance row. A collapsed row starts a background load of its children, and
 * an expanded row collapses at once.
 */
public final class ExpandItemClickListener implements View.OnClickListener {
   public final AttHistParentItem item;
   public final AttendanceParentAdapter.ParentViewHolder holder;
   public final AttendanceParentAdapter adapter;
   public final AttendanceParentAdapter.ParentViewHolder parentHolder;

   public ExpandItemClickListener(AttHistParentItem item, AttendanceParentAdapter.ParentViewHolder holder, AttendanceParentAdapter adapter, AttendanceParentAdapter.ParentViewHolder parentHolder) {
      this.item = item;
      this.holder = holder;
      this.adapter = adapter;
      this.parentHolder = parentHolder;
   }

   @Override
   public final void onClick(View view) {
      AttendanceParentAdapter.ParentViewHolder holder = this.holder;
      AttendanceParentAdapter adapter = this.adapter;
      AttendanceParentAdapter.ParentViewHolder parentHolder = this.parentHolder;
      AttHistParentItem item = this.item;
      if (!item.isExpanded()) {
         ((ProgressBar) holder.binding.progressBar).setVisibility(0);
         // The position is read at click time, and the coroutine receives it together with both
         // holders, the adapter and the item.
         int position = holder.getAdapterPosition();
         try {
            ((ProgressBar) parentHolder.binding.progressBar).setVisibility(0);
            // Load the child attendance entries in the background
            e1.b_2.y(rd.c0_2.a(xc.f_2.a_2.a_3.d(l0_2.b, NetworkUtils.appDispatcherKey)), null, 0, new AttendanceLoadCoroutine(position, parentHolder, adapter, item, null), 3);
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         // Collapsing clears the flag and then rebinds only this one row.
         item.setExpanded(false);
         int position = holder.getAdapterPosition();
         adapter.notifyItemRangeChanged(position, 1, null);
      }

   }
}
