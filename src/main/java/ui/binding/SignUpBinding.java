/*
 * Gathers the member sign-up form into final fields set once by the constructor: the birthday
 * picker, four dropdowns for class, gender, marital status and member type, the church code, name
 * and phone layouts, and the register button.
 */
package ui.binding;

import android.widget.DatePicker;
import android.widget.RelativeLayout;

import com.github.nikartm.button.FitButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of activity_sign_up, bound by SignUpActivity and read by ClickHandler's sign-up branch.
 */
public final class SignUpBinding {

  public final RelativeLayout root;

  /**
   * Read as the birth date; in the sign-up test a date five years back is refused with a
   * below-age-limit message, while one in 1990 is accepted.
   */
  public final DatePicker datePicker;

  public final MaterialAutoCompleteTextView classInput;

  public final MaterialAutoCompleteTextView genderInput;

  public final MaterialAutoCompleteTextView maritalStatusInput;

  public final MaterialAutoCompleteTextView memberTypeInput;

  public final FitButton memberRegBtn;

  /**
   * Shows the society's name after the church code check rather than the code itself, as the
   * sign-up test reads that name back from it.
   */
  public final TextInputLayout regChurchCode;

  public final TextInputLayout firstNameLayout;

  public final TextInputLayout lastNameLayout;

  public final TextInputLayout phoneLayout;

  public SignUpBinding(
      RelativeLayout root,
      DatePicker datePicker,
      MaterialAutoCompleteTextView classInput,
      MaterialAutoCompleteTextView genderInput,
      MaterialAutoCompleteTextView maritalStatusInput,
      MaterialAutoCompleteTextView memberTypeInput,
      FitButton memberRegBtn,
      TextInputLayout regChurchCode,
      TextInputLayout firstNameLayout,
      TextInputLayout lastNameLayout,
      TextInputLayout phoneLayout) {
    this.root = root;
    this.datePicker = datePicker;
    this.classInput = classInput;
    this.genderInput = genderInput;
    this.maritalStatusInput = maritalStatusInput;
    this.memberTypeInput = memberTypeInput;
    this.memberRegBtn = memberRegBtn;
    this.regChurchCode = regChurchCode;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.phoneLayout = phoneLayout;
  }
}
