/*
 * Inflates activity_admin_class and looks up the two views it requires, failing at once if the
 * layout lacks either. The null parent means the root is not attached, so the caller must set it
 * as content itself.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.tabs.TabLayout;
import com.selretix.church.R;

import transitions.ActivityTransitions;

/**
 * Views of activity_admin_class: the tab row and the container the tabs' fragments go into.
 */
public final class ActivityAdminClassBinding {

  public final LinearLayoutCompat root;

  public final FrameLayout container;

  public final TabLayout tabs;

  public ActivityAdminClassBinding(LinearLayoutCompat root, FrameLayout container, TabLayout tabs) {
    this.root = root;
    this.container = container;
    this.tabs = tabs;
  }

  public static ActivityAdminClassBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_admin_class, null, false);
    // missingId always holds the id being looked up, so when a lookup returns null the exception
    // names that view. The container is checked first, then the tabs.
    int missingId = R.id.container;
    FrameLayout container = (FrameLayout) ActivityTransitions.findChildViewById(view, missingId);
    if (container != null) {
      missingId = R.id.tabs;
      TabLayout tabs = (TabLayout) ActivityTransitions.findChildViewById(view, missingId);
      if (tabs != null) {
        return new ActivityAdminClassBinding((LinearLayoutCompat) view, container, tabs);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }
}
