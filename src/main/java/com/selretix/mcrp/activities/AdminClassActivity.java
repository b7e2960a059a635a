package com.selretix.mcrp.activities;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Objects;

import bindings.ActivityAdminClassBinding;
import app.location.SessionViewModel;
import app.location.UserPreferences;
import app.tortalor.ClassAttendanceFragment;
import app.tortalor.ClassDuesFragment;
import app.tortalor.OfferingFragment;
import app.tortalor.TithesFragment;
import base.BaseActivity;
import t2.a_2;
import t2.g0_2;
import t2.m_2;
import transitions.ActivityTransitions;

/**
 * Hosts four tabs that each swap a fresh fragment into the container, and every fragment receives
 * member_id under the "token" key.
 */
public final class AdminClassActivity extends BaseActivity {
    public ActivityAdminClassBinding binding;
    public TabLayout.d_2 tabListener;
    public String member_id = "";

    public AdminClassActivity() {
        // Creates the view model lazily from the application context
        final class SessionViewModelInitializer extends id.k_2 implements hd.a_2 {
            public SessionViewModelInitializer() {
                super(0);
            }

            @Override
            public final Object c() {
                Application application = AdminClassActivity.this.getApplication();
                return new SessionViewModel(application);
            }
        }
        this.viewModel = new tc.i_2<>(new SessionViewModelInitializer());
    }

    public static final int DEFAULT_INDEX = 0;
    public final tc.i_2<SessionViewModel> viewModel;

    /**
     * Exceptions, including the zero container ID check, are printed and swallowed, so a failed
     * swap leaves the previous content in place.
     */
    public final void showFragment(m_2 fragment) {
        try {
            Bundle args = new Bundle();
            // Read at call time, so a null member_id left by onCreate is passed on unchanged.
            args.putString("token", member_id);
            fragment.N(args);
            g0_2 fm = B();
            a_2 ft = new a_2(fm);
            int containerId = ((FrameLayout) binding.container).getId();
            if (containerId == 0) {
                throw new IllegalArgumentException("Must use non-zero containerViewId");
            }
            ft.e(containerId, fragment, null, 2);
            ft.d(false);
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
            viewModel.observe(this, new LiveDataCallbackWrapper(new LoginStateHandler(this)));

            String token;
            UserPreferences userPreferences = UserPreferences.companion.get(this);
            // The stored user token wins. The "token" intent extra is used only when there are no
            // preferences or no stored token, and that extra may itself be null.
            if (userPreferences == null || (token = userPreferences.getUser().getToken()) == null) {
                token = getIntent().getStringExtra("token");
            }
            member_id = token;

            TabLayout tabs = (TabLayout) binding.tabs;
            TabLayout tabLayout = tabs;
            TabLayout.g_2 attendanceTab = tabs.g();
            attendanceTab.a("Attendance");
            // The first tab is added as selected before the listener is registered, so this
            // selection never reaches the listener.
            tabLayout.a(attendanceTab, true);
            TabLayout tabLayout1 = tabs;
            TabLayout.g_2 offeringsTab = tabs.g();
            offeringsTab.a("Offerings");
            tabLayout1.a(offeringsTab, false);
            TabLayout tabLayout2 = tabs;
            TabLayout.g_2 duesTab = tabs.g();
            duesTab.a("Dues");
            tabLayout2.a(duesTab, false);
            TabLayout tabLayout3 = tabs;
            TabLayout.g_2 tithesTab = tabs.g();
            tithesTab.a("Tithes");
            tabLayout3.a(tithesTab, false);
            TabLayout.d_2 listener = new TabLayout.d_2() {
                @Override
                public void a() {
                }

                @Override
                public void b() {
                }

                @Override
                public void c(TabLayout.g_2 tab) {
                    // Tabs are matched by their text, so these strings must stay identical to the
                    // labels set above.
                    CharSequence text = tab.b;
                    if (Objects.equals(text, "Attendance")) {
                        m_2 fragment = new ClassAttendanceFragment();
                        int index = DEFAULT_INDEX;
                        showFragment(fragment);
                    } else if (Objects.equals(text, "Offerings")) {
                        m_2 fragment = new OfferingFragment();
                        int index = DEFAULT_INDEX;
                        showFragment(fragment);
                    } else if (Objects.equals(text, "Dues")) {
                        m_2 fragment = new ClassDuesFragment();
                        int index = DEFAULT_INDEX;
                        showFragment(fragment);
                    } else if (Objects.equals(text, "Tithes")) {
                        m_2 fragment = new TithesFragment();
                        int index = DEFAULT_INDEX;
                        showFragment(fragment);
                    }
                }
            };
            tabListener = listener;
            ArrayList<TabLayout.c_2> selectedListeners = tabs.m0;
            // Keeps the same listener from being registered twice.
            if (!selectedListeners.contains(listener)) {
                selectedListeners.add(listener);
            }
            // Shown directly because the first tab was selected before the listener existed.
            m_2 fragment = new ClassAttendanceFragment();
            showFragment(fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            TabLayout tabLayout = (TabLayout) binding.tabs;
            // Removes the instance stored in onCreate. Errors are ignored, since binding is still
            // null when onCreate failed before inflating.
            tabLayout.m0.remove(tabListener);
        } catch (Exception e) {

        }
    }

    @Override
    public final void onBackPressed() {
        finish();
        ActivityTransitions.applyExit(this);
        super.onBackPressed();
    }

}
