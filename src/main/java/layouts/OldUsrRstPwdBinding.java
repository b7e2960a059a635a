/*
 * Holds five views found by the caller and passed to the constructor, which stores them without
 * checking; nothing here inflates or looks up views.
 */
package layouts;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of activity_old_usr_rst_pwd; backLayout is the root again.
 */
public final class OldUsrRstPwdBinding {

  public final RelativeLayout root;

  public final TextInputLayout memCode;

  public final LinearLayout oldRstPwdContent;

  public final RelativeLayout backLayout;

  public final Button resetPasswordBtn;

  /**
   * root and backLayout are both RelativeLayouts, so the same layout goes to both parameters.
   */
  public OldUsrRstPwdBinding(
      RelativeLayout root,
      TextInputLayout memCode,
      LinearLayout oldRstPwdContent,
      RelativeLayout backLayout,
      Button resetPasswordBtn) {
    this.root = root;
    this.memCode = memCode;
    this.oldRstPwdContent = oldRstPwdContent;
    this.backLayout = backLayout;
    this.resetPasswordBtn = resetPasswordBtn;
  }
}
