/*
 * Keeps one announcement item's card root plus its title and message text views. Nothing is looked
 * up or checked; the constructor just stores the three views.
 */
package ui.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** Views of item_announcement: the message and the title. */
public final class ItemAnnouncementBinding {

  public final CardView root;

  public final TextView announcementMsg;

  public final TextView announcementTitle;

  public ItemAnnouncementBinding(CardView root, TextView announcementMsg, TextView announcementTitle) {
    this.root = root;
    this.announcementMsg = announcementMsg;
    this.announcementTitle = announcementTitle;
  }
}
