package ui.common;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Views of item_att_hist_child (the name the attendance history's child adapter gives them): one
 * member's name, absence reason and status mark.
 */
public final class ActivityAdminClassBinding {

  public final RelativeLayout root;

  public final AppCompatTextView childName;

  public final AppCompatTextView childReason;

  public final View status;

  public ActivityAdminClassBinding(RelativeLayout root, AppCompatTextView childName, AppCompatTextView childReason,
      View status) {
    this.root = root;
    this.childName = childName;
    this.childReason = childReason;
    this.status = status;
  }
}
