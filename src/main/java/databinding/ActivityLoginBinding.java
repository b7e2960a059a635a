/*
 * Holds the login screen's views as final fields; the constructor only stores what the caller
 * found, in field order.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.nikartm.button.FitButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of activity_login, bound by LoginActivity.
 */
public final class ActivityLoginBinding {

  public final RelativeLayout activityLogin;

  public final RelativeLayout contentLogin;

  public final TextView forgotPassword;

  public final TextInputLayout loginPassword;

  public final TextInputLayout loginUsername;

  public final FitButton loginButton;

  public final TextView registerAccount;

  /**
   * loginPassword comes before loginUsername, and both are TextInputLayouts, so swapping them
   * still compiles but binds the fields the wrong way round. The same holds for the two
   * RelativeLayouts and the two TextViews.
   */
  public ActivityLoginBinding(
      RelativeLayout activityLogin,
      RelativeLayout contentLogin,
      TextView forgotPassword,
      TextInputLayout loginPassword,
      TextInputLayout loginUsername,
      FitButton loginButton,
      TextView registerAccount) {
    this.activityLogin = activityLogin;
    this.contentLogin = contentLogin;
    this.forgotPassword = forgotPassword;
    this.loginPassword = loginPassword;
    this.loginUsername = loginUsername;
    this.loginButton = loginButton;
    this.registerAccount = registerAccount;
  }
}
