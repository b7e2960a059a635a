/*
 * Holds the dashboard fragment's views as final fields, stored by the constructor as passed.
 * Several field names don't match their views, so code using the binding should go by the view ids
 * in the comments above the fields.
 */
package databinding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.nikartm.button.FitButton;

/**
 * Views of fragment_dashboard: next Sunday's reading (mhb, title, verse, date), the buttons
 * (appointment, forum, organisations, payments, watch), the announcements and the society events.
 */
public final class FragmentDashboardBinding {

  public final RelativeLayout root;

  public final AppCompatTextView mhb;

  public final AppCompatTextView title;

  public final AppCompatTextView verse;

  public final AppCompatTextView date;

  /** dashb_appntmt */
  public final RelativeLayout profileCard;

  /** dashb_forum */
  public final FitButton chatBtn;

  /** dashb_org */
  public final FitButton profileImg;

  /** dashb_payment */
  public final FitButton notificationBtn;

  /** dashb_watch */
  public final RelativeLayout closeActivity;

  public final SwipeRefreshLayout swipeRefresh;

  /** soc_ann_placeholder, shown until the announcements arrive */
  public final AppCompatTextView progressBar;

  /** soc_ann_recycler */
  public final RecyclerView recyclerView;

  /** soc_evts_placeholder */
  public final AppCompatTextView sessionLabel;

  /** soc_evts_recycler */
  public final RecyclerView sessionHolder;

  /**
   * The parameters are in field order. Because mhb, title, verse and date are four
   * AppCompatTextViews in a row, and the three FitButtons and the two RecyclerViews also share
   * types, a swapped argument compiles and binds the wrong view.
   */
  public FragmentDashboardBinding(RelativeLayout root, AppCompatTextView mhb, AppCompatTextView title,
      AppCompatTextView verse, AppCompatTextView date, RelativeLayout profileCard, FitButton chatBtn,
      FitButton profileImg, FitButton notificationBtn, RelativeLayout closeActivity,
      SwipeRefreshLayout swipeRefresh, AppCompatTextView progressBar, RecyclerView recyclerView,
      AppCompatTextView sessionLabel, RecyclerView sessionHolder) {
    this.root = root;
    this.mhb = mhb;
    this.title = title;
    this.verse = verse;
    this.date = date;
    this.profileCard = profileCard;
    this.chatBtn = chatBtn;
    this.profileImg = profileImg;
    this.notificationBtn = notificationBtn;
    this.closeActivity = closeActivity;
    this.swipeRefresh = swipeRefresh;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sessionLabel = sessionLabel;
    this.sessionHolder = sessionHolder;
  }
}
