/*
 * A click listener with two branches chosen by which. Case 0 expects a LoginActivity host with
 * SharedPreferences and moves to ChurchCodeActivity. Any other value expects a
 * ChurchLocationAdapter host with a Society argument and asks the system to show that place in a
 * maps app.
 */
package com.selretix.mcrp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.adapters.ChurchLocationAdapter;
import transitions.ActivityTransitions;
import app.data.Society;
import app.location.NetworkUtils;

public final class SubscriptionDirectionsClickListener implements View.OnClickListener {
    public final int which;
    public final Object host;
    public final Object argument;

    public SubscriptionDirectionsClickListener(Object obj, int i, Object obj2) {
        this.which = i;
        this.host = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0: {
                LoginActivity activity = (LoginActivity) this.host;
                SharedPreferences pref = (SharedPreferences) this.argument;
                int mode = LoginActivity.DEFAULT_FLAG;
                id.j_2.f("this$0", activity);
                NetworkUtils.hideKeyboard(activity);
                // getBoolean falls back to true when has_subbed is absent. Only a stored false
                // keeps the user on the login screen.
                if (pref.getBoolean("has_subbed", true)) {
                    Intent startIntent = new Intent(activity, ChurchCodeActivity.class);
                    activity.startActivity(startIntent);
                    // The login activity is finished after the new one starts, so Back does not
                    // return to it.
                    activity.finish();
                    ActivityTransitions.applyTransition(activity);
                }
                return;
            }
            default: {
                ChurchLocationAdapter adapter = (ChurchLocationAdapter) this.host;
                Society current = (Society) this.argument;
                id.j_2.f("this$0", adapter);
                try {
                    Context context = adapter.context;
                    if (context == null) {
                        id.j_2.l("mContext");
                        throw null;
                    }
                    String latitude = current.latitude;
                    String longitude = current.longitude;
                    // The coordinates are joined as plain strings into a geo URI. For example,
                    // latitude "5.6" and longitude "-0.2" give geo: 5.6,-0.2?q=5.6,-0.2, where the
                    // q part repeats the point as the query for the maps app.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("geo: " + latitude + "," + longitude + "?q=" + latitude + "," + longitude));
                    context.startActivity(intent, null);
                    return;
                } catch (Exception unused) {
                    Context context2 = adapter.context;
                    // The context is read again here. If it is null, the catch itself throws.
                    if (context2 != null) {
                        Toast.makeText(context2, "\ud83d\uddfa\ufe0f Kindly install a directions app like Google Maps, Uber or Bolt", 0).show();
                        return;
                    } else {
                        id.j_2.l("mContext");
                        throw null;
                    }
                }
            }
        }
    }
}
