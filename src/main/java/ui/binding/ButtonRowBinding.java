/*
 * Immutable holder for a row's LinearLayout root, its TextView label and its MaterialButton, each
 * set once by the constructor without null checks.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class ButtonRowBinding {

  public final LinearLayout root;

  public final TextView label;

  public final MaterialButton button;

  public ButtonRowBinding(LinearLayout root, TextView label, MaterialButton button) {
    this.root = root;
    this.label = label;
    this.button = button;
  }
}
