/*
 * Keeps a class member's reason in step with a text field. After every edit, the field's text,
 * trimmed of surrounding whitespace, is written to the member with setReason. The other two
 * callbacks do nothing.
 */
package app.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import app.model.ClassMembersResponse;
import kotlin.text.StringsKt;

public final class ReasonTextWatcher implements TextWatcher {
  public final ClassMembersResponse.ClassMember item;
  public ReasonTextWatcher(ClassMembersResponse.ClassMember classMember) {
    this.item = classMember;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    // String.valueOf turns a null Editable into the text "null", and trimming stores "  late " as
    // "late".
    String trim = StringsKt.trim((CharSequence) String.valueOf(editable)).toString();
    this.item.setReason(trim);
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

  }
}
