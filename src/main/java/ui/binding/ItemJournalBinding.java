/*
 * Holds one journal entry card's views: a title, an expandable note, a priority card and a share
 * icon. The constructor only stores them, and getRoot returns the outer card.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.webtoonscorp.android.readmore.ReadMoreTextView;

/**
 * Views of item_journal: one entry's title, note, priority colour bar and share button.
 */
public final class ItemJournalBinding {

  public final CardView root;

  public final ReadMoreTextView journalItemNote;

  /**
   * journalItemPriority shares the root's CardView type, so only the field holding it tells the
   * two apart.
   */
  public final CardView journalItemPriority;

  public final ImageView journalItemShare;

  public final TextView journalItemTitle;

  public ItemJournalBinding(CardView root, ReadMoreTextView journalItemNote, CardView journalItemPriority,
      ImageView journalItemShare, TextView journalItemTitle) {
    this.root = root;
    this.journalItemNote = journalItemNote;
    this.journalItemPriority = journalItemPriority;
    this.journalItemShare = journalItemShare;
    this.journalItemTitle = journalItemTitle;
  }

  /**
   * Returns the same object as the public root field.
   */
  public CardView getRoot() {
    return root;
  }
}
