/*
 * Holds the views of one attendance row as final fields. The constructor fills them once from
 * views the adapter has already found and checked.
 */
package app.databinding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nikartm.button.FitButton;

/**
 * Views of item_att_hist_parent: one marked week, its expand button and the nested list of members.
 */
public final class ItemAttHistParentBinding {

  public final CardView root;

  /**
   * The nested list that onBindViewHolder gives the shared child adapter.
   */
  public final RecyclerView attHistChildRecycler;

  /**
   * The button whose click listener the adapter sets on every bind.
   */
  public final FitButton attParentItem;

  public final AppCompatTextView attWeekNumber;

  /**
   * The adapter passes the same CardView as both card and root.
   */
  public final CardView card;

  public final AppCompatTextView dateMarked;

  public final LinearLayoutCompat expadableBig;

  public final AppCompatTextView markedBy;

  /**
   * Filled from the view with id parent_progress.
   */
  public final ProgressBar progressBar;

  public ItemAttHistParentBinding(CardView root, RecyclerView attHistChildRecycler, FitButton attParentItem,
      AppCompatTextView attWeekNumber, CardView card, AppCompatTextView dateMarked, LinearLayoutCompat expadableBig,
      AppCompatTextView markedBy, ProgressBar progressBar) {
    this.root = root;
    this.attHistChildRecycler = attHistChildRecycler;
    this.attParentItem = attParentItem;
    this.attWeekNumber = attWeekNumber;
    this.card = card;
    this.dateMarked = dateMarked;
    this.expadableBig = expadableBig;
    this.markedBy = markedBy;
    this.progressBar = progressBar;
  }
}
