/*
 * Holds the views of a form with two dropdowns, two text input layouts, a submit button, an icon,
 * a container and four TextViews, each set once by the constructor with no null checks.
 */
package ui.binding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class SettingsFormBinding {

  public final ImageView icon;

  public final RelativeLayout container;

  public final TextView title;

  /**
   * firstDropdown and secondDropdown share a type, as do the two TextInputLayouts and the four
   * TextViews (title, caption, subtitle and footerText), so a swapped argument compiles and binds
   * the wrong view.
   */
  public final AutoCompleteTextView firstDropdown;

  public final AutoCompleteTextView secondDropdown;

  public final TextView caption;

  public final TextView subtitle;

  public final TextInputLayout firstInputLayout;

  public final Button submitButton;

  public final TextInputLayout secondInputLayout;

  public final TextView footerText;

  /**
   * The two TextInputLayouts sit on either side of submitButton in the parameter list, so callers
   * must follow this order exactly.
   */
  public SettingsFormBinding(
      RelativeLayout rootView,
      ImageView icon,
      RelativeLayout container,
      TextView title,
      AutoCompleteTextView firstDropdown,
      AutoCompleteTextView secondDropdown,
      TextView caption,
      TextView subtitle,
      TextInputLayout firstInputLayout,
      Button submitButton,
      TextInputLayout secondInputLayout,
      TextView footerText) {
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.firstDropdown = firstDropdown;
    this.secondDropdown = secondDropdown;
    this.caption = caption;
    this.subtitle = subtitle;
    this.firstInputLayout = firstInputLayout;
    this.submitButton = submitButton;
    this.secondInputLayout = secondInputLayout;
    this.footerText = footerText;
  }
}
