/*
 * Handles the reply to a request for a church organisation's members made from AddOrgMemActivity,
 * and writes the result straight into that activity's fields. A successful response replaces the
 * contents of allMembers with the returned members, refreshes the adapter and hides the progress
 * bar and header. An error response or a transport failure empties allMembers, shows a toast and
 * hides only the progress bar. Retrofit invokes exactly one of onResponse or onFailure per call,
 * so the two paths never run together for one request.
 */
package com.selretix.mcrp.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ui.binding.LoginFormBinding;
import id.j_2;
import app.model.ChurchOrgData;
import app.model.ClassMembers;

public final class AddOrgMemCallback implements retrofit2.Callback<ChurchOrgData> {
        public final AddOrgMemActivity activity;

        public AddOrgMemCallback(AddOrgMemActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onResponse(retrofit2.Call<ChurchOrgData> call, retrofit2.Response<ChurchOrgData> response) {
            j_2.f("call", call);
            j_2.f("response", response);
            // The body and its member list are stored before success is checked; an error response
            // (no body) or a null list stores an empty list.
            ChurchOrgData body2 = response.body() != null ? (ChurchOrgData) response.body() : new ChurchOrgData();
            j_2.c(body2);
            List<ClassMembers> mbrs = body2.getChurch_members() != null ? body2.getChurch_members() : new ArrayList<>();
            j_2.c(mbrs);
            activity.members = mbrs;
            if (response.isSuccessful()) {
                try {
                    ArrayList arrayList = activity.allMembers;
                    j_2.c(arrayList);
                    // Clearing before addAll makes allMembers hold only the latest reply; without
                    // it, each reload would append the same members again.
                    arrayList.clear();
                    ArrayList arrayList2 = activity.allMembers;
                    j_2.c(arrayList2);
                    List<ClassMembers> list = activity.members;
                    j_2.c(list);
                    arrayList2.addAll(list);
                    RecyclerView.Adapter adapter = activity.adapter;
                    j_2.c(adapter);
                    // The adapter is notified only after the list has been refilled, so it redraws
                    // from the complete new list.
                    adapter.notifyDataSetChanged();
                    LoginFormBinding loginFormBinding = activity.binding;
                    if (loginFormBinding == null) {
                        j_2.l("binding");
                        // If execution gets past the j_2.l call, throw null raises a
                        // NullPointerException, which the catch below turns into a printed stack
                        // trace.
                        throw null;
                    }
                    ((ProgressBar) loginFormBinding.progress).setVisibility(View.GONE);
                    LoginFormBinding loginFormBinding2 = activity.binding;
                    if (loginFormBinding2 != null) {
                        ((TextView) loginFormBinding2.header).setVisibility(View.GONE);
                        // This return keeps the success path from falling through to the error
                        // branch after the try, which would clear the list just filled.
                        return;
                    } else {
                        j_2.l("binding");
                        throw null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Returning here also skips the error branch, so an exception part-way through
                    // leaves allMembers partly updated and the progress bar possibly still
                    // showing.
                    return;
                }
            }
            try {
                ArrayList arrayList3 = activity.allMembers;
                j_2.c(arrayList3);
                arrayList3.clear();
                // response.message() is the HTTP status text, so the toast shows that and nothing
                // from the body.
                Toast.makeText(activity, response.message(), Toast.LENGTH_LONG).show();
                LoginFormBinding loginFormBinding3 = activity.binding;
                if (loginFormBinding3 != null) {
                    ((ProgressBar) loginFormBinding3.progress).setVisibility(View.GONE);
                } else {
                    j_2.l("binding");
                    throw null;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        @Override
        public final void onFailure(retrofit2.Call<ChurchOrgData> call, Throwable mt) {
            j_2.f("call", call);
            j_2.f("t", mt);
            ArrayList arrayList = activity.allMembers;
            j_2.c(arrayList);
            arrayList.clear();
            // Unlike the error-response path, nothing here is inside a try, so an exception from a
            // missing binding propagates out of onFailure.
            Toast.makeText(activity, "Connection Error", Toast.LENGTH_LONG).show();
            LoginFormBinding loginFormBinding = activity.binding;
            if (loginFormBinding != null) {
                ((ProgressBar) loginFormBinding.progress).setVisibility(View.GONE);
            } else {
                j_2.l("binding");
                throw null;
            }
        }
    }
