/*
 * Holds four RecyclerViews and four ShimmerRecyclerViews, each set once by the constructor with no
 * null checks.
 */
package ui.binding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public final class ShimmerListsBinding {

  public final RecyclerView recentList;

  public final RecyclerView eventsList;

  public final RecyclerView evangList;

  /**
   * shimmerTop, shimmerBottom, shimmerThird and shimmerFourth are filled in that argument order.
   */
  public final ShimmerRecyclerView shimmerTop;

  public final ShimmerRecyclerView shimmerBottom;

  public final ShimmerRecyclerView shimmerThird;

  public final ShimmerRecyclerView shimmerFourth;

  public final RecyclerView lastList;

  /**
   * With eight view parameters in two repeated types, only position links each argument to its
   * field: recentList, eventsList and evangList, then the four shimmer views, then lastList.
   */
  public ShimmerListsBinding(
      RelativeLayout rootView,
      RecyclerView recentList,
      RecyclerView eventsList,
      RecyclerView evangList,
      ShimmerRecyclerView shimmerTop,
      ShimmerRecyclerView shimmerBottom,
      ShimmerRecyclerView shimmerThird,
      ShimmerRecyclerView shimmerFourth,
      RecyclerView lastList) {
    this.recentList = recentList;
    this.eventsList = eventsList;
    this.evangList = evangList;
    this.shimmerTop = shimmerTop;
    this.shimmerBottom = shimmerBottom;
    this.shimmerThird = shimmerThird;
    this.shimmerFourth = shimmerFourth;
    this.lastList = lastList;
  }
}
