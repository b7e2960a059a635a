/*
 * Holds one organisation row: the name text and the request button under a LinearLayout root. The
 * constructor stores them without any lookup.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/** Views of item_orgs_join: the organisation's name and its request-to-join button. */
public final class ItemOrgsJoinBinding {

  public final LinearLayout root;

  public final TextView listOrganizationName;

  public final MaterialButton listRequestToJoinBtn;

  public ItemOrgsJoinBinding(LinearLayout root, TextView listOrganizationName,
      MaterialButton listRequestToJoinBtn) {
    this.root = root;
    this.listOrganizationName = listOrganizationName;
    this.listRequestToJoinBtn = listRequestToJoinBtn;
  }
}
