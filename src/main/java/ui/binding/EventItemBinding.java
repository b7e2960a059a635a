/*
 * Holds the views of one event card: its image, header, subtitle and button under a FrameLayout
 * root. The constructor stores them exactly as passed, with no check.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.nikartm.button.FitButton;

/**
 * Views of item_g_events_layout, one event of the guest home's events list.
 */
public final class EventItemBinding {

  public final FrameLayout root;

  public final FitButton button;

  public final TextView header;

  public final ImageView image;

  public final TextView subtitle;

  public EventItemBinding(FrameLayout root, FitButton button, TextView header, ImageView image, TextView subtitle) {
    this.root = root;
    this.button = button;
    this.header = header;
    this.image = image;
    this.subtitle = subtitle;
  }
}
