/*
 * Holds a SwipeRefreshLayout and a ShimmerRecyclerView, both assigned once by the constructor
 * without null checks.
 */
package ui.binding;

import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public final class ShimmerRefreshBinding {

  public final SwipeRefreshLayout refresh;

  public final ShimmerRecyclerView shimmerList;

  public ShimmerRefreshBinding(
      RelativeLayout rootView, SwipeRefreshLayout refresh, ShimmerRecyclerView shimmerList) {
    this.refresh = refresh;
    this.shimmerList = shimmerList;
  }
}
