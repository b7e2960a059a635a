/*
 * Holds the Lent day screen's title, day number, start date, content, key verse, reading, prayer
 * point and lentMhb text views under a RelativeLayout root. The constructor stores all nine views
 * in parameter order, with no null check.
 */
package ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

/** Binding of activity_lent_details, one day of Lent (LentDetailsActivity). */
public final class LentDetailsBinding {
  public final RelativeLayout root;
  public final TextView bibleReading;
  public final TextView keyVerse;
  public final TextView lentBeginDate;
  public final TextView lentContent;
  public final TextView lentDayNumber;
  public final TextView lentMhb;
  public final TextView lentTitle;
  public final TextView prayPointContent;

  /**
   * Eight TextView parameters in a row mean a swapped pair still compiles, so callers must follow
   * the field order exactly.
   */
  public LentDetailsBinding(
      RelativeLayout root,
      TextView bibleReading,
      TextView keyVerse,
      TextView lentBeginDate,
      TextView lentContent,
      TextView lentDayNumber,
      TextView lentMhb,
      TextView lentTitle,
      TextView prayPointContent) {
    this.root = root;
    this.bibleReading = bibleReading;
    this.keyVerse = keyVerse;
    this.lentBeginDate = lentBeginDate;
    this.lentContent = lentContent;
    this.lentDayNumber = lentDayNumber;
    this.lentMhb = lentMhb;
    this.lentTitle = lentTitle;
    this.prayPointContent = prayPointContent;
  }
}
