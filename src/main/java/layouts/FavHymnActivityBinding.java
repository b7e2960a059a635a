/*
 * Holds the views of either screen in final fields, as passed. The constructor checks nothing, so
 * the caller must pass views of the right kind for the layout it names.
 */
package layouts;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding shared by two screens of one shape, told apart by layout: the favourite hymns
 * (activity_bookmarked_hymnal, layout 1) and the weekly bible lessons (activity_wbl, layout 0).
 * emptyText is the favourites' empty text or the lessons' title; searchInputLayout is the
 * favourites' list layout or the lessons' search field (a TextInputLayout).
 */
public final class FavHymnActivityBinding {
  public final RelativeLayout root;
  public final TextView emptyText;
  /**
   * Typed as ViewGroup to fit both screens, so users cast it; WBLActivity casts it to
   * TextInputLayout, which holds only for layout 0.
   */
  public final ViewGroup searchInputLayout;
  public final RecyclerView recyclerView;
  public final RelativeLayout topBar;
  public final int layout;

  public FavHymnActivityBinding(RelativeLayout root, TextView emptyText, ViewGroup searchInputLayout,
      RecyclerView recyclerView, RelativeLayout topBar, int layout) {
    this.root = root;
    this.emptyText = emptyText;
    this.searchInputLayout = searchInputLayout;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.layout = layout;
  }
}
