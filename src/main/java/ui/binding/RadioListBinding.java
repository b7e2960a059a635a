/*
 * Holds two RadioButtons, two RecyclerViews and a SwipeRefreshLayout, each set once by the
 * constructor with no null checks.
 */
package ui.binding;

import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RadioListBinding {

  public final RadioButton firstRadio;

  public final RecyclerView firstList;

  public final RadioButton secondRadio;

  public final RecyclerView secondList;

  public final SwipeRefreshLayout refresh;

  /**
   * firstRadio and secondRadio share a type, as do firstList and secondList, so only argument
   * position decides which pair each view joins.
   */
  public RadioListBinding(
      RelativeLayout rootView,
      RadioButton firstRadio,
      RecyclerView firstList,
      RadioButton secondRadio,
      RecyclerView secondList,
      SwipeRefreshLayout refresh) {
    this.firstRadio = firstRadio;
    this.firstList = firstList;
    this.secondRadio = secondRadio;
    this.secondList = secondList;
    this.refresh = refresh;
  }
}
