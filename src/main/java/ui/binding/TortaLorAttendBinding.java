/*
 * Holds the class attendance fragment's views in final fields set once by the constructor: a
 * SwitchMultiButton, two LinearLayouts that each come with their own RecyclerView and placeholder
 * TextView, and the submit button.
 */
package ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import lib.kingja.switchbutton.SwitchMultiButton;

/**
 * Views of fragment_class_mark_attend: the switch between marking and history, the members to mark
 * with their submit button, and the past weeks.
 */
public final class TortaLorAttendBinding {

  public final NestedScrollView root;

  public final LinearLayout attHistoryLayout;

  public final TextView attHistoryPlaceholder;

  public final RecyclerView attendHistoryRecycler;

  public final SwitchMultiButton classAttSwitch;

  public final TextView classMemPlaceholder;

  public final LinearLayout markAttLayout;

  public final RecyclerView newAttendanceRecycler;

  /**
   * A plain Button, unlike the FitButton used by the registration forms.
   */
  public final Button submitButton;

  /**
   * Parameters follow the field order, and several share a type (two LinearLayouts, two
   * RecyclerViews, two TextViews), so a swapped pair still compiles and binds the wrong view.
   */
  public TortaLorAttendBinding(NestedScrollView root, LinearLayout attHistoryLayout, TextView attHistoryPlaceholder,
      RecyclerView attendHistoryRecycler, SwitchMultiButton classAttSwitch, TextView classMemPlaceholder,
      LinearLayout markAttLayout, RecyclerView newAttendanceRecycler, Button submitButton) {
    this.root = root;
    this.attHistoryLayout = attHistoryLayout;
    this.attHistoryPlaceholder = attHistoryPlaceholder;
    this.attendHistoryRecycler = attendHistoryRecycler;
    this.classAttSwitch = classAttSwitch;
    this.classMemPlaceholder = classMemPlaceholder;
    this.markAttLayout = markAttLayout;
    this.newAttendanceRecycler = newAttendanceRecycler;
    this.submitButton = submitButton;
  }
}
