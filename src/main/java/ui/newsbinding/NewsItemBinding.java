/*
 * Wraps one news card's root RelativeLayout with its title and content texts, all set once in the
 * constructor; getRoot returns that same root field.
 */
package ui.newsbinding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Views of item_g_news_layout, one news card of the guest home's carousel.
 */
public final class NewsItemBinding {

  public final RelativeLayout root;

  public final AppCompatTextView newsContent;

  public final AppCompatTextView newsTitle;

  public NewsItemBinding(RelativeLayout root, AppCompatTextView newsContent, AppCompatTextView newsTitle) {
    this.root = root;
    this.newsContent = newsContent;
    this.newsTitle = newsTitle;
  }

  public RelativeLayout getRoot() {
    return root;
  }
}
