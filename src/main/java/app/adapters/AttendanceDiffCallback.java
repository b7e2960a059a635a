package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.model.AttendanceParentResponseBody.AttHistParentItem.AttHistChildResponse.AttHistChildItem;

import java.util.Objects;

/**
 * Entries match by id; contents compare with equals, so a changed entry with the same id is
 * rebound in place.
 */
public final class AttendanceDiffCallback extends DiffUtil.ItemCallback<AttHistChildItem> {
   @Override
   public boolean areContentsTheSame(AttHistChildItem oldItem, AttHistChildItem newItem) {
      return Objects.equals(oldItem, newItem);
   }

   @Override
   public boolean areItemsTheSame(AttHistChildItem oldItem, AttHistChildItem newItem) {
      return Objects.equals(oldItem.getId(), newItem.getId());
   }
}
