/*
 * Inflates the main layout and checks that each required child view exists, then keeps the drawer
 * root and its children as final fields. A missing view fails fast with its resource name instead
 * of surfacing later as a null field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.selretix.church.R;

import transitions.ActivityTransitions;

/** Views of activity_main: the drawer, its navigation view, and the content with the menu button. */
public final class ActivityMainBinding {

  public final DrawerLayout root;

  public final DrawerLayout drawerLayout;

  public final LinearLayout content;

  public final Button navButton;

  public final NavigationView navigationView;

  public final ProgressBar progress;

  public ActivityMainBinding(DrawerLayout root, LinearLayout content, Button navButton,
      NavigationView navigationView, ProgressBar progress) {
    this.root = root;
    // The inflated root is itself the drawer, so root and drawerLayout always refer to the same
    // object.
    this.drawerLayout = root;
    this.content = content;
    this.navButton = navButton;
    this.navigationView = navigationView;
    this.progress = progress;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated root unattached and without
    // parent layout params.
    View view = inflater.inflate(R.layout.activity_main, null, false);
    // fragment_container is looked up only to confirm it exists and gets no field. The first four
    // ids map by index to views[0] through views[3] in the constructor call below.
    int[] ids = {R.id.content, R.id.nav_button, R.id.navigation_view, R.id.progress, R.id.fragment_container};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ActivityTransitions.findChildViewById(view, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
      }
    }
    return new ActivityMainBinding((DrawerLayout) view, (LinearLayout) views[0], (Button) views[1],
        (NavigationView) views[2], (ProgressBar) views[3]);
  }
}
