/*
 * Holds the stream screen's root, player container and progress bar in final fields. The
 * constructor stores each view exactly as given and does no lookup or null check.
 */
package screens;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

/** Views of activity_stream: the layout that holds the player and the progress bar. */
public final class StreamBinding {

  public final RelativeLayout root;

  public final LinearLayoutCompat streamLayout;

  public final ProgressBar streamProgress;

  public StreamBinding(RelativeLayout root, LinearLayoutCompat streamLayout, ProgressBar streamProgress) {
    this.root = root;
    this.streamLayout = streamLayout;
    this.streamProgress = streamProgress;
  }
}
