/*
 * Holds the views of a search bar: two ImageViews, a dropdown, a TextInputLayout, an EditText and
 * an outer and an inner RelativeLayout, each set once by the constructor.
 */
package ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchBarBinding {

  /**
   * Set from the constructor's rootView argument.
   */
  public final RelativeLayout mainLayout;

  public final ImageView icon;

  public final RelativeLayout container;

  public final MaterialAutoCompleteTextView dropdown;

  public final TextInputLayout inputLayout;

  /**
   * icon and endIcon share a type, as do mainLayout and container, so argument position alone
   * keeps each pair apart.
   */
  public final ImageView endIcon;

  public final EditText editText;

  public SearchBarBinding(
      RelativeLayout rootView,
      ImageView icon,
      RelativeLayout container,
      MaterialAutoCompleteTextView dropdown,
      TextInputLayout inputLayout,
      ImageView endIcon,
      EditText editText) {
    this.mainLayout = rootView;
    this.icon = icon;
    this.container = container;
    this.dropdown = dropdown;
    this.inputLayout = inputLayout;
    this.endIcon = endIcon;
    this.editText = editText;
  }
}
