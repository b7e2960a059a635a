/*
 * Gives the nearby churches screen one object holding the church list, the empty-state animation,
 * the end-of-list text, the refresh layout and the top bar. The constructor only stores the views
 * it receives and checks none of them for null.
 */
package ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of activity_chuch_near: the church list, the empty-state image, the end-of-list text and
 * the pull-to-refresh layout.
 */
public final class ChurchesNearBinding {

  public final RelativeLayout root;

  public final RecyclerView churchRecycler;

  public final LottieAnimationView emptyImage;

  public final TextView eol;

  public final SwipeRefreshLayout pullRefresh;

  /**
   * topBar is the one view the class comment leaves out. It is stored like the rest.
   */
  public final RelativeLayout topBar;

  public ChurchesNearBinding(RelativeLayout root, RecyclerView churchRecycler, LottieAnimationView emptyImage,
      TextView eol, SwipeRefreshLayout pullRefresh, RelativeLayout topBar) {
    this.root = root;
    this.churchRecycler = churchRecycler;
    this.emptyImage = emptyImage;
    this.eol = eol;
    this.pullRefresh = pullRefresh;
    this.topBar = topBar;
  }
}
