/*
 * Pairs the included layout's root with its ShimmerFrameLayout, both set once in the constructor,
 * so the host screen reaches the shimmer view without a lookup.
 */
package views;

import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of shimmer_container, the loading placeholder included in activity_guest as news_shimmer.
 */
public final class ShimmerContainerBinding {

  public final RelativeLayout root;

  public final ShimmerFrameLayout shimmerViewContainer;

  public ShimmerContainerBinding(RelativeLayout root, ShimmerFrameLayout shimmerViewContainer) {
    this.root = root;
    this.shimmerViewContainer = shimmerViewContainer;
  }
}
