/*
 * Decides for attendance-history lists when an old and a new entry are the same record, and
 * whether that entry needs rebinding. The outer callback handles child entries and the nested
 * ParentDiffCallback handles parent entries.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.model.AttendanceParentResponseBody.AttHistParentItem;
import app.model.AttendanceParentResponseBody.AttHistParentItem.AttHistChildResponse.AttHistChildItem;

import java.util.Objects;

public final class AttendanceDiffCallback extends DiffUtil.ItemCallback<AttHistChildItem> {
   /**
    * Uses full equality through the item's own equals. A false result makes the diff rebind that
    * row.
    */
   @Override
   public boolean areContentsTheSame(AttHistChildItem oldItem, AttHistChildItem newItem) {
      return Objects.equals(oldItem, newItem);
   }

   /**
    * Objects.equals lets two null ids match, so all entries without ids are treated as one record.
    */
   @Override
   public boolean areItemsTheSame(AttHistChildItem oldItem, AttHistChildItem newItem) {
      return Objects.equals(oldItem.getId(), newItem.getId());
   }

   public static final class ParentDiffCallback extends DiffUtil.ItemCallback<AttHistParentItem> {
      // Compares whole items.
      @Override
      public final boolean areContentsTheSame(AttHistParentItem obj, AttHistParentItem obj2) {
         return id.j_2.a((AttHistParentItem) obj, (AttHistParentItem) obj2);
      }

      // Compares item ids.
      @Override
      public final boolean areItemsTheSame(AttHistParentItem obj, AttHistParentItem obj2) {
         AttHistParentItem attHistParentItem = (AttHistParentItem) obj;
         AttHistParentItem attHistParentItem2 = (AttHistParentItem) obj2;
         return id.j_2.a(attHistParentItem.getId(), attHistParentItem2.getId());
      }
   }
}
