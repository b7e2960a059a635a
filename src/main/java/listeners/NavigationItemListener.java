/*
 * Handles a tap on the main drawer. It closes the drawer, then maps the item id either to a screen
 * class, started with the token extra and a transition, or to a dialog for support or logout. Ids
 * it does not know do nothing beyond closing the drawer.
 */
package listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.selretix.church.R;
import com.selretix.mcrp.activities.AddOrgMemActivity;
import com.selretix.mcrp.activities.AdminClassActivity;
import com.selretix.mcrp.activities.AssociationsActivity;
import com.selretix.mcrp.activities.MainActivity;
import com.selretix.mcrp.activities.MainNavigationCoroutine;
import com.selretix.mcrp.activities.OrganizationsActivity;
import com.selretix.mcrp.activities.PaymentRecordsActivity;
import com.selretix.mcrp.activities.ProfilePage;
import com.selretix.mcrp.activities.SupportDialogClickListener;

import app.location.MessageDialogs;
import dialogs.MessageDialog;
import transitions.ActivityTransitions;

/**
 * The member drawer's menu (kind 6, MainActivity): each entry opens its screen, with the member's
 * token where the screen needs one; support offers the support page and logout asks first.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final int kind;
    public final Object target;

    public NavigationItemListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // target must be a MainActivity, or the cast throws ClassCastException.
        MainActivity activity = (MainActivity) target;
        // The drawer closes for every item, before any screen or dialog opens.
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        // Stays null for support, logout and unknown ids, so those start no screen.
        Class<?> screen = null;
        if (id == R.id.nav_profile) {
            screen = ProfilePage.class;
        } else if (id == R.id.nav_payments) {
            screen = PaymentRecordsActivity.class;
        } else if (id == R.id.nav_orgs) {
            screen = OrganizationsActivity.class;
        } else if (id == R.id.nav_mark_class) {
            screen = AdminClassActivity.class;
        } else if (id == R.id.nav_mark_org) {
            screen = AddOrgMemActivity.class;
        } else if (id == R.id.admin_tab) {
            screen = AssociationsActivity.class;
        } else if (id == R.id.nav_support) {
            // Type 3 gives the dialog the third strip colour, and it has no title and stays
            // cancelable.
            MessageDialog.Builder builder = new MessageDialog.Builder().setContext(activity).setType(3)
                    .setMessage(activity.getString(R.string.support_message));
            // A single button with white text on methodist_blue and 4 dp corners; its click goes
            // to SupportDialogClickListener with index 0.
            builder.buttons.add(new MessageDialog.DialogButton(activity, activity.getString(R.string.support), Color.WHITE,
                    ContextCompat.getColor(activity, R.color.methodist_blue), 4, new SupportDialogClickListener(activity)));
            builder.build().show();
        } else if (id == R.id.nav_logout) {
            // Yes and No are the choice labels, and LogoutAction receives the activity's
            // progressDialog as it is at this moment.
            MessageDialogs.showChoiceDialog(activity, activity.getString(R.string.logout), activity.getString(R.string.logout_message),
                    "Yes", "No", new MainNavigationCoroutine.LogoutAction(activity.progressDialog, activity));
        }
        if (screen != null) {
            // Every screen gets the member's token under "token", read from getToken at tap time.
            activity.startActivity(new Intent(activity, screen).putExtra("token", activity.getToken()));
            ActivityTransitions.applyTransition(activity);
        }
        // Returning true marks the tapped item as selected, whatever its id.
        return true;
    }
}
