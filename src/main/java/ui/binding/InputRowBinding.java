/*
 * Holds the views of an input row, namely a title, a content RelativeLayout and a TextInputLayout,
 * together with a root layout, each set once by the constructor with no null checks.
 */
package ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class InputRowBinding {

  public final RelativeLayout root;

  public final TextView title;

  public final RelativeLayout content;

  public final TextInputLayout inputLayout;

  public InputRowBinding(
      RelativeLayout rootView,
      RelativeLayout root,
      TextView title,
      RelativeLayout content,
      TextInputLayout inputLayout) {
    this.root = root;
    this.title = title;
    this.content = content;
    this.inputLayout = inputLayout;
  }
}
