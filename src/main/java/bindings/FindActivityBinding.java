/*
 * Holds the find screen's root and its five FitButton views. There is no inflate, so the caller
 * finds the views and passes them in the order root, about, contacts, ymd, near me, login.
 */
package bindings;

import android.widget.RelativeLayout;

import com.github.nikartm.button.FitButton;

/**
 * Views of activity_find: its five buttons.
 */
public final class FindActivityBinding {

  public final RelativeLayout root;

  public final FitButton aboutButton;

  public final FitButton contactsButton;

  public final FitButton ymdButton;

  public final FitButton nearMeButton;

  public final FitButton loginButton;

  public FindActivityBinding(RelativeLayout root, FitButton aboutButton, FitButton contactsButton, FitButton ymdButton,
      FitButton nearMeButton, FitButton loginButton) {
    this.root = root;
    this.aboutButton = aboutButton;
    this.contactsButton = contactsButton;
    this.ymdButton = ymdButton;
    this.nearMeButton = nearMeButton;
    this.loginButton = loginButton;
  }
}
