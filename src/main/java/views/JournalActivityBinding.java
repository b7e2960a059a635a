/*
 * Holds the journal screen's views in final fields set once: the root, a top bar and a main
 * layout, the create button, the entry list with its progress bar, and the empty placeholder.
 */
package views;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_journal: the create button, the empty placeholder, the entry list and its
 * progress bar.
 */
public final class JournalActivityBinding {

  public final RelativeLayout root;

  public final ImageView createJournalBtn;

  public final TextView emptyPlaceholder;

  public final RecyclerView recyclerView;

  public final ProgressBar progressBar;

  public final RelativeLayout topBar;

  public final RelativeLayout mainLayout;

  /**
   * Three RelativeLayout parameters (root, topBar, mainLayout) are told apart only by position, so
   * a swapped pair compiles and binds the wrong layout.
   */
  public JournalActivityBinding(RelativeLayout root, ImageView createJournalBtn, TextView emptyPlaceholder,
      RecyclerView recyclerView, ProgressBar progressBar, RelativeLayout topBar, RelativeLayout mainLayout) {
    this.root = root;
    this.createJournalBtn = createJournalBtn;
    this.emptyPlaceholder = emptyPlaceholder;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.topBar = topBar;
    this.mainLayout = mainLayout;
  }
}
