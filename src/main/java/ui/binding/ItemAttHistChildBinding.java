/*
 * Holds one attendance history row's name, reason and status views as final fields, set once by
 * the constructor without lookup or null check.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Views of item_att_hist_child, a row of the attendance history's child adapter: one member's
 * name, absence reason and status mark.
 */
public final class ItemAttHistChildBinding {

  public final RelativeLayout root;

  public final AppCompatTextView childName;

  public final AppCompatTextView childReason;

  /**
   * status is typed as a plain View, so without a cast callers can change only generic View
   * properties on it.
   */
  public final View status;

  public ItemAttHistChildBinding(RelativeLayout root, AppCompatTextView childName, AppCompatTextView childReason,
      View status) {
    this.root = root;
    this.childName = childName;
    this.childReason = childReason;
    this.status = status;
  }
}
