/*
 * Bundles the organizations screen's root, empty text, page bar and list into final fields. The
 * constructor stores the views it is handed unchanged. There is no inflate or bind method here, so
 * callers must look the views up themselves.
 */
package ui;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of activity_organizations: the empty placeholder, the page bar and the list. */
public final class OrganizationsBinding {

  public final ConstraintLayout root;

  public final AppCompatTextView emptyText;

  public final RelativeLayout pagebar;

  public final RecyclerView recyclerView;

  public OrganizationsBinding(ConstraintLayout root, AppCompatTextView emptyText, RelativeLayout pagebar,
      RecyclerView recyclerView) {
    this.root = root;
    this.emptyText = emptyText;
    this.pagebar = pagebar;
    this.recyclerView = recyclerView;
  }
}
