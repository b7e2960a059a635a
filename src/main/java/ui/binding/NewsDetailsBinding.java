/*
 * Holds the news details screen's content text, image and toolbar with the coordinator root. The
 * constructor stores them unchecked. There is no title view, so the title goes through the
 * toolbar.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Views of activity_news_details that NewsDetailsActivity fills: the content, the image and the
 * toolbar that carries the title.
 */
public final class NewsDetailsBinding {

  public final CoordinatorLayout root;

  public final TextView newsContent;

  public final ImageView newsImage;

  public final Toolbar toolbar;

  public NewsDetailsBinding(CoordinatorLayout root, TextView newsContent, ImageView newsImage, Toolbar toolbar) {
    this.root = root;
    this.newsContent = newsContent;
    this.newsImage = newsImage;
    this.toolbar = toolbar;
  }
}
