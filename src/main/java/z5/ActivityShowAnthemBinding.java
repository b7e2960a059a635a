/*
 * Holds the anthem screen's scrolling root and the ZoomTextView for the lyrics, both set once.
 */
package z5;

import android.widget.ScrollView;

import com.selretix.mcrp.utils.ZoomTextView;

/** Binding of activity_show_anthem. */
public final class ActivityShowAnthemBinding {
  public final ScrollView root;
  public final ZoomTextView anthemLyrics;

  public ActivityShowAnthemBinding(ScrollView root, ZoomTextView anthemLyrics) {
    this.root = root;
    this.anthemLyrics = anthemLyrics;
  }
}
