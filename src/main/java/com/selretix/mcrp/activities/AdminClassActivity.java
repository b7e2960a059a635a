/*
 * Hosts four admin tabs, and selecting one swaps a freshly created fragment into the container
 * view. onCreate resolves a token, stores it in member_id, builds the tabs and registers a
 * listener. Every fragment shown through showFragment gets that token as its "token" argument, so
 * member_id has to be set before any tab switch. Tabs are told apart only by their visible text.
 * onDestroy removes the same listener instance that onCreate kept in tabListener.
 */
package com.selretix.mcrp.activities;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import bindings.ActivityAdminClassBinding;
import app.location.SessionViewModel;
import app.location.UserPreferences;
import app.tortalor.TortaLorAttendFragment;
import app.tortalor.ClassDuesFragment;
import app.tortalor.OfferingFragment;
import app.tortalor.TithesFragment;
import base.BaseActivity;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import transitions.ActivityTransitions;

public final class AdminClassActivity extends BaseActivity {
    /**
     * Assigned in onCreate and stays null if inflation fails, in which case the lookup in
     * onDestroy throws and is ignored.
     */
    public ActivityAdminClassBinding binding;
    /**
     * Kept so onDestroy can remove exactly the listener instance added in onCreate.
     */
    public TabLayout.OnTabSelectedListener tabListener;
    /**
     * Holds the token passed to every fragment; it starts empty and is replaced in onCreate,
     * possibly by null when neither source supplies one.
     */
    public String member_id = "";

    public AdminClassActivity() {
        // Creates the view model lazily from the application context
        final class SessionViewModelInitializer extends Lambda<SessionViewModel> implements Function0<SessionViewModel> {
            public SessionViewModelInitializer() {
                super(0);
            }

            @Override
            public final SessionViewModel invoke() {
                Application application = AdminClassActivity.this.getApplication();
                return new SessionViewModel(application);
            }
        }
        // Lazy so the view model and the getApplication() call happen on the first getValue() in
        // onCreate, not during construction, before the activity has an application attached.
        this.viewModel = LazyKt.lazy(new SessionViewModelInitializer());
    }

    public static final int DEFAULT_INDEX = 0;
    public final kotlin.Lazy<SessionViewModel> viewModel;

    public final void showFragment(Fragment fragment) {
        try {
            Bundle args = new Bundle();
            // Each fragment reads the token under this key; a fresh Bundle is built for every
            // call.
            args.putString("token", member_id);
            fragment.setArguments(args);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            int containerId = ((FrameLayout) binding.container).getId();
            // A zero id cannot name a container; the throw lands in the catch below, so the
            // fragment is simply not shown.
            if (containerId == 0) {
                throw new IllegalArgumentException("Must use non-zero containerViewId");
            }
            // replace removes the fragment currently in the container, so only one tab's fragment
            // is attached at a time.
            ft.replace(containerId, fragment, null);
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            binding = ActivityAdminClassBinding.inflate(getLayoutInflater());
            setContentView((LinearLayoutCompat) binding.root);
            SessionViewModel viewModel = this.viewModel.getValue();
            viewModel.observe(this, new LiveDataCallbackWrapper(new OfflineSnackbarHandler(this)));

            String token;
            UserPreferences userPreferences = UserPreferences.getInstance(this);
            // Prefers the stored user's token and falls back to the intent extra when there are no
            // preferences or the stored token is null. Example: preferences holding a null token
            // plus an intent extra "abc" give member_id "abc".
            if (userPreferences == null || (token = userPreferences.getUser().getToken()) == null) {
                token = getIntent().getStringExtra("token");
            }
            member_id = token;

            TabLayout tabs = (TabLayout) binding.tabs;
            TabLayout tabLayout = tabs;
            TabLayout.Tab attendanceTab = tabs.newTab();
            attendanceTab.setText("Attendance");
            // Passing true selects Attendance as it is added; the other three are added
            // unselected, fixing the order Attendance, Offerings, Dues, Tithes.
            tabLayout.addTab(attendanceTab, true);
            TabLayout tabLayout1 = tabs;
            TabLayout.Tab offeringsTab = tabs.newTab();
            offeringsTab.setText("Offerings");
            tabLayout1.addTab(offeringsTab, false);
            TabLayout tabLayout2 = tabs;
            TabLayout.Tab duesTab = tabs.newTab();
            duesTab.setText("Dues");
            tabLayout2.addTab(duesTab, false);
            TabLayout tabLayout3 = tabs;
            TabLayout.Tab tithesTab = tabs.newTab();
            tithesTab.setText("Tithes");
            tabLayout3.addTab(tithesTab, false);
            TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    CharSequence text = tab.getText();
                    if (Objects.equals(text, "Attendance")) {
                        Fragment fragment = new TortaLorAttendFragment();
                        int index = DEFAULT_INDEX;
                        showFragment(fragment);
                    } else if (Objects.equals(text, "Offerings")) {
                        Fragment fragment = new OfferingFragment();
                        int index = DEFAULT_INDEX;
                        showFragment(fragment);
                    } else if (Objects.equals(text, "Dues")) {
                        Fragment fragment = new ClassDuesFragment();
                        int index = DEFAULT_INDEX;
                        showFragment(fragment);
                    } else if (Objects.equals(text, "Tithes")) {
                        Fragment fragment = new TithesFragment();
                        int index = DEFAULT_INDEX;
                        showFragment(fragment);
                    }
                }
            };
            tabListener = listener;
            tabs.addOnTabSelectedListener(listener);
            // The listener was registered after Attendance was already selected, so it never fired
            // for it; this call shows the first fragment explicitly.
            Fragment fragment = new TortaLorAttendFragment();
            showFragment(fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(); a null binding throws here and the empty catch ignores it.
        try {
            TabLayout tabLayout = (TabLayout) binding.tabs;
            tabLayout.removeOnTabSelectedListener(tabListener);
        } catch (Exception e) {

        }
    }

    @Override
    public final void onBackPressed() {
        // finish() runs before the exit transition and before the default back handling.
        finish();
        ActivityTransitions.applyExit(this);
        super.onBackPressed();
    }

}
