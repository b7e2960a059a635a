/*
 * Binds an already-inflated guest login view by finding six children in a fixed order, each check
 * nested inside the one before. The binding is built only when all six are present. The root is
 * the guest login layout itself, so there is no separate root field.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.nikartm.button.FitButton;
import com.google.android.material.textfield.TextInputLayout;
import com.selretix.church.R;

import transitions.ActivityTransitions;

/**
 * Views of activity_login_guest; the root is the guest login layout.
 */
public final class LoginGuestBinding {

  public final RelativeLayout guestLoginLayout;

  public final TextView forgotPwd;

  public final LinearLayout guestLogContent;

  public final TextInputLayout guestLoginPassword;

  public final TextInputLayout guestLoginUsername;

  public final FitButton loginGuestBtn;

  public final TextView regGuestAcc;

  public LoginGuestBinding(
      RelativeLayout guestLoginLayout,
      TextView forgotPwd,
      LinearLayout guestLogContent,
      TextInputLayout guestLoginPassword,
      TextInputLayout guestLoginUsername,
      FitButton loginGuestBtn,
      TextView regGuestAcc) {
    this.guestLoginLayout = guestLoginLayout;
    this.forgotPwd = forgotPwd;
    this.guestLogContent = guestLogContent;
    this.guestLoginPassword = guestLoginPassword;
    this.guestLoginUsername = guestLoginUsername;
    this.loginGuestBtn = loginGuestBtn;
    this.regGuestAcc = regGuestAcc;
  }

  /**
   * The view must be the RelativeLayout root. It is cast only at the end, so a different root type
   * throws ClassCastException after all six children are found.
   */
  public static LoginGuestBinding bind(View view) {
    // id always holds the id being looked up. When a lookup fails and control falls out of the
    // nesting, it still names the missing view.
    int id = R.id.forgot_pwd;
    TextView forgotPwd = (TextView) ActivityTransitions.findChildViewById(view, id);
    if (forgotPwd != null) {
      id = R.id.guest_log_content;
      LinearLayout guestLogContent = (LinearLayout) ActivityTransitions.findChildViewById(view, id);
      if (guestLogContent != null) {
        id = R.id.guest_login_password;
        TextInputLayout guestLoginPassword = (TextInputLayout) ActivityTransitions.findChildViewById(view, id);
        if (guestLoginPassword != null) {
          id = R.id.guest_login_username;
          TextInputLayout guestLoginUsername = (TextInputLayout) ActivityTransitions.findChildViewById(view, id);
          if (guestLoginUsername != null) {
            id = R.id.login_guest_btn;
            FitButton loginGuestBtn = (FitButton) ActivityTransitions.findChildViewById(view, id);
            if (loginGuestBtn != null) {
              id = R.id.reg_guest_acc;
              TextView regGuestAcc = (TextView) ActivityTransitions.findChildViewById(view, id);
              if (regGuestAcc != null) {
                // Reached only when all six lookups succeed; every other path drops through to the
                // throw below.
                return new LoginGuestBinding((RelativeLayout) view, forgotPwd, guestLogContent,
                    guestLoginPassword, guestLoginUsername, loginGuestBtn, regGuestAcc);
              }
            }
          }
        }
      }
    }
    // For example, if guest_login_password is absent, id was last set to
    // R.id.guest_login_password. The message names that view, and the later lookups are never
    // tried.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
