/*
 * Keeps the profile page root and its pull-to-refresh layout in final fields. The constructor
 * stores the given views without checking them for null.
 */
package ui.binding;

import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Views of activity_profile_page that ProfilePage keeps. */
public final class ActivityProfilePageBinding {

  public final RelativeLayout root;

  public final SwipeRefreshLayout pullRefresh;

  public ActivityProfilePageBinding(RelativeLayout root, SwipeRefreshLayout pullRefresh) {
    this.root = root;
    this.pullRefresh = pullRefresh;
  }
}
