/*
 * A plain holder: the constructor only stores the two views and has no inflate or lookup of its
 * own, so whoever builds it supplies both views.
 */
package binding;

import android.widget.Button;
import android.widget.RelativeLayout;

/**
 * Views of activity_policy that the screen keeps: its root and the agree button.
 */
public final class PolicyBinding {

  public final RelativeLayout root;

  public final Button agreeBtn;

  public PolicyBinding(RelativeLayout root, Button agreeBtn) {
    this.root = root;
    this.agreeBtn = agreeBtn;
  }
}
