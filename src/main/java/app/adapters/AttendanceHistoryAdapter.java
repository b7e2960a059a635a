/*
 * Shows the child attendance entries of one history group, one row per entry with the member's
 * name, a status tint and an optional reason. Both the count and the binding read the
 * AsyncListDiffer's current list, so a list handed to the differ becomes visible once its
 * background diff is applied. onCreateViewHolder binds the row layout by hand and records the
 * parent's context, which onBindViewHolder later uses to resolve colours.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.church.R;

import app.model.AttendanceParentResponseBody.AttHistParentItem.AttHistChildResponse.AttHistChildItem;
import transitions.ActivityTransitions;
import ui.binding.ItemAttHistChildBinding;

public final class AttendanceHistoryAdapter extends RecyclerView.Adapter<AttendanceHistoryAdapter.AttendanceViewHolder> {
   /**
    * This is the source of truth for getItemCount and onBindViewHolder, and every position indexes
    * its current list.
    */
   public final AsyncListDiffer<AttHistChildItem> differ;
   /**
    * Both fields are overwritten on each onCreateViewHolder. So binding points at the most
    * recently created row, not at the row being bound, and context is null until the first row is
    * created.
    */
   public ItemAttHistChildBinding binding;
   public Context context;

   public AttendanceHistoryAdapter() {
      AttendanceDiffCallback diffCallback = new AttendanceDiffCallback();
      this.differ = new AsyncListDiffer<>(this, diffCallback);
   }

   @Override
   public void onBindViewHolder(AttendanceViewHolder holder, int position) {
      AttHistChildItem item = this.differ.getCurrentList().get(position);
      ItemAttHistChildBinding itemBinding = holder.binding;
      ((AppCompatTextView) itemBinding.childName).setText(item.getMemberName());
      int attendanceStatus = item.getAttendanceStatus();
      View statusView = (View) itemBinding.status;
      Context statusContext;
      int colorRes;
      // Present members are marked green, absent ones red
      if (attendanceStatus == 1) {
         statusContext = this.context;
         colorRes = R.color.green;
      } else {
         statusContext = this.context;
         colorRes = R.color.methodist_red;
      }

      ViewCompat.setBackgroundTintList(statusView, ContextCompat.getColorStateList(statusContext, colorRes));
      // A null reason hides the view, so a reused row shows no
      // earlier reason.
      if (item.getReason() != null) {
         AppCompatTextView reasonView = (AppCompatTextView) itemBinding.childReason;
         reasonView.setText(item.getReason());
         reasonView.setVisibility(View.VISIBLE);
      } else {
         ((AppCompatTextView) itemBinding.childReason).setVisibility(View.GONE);
      }

   }

   @Override
   public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_att_hist_child, parent, false);
      // missingId is moved forward before each lookup, so the exception names the first view the
      // layout lacks. For example, a layout without att_status reports that id.
      int missingId = R.id.att_child_name;
      AppCompatTextView childName = (AppCompatTextView) ActivityTransitions.findChildViewById(view, R.id.att_child_name);
      if (childName != null) {
         missingId = R.id.att_child_reason;
         AppCompatTextView childReason = (AppCompatTextView) ActivityTransitions.findChildViewById(view, R.id.att_child_reason);
         if (childReason != null) {
            missingId = R.id.att_status;
            View status = ActivityTransitions.findChildViewById(view, R.id.att_status);
            if (status != null) {
               // The root must be a RelativeLayout or the cast throws ClassCastException.
               this.binding = new ItemAttHistChildBinding((RelativeLayout) view, childName, childReason, status);
               this.context = parent.getContext();
               return new AttendanceViewHolder(this.binding);
            } else {
               throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
         } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
         }
      } else {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      }
   }

   @Override
   public int getItemCount() {
      return this.differ.getCurrentList().size();
   }

   /**
    * Returning the position gives each row its own view type. A holder is then only rebound at the
    * position it was created for, and onCreateViewHolder runs once per position.
    */
   @Override
   public int getItemViewType(int position) {
      return position;
   }

   public final class AttendanceViewHolder extends RecyclerView.ViewHolder {
      public final ItemAttHistChildBinding binding;

      public AttendanceViewHolder(ItemAttHistChildBinding binding) {
         super((RelativeLayout) binding.root);
         this.binding = binding;
      }
   }
}
