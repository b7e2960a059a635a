/*
 * Keeps the guest registration form's views in public final fields, each set once by the
 * constructor, so the activity reads the name, phone, email and both password inputs and wires the
 * register button without looking views up again.
 */
package ui.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import com.github.nikartm.button.FitButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of activity_register_guest, bound by RegisterGuestActivity.
 */
public final class RegisterGuestBinding {

  public final ScrollView root;

  public final TextInputLayout regFname;

  public final TextView regGuestLogin;

  public final TextInputLayout regLname;

  public final TextInputLayout regPhone;

  public final FitButton registerGuestBtn;

  /**
   * Holds the chosen password despite its reset name; it and resetPasswordConfirm must carry the
   * same text, as the registration test types one value into both before submitting.
   */
  public final TextInputLayout resetPassword;

  public final TextInputLayout resetPasswordConfirm;

  public final TextInputLayout regEmail;

  public RegisterGuestBinding(
      ScrollView root,
      TextInputLayout regFname,
      TextView regGuestLogin,
      TextInputLayout regLname,
      TextInputLayout regPhone,
      FitButton registerGuestBtn,
      TextInputLayout resetPassword,
      TextInputLayout resetPasswordConfirm,
      TextInputLayout regEmail) {
    this.root = root;
    this.regFname = regFname;
    this.regGuestLogin = regGuestLogin;
    this.regLname = regLname;
    this.regPhone = regPhone;
    this.registerGuestBtn = registerGuestBtn;
    this.resetPassword = resetPassword;
    this.resetPasswordConfirm = resetPasswordConfirm;
    this.regEmail = regEmail;
  }
}
