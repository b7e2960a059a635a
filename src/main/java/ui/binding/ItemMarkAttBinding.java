/*
 * Holds one member row of the attendance marking list: the name, the absent and present radio
 * buttons, and the reason input layout. The constructor only stores these views.
 */
package ui.binding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of item_mark_att: one member's name, the absent and present radios, and the reason field
 * shown when absent.
 */
public final class ItemMarkAttBinding {

  public final RelativeLayout root;

  public final TextInputLayout reasonLayout;

  public final AppCompatTextView attMemberName;

  /**
   * attStatusA is the absent choice and attStatusP the present one. Nothing here groups them, so
   * the layout or the caller must keep them exclusive.
   */
  public final MaterialRadioButton attStatusA;

  public final MaterialRadioButton attStatusP;

  public ItemMarkAttBinding(RelativeLayout root, TextInputLayout reasonLayout, AppCompatTextView attMemberName,
      MaterialRadioButton attStatusA, MaterialRadioButton attStatusP) {
    this.root = root;
    this.reasonLayout = reasonLayout;
    this.attMemberName = attMemberName;
    this.attStatusA = attStatusA;
    this.attStatusP = attStatusP;
  }
}
