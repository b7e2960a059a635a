/*
 * Holds the views of one event card. Per the class comment, the card shows either a banner image
 * or the event's text details. Each branch has its own container, eventBannerImgLayout for the
 * image and eventDetails for the text. The constructor stores all eight views unchanged.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

/** Views of item_event_layout: a banner image, or the event's text details. */
public final class ItemEventBinding {

  public final CardView root;

  public final ImageView eventBannerImg;

  public final RelativeLayout eventBannerImgLayout;

  public final AppCompatTextView eventDescrSubtitle;

  public final AppCompatTextView eventDescrTitle;

  public final RelativeLayout eventDetails;

  public final AppCompatTextView eventLocation;

  public final AppCompatTextView eventPeriod;

  /**
   * Parameters follow field order. The root card and its seven children are stored exactly as
   * passed.
   */
  public ItemEventBinding(CardView root, ImageView eventBannerImg, RelativeLayout eventBannerImgLayout,
      AppCompatTextView eventDescrSubtitle, AppCompatTextView eventDescrTitle, RelativeLayout eventDetails,
      AppCompatTextView eventLocation, AppCompatTextView eventPeriod) {
    this.root = root;
    this.eventBannerImg = eventBannerImg;
    this.eventBannerImgLayout = eventBannerImgLayout;
    this.eventDescrSubtitle = eventDescrSubtitle;
    this.eventDescrTitle = eventDescrTitle;
    this.eventDetails = eventDetails;
    this.eventLocation = eventLocation;
    this.eventPeriod = eventPeriod;
  }
}
