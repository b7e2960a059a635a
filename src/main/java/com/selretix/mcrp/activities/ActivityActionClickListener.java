/*
 * A click listener that opens one of three screens, chosen by which. Case 0 expects a
 * LoginActivity host with SharedPreferences and moves to OldUsrRstPwdActivity. Case 1 expects a
 * MemberListAdapter host with a ClassMembers argument and opens EditMemOrgActivity. Any other
 * value expects a BookAdapter host with a HymnFav argument and opens SongActivity. Host and
 * argument are stored untyped and cast only inside onClick, so a mismatched pair surfaces as a
 * ClassCastException on the first tap.
 */
package com.selretix.mcrp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.adapters.BookAdapter;
import app.adapters.MemberListAdapter;
import transitions.ActivityTransitions;
import app.data.HymnFav;
import app.model.ClassMembers;
import app.location.NetworkUtils;

public final class ActivityActionClickListener implements View.OnClickListener {
    /**
     * Branch selector. Only 0 and 1 have their own cases, and every other value runs the hymn
     * branch.
     */
    public final int which;
    /**
     * The types of host and argument depend on which, so the constructor accepts any objects and
     * onClick does the casting.
     */
    public final Object host;
    public final Object argument;

    public ActivityActionClickListener(Object obj, int i, Object obj2) {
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
                // getBoolean returns true when has_subbed is absent, so a missing key lets the
                // user continue. Only a stored false leaves the login screen showing.
                if (pref.getBoolean("has_subbed", true)) {
                    Intent startIntent = new Intent(activity, OldUsrRstPwdActivity.class).putExtra("from", "member");
                    activity.startActivity(startIntent);
                    // Finishing the login activity after starting the next one keeps it out of the
                    // back stack.
                    activity.finish();
                    ActivityTransitions.applyTransition(activity);
                }
                return;
            }
            case 1: {
                MemberListAdapter adapter = (MemberListAdapter) this.host;
                ClassMembers churchMember = (ClassMembers) this.argument;
                id.j_2.f("this$0", adapter);
                id.j_2.f("$churchMember", churchMember);
                Context context = adapter.context;
                Intent intent = new Intent(context, EditMemOrgActivity.class);
                intent.putExtra("memberId", churchMember.getMember_id());
                intent.putExtra("memberName", churchMember.getMember_name());
                // A member who already holds a position in the organisation is edited, any other added.
                intent.putExtra("windowTitle", android.text.TextUtils.isEmpty(churchMember.getPosition_id()) ? "Add Member" : "Edit Member");
                // TextUtils.isEmpty treats null and "" alike. For example, position_id "" gives
                // the title Add Member and no positionID or statusID extras. Position_id "4" gives
                // Edit Member plus both extras.
                if (!android.text.TextUtils.isEmpty(churchMember.getPosition_id())) {
                    intent.putExtra("positionID", churchMember.getPosition_id()).putExtra("statusID", churchMember.getStatus_id());
                }
                context.startActivity(intent);
                ActivityTransitions.applyTransition(context);
                return;
            }
            default: {
                BookAdapter adapter = (BookAdapter) this.host;
                HymnFav hymn = (HymnFav) this.argument;
                id.j_2.f("this$0", adapter);
                Context context = adapter.context;
                // The adapter's context is read again before each of its three uses. A null at any
                // read ends the click with an exception instead of a launch.
                if (context == null) {
                    id.j_2.l("context");
                    throw null;
                }
                Intent intent = new Intent(context, SongActivity.class);
                intent.putExtra("songID", hymn.hymnId);
                intent.putExtra("songType", hymn.hymnType);
                intent.putExtra("songNum", hymn.hymnNumber);
                // Every hymn opened through this branch is flagged as a favourite.
                intent.putExtra("fave", true);
                Context launchContext = adapter.context;
                if (launchContext == null) {
                    id.j_2.l("context");
                    throw null;
                }
                launchContext.startActivity(intent);
                Context transitionContext = adapter.context;
                if (transitionContext != null) {
                    ActivityTransitions.applyTransition(transitionContext);
                    return;
                } else {
                    id.j_2.l("context");
                    throw null;
                }
            }
        }
    }
}
