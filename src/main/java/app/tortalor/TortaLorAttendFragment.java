/*
 * Lets a user mark attendance for class members and view attendance history. onCreateView inflates
 * the layout, looks up each required child view and stores them in a TortaLorAttendBinding.
 * onViewCreated then resolves the member token, builds an authenticated ApiService from it, sets
 * up both recyclers and the switch and submit listeners, shows a blocking progress dialog, and
 * launches ClassMembersLoader on the IO dispatcher. The token field is shared with
 * AttendanceAdapterProvider, and the mark adapter is built lazily on first use.
 */
package app.tortalor;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MarkAttendanceAdapter;
import app.api.ApiService;
import app.location.ApiClients;
import app.location.NetworkUtils;
import app.location.UserPreferences;
import ui.binding.TortaLorAttendBinding;
import app.listeners.AttendanceTouchCallback;

import transitions.ActivityTransitions;

import com.selretix.church.R;
import com.selretix.mcrp.activities.MultiActionClickListener2;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.model.ClassAttendanceBd;

import java.util.ArrayList;

import lib.kingja.switchbutton.SwitchMultiButton;

/**
 * Shows class members and takes attendance. onCreateView must run before onViewCreated, because
 * only onCreateView assigns binding.
 */
public final class TortaLorAttendFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Replaced on every onViewCreated with a client that carries the token resolved there.
     */
    public ApiService apiService;
    public TortaLorAttendBinding binding;
    /**
     * Created, made non-cancellable and shown in onViewCreated before loading starts.
     */
    public ProgressDialog prg;
    /**
     * Filled from MarkAdapterInitializer and read through getMarkAdapter.
     */
    public final kotlin.Lazy<MarkAttendanceAdapter> markAdapterLazy;
    public ArrayList<ClassAttendanceBd.AttendanceMemberListItem> attendanceRecords;
    /**
     * Starts at its initial value and is overwritten in onViewCreated. AttendanceAdapterProvider
     * reads it when invoked, so an adapter built before then gets the initial value.
     */
    public String token = "";

    /**
     * One shared instance serves as the lazy initializer. Each invoke makes a new
     * MarkAttendanceAdapter, but the lazy holder calls it at most once per fragment.
     */
    public static final class MarkAdapterInitializer extends Lambda<MarkAttendanceAdapter> implements Function0<MarkAttendanceAdapter> {
        public static final MarkAdapterInitializer INSTANCE = new MarkAdapterInitializer();

        public MarkAdapterInitializer() {
            super(0);
        }

        @Override
        public final MarkAttendanceAdapter invoke() {
            return new MarkAttendanceAdapter();
        }
    }

    /**
     * LazyKt.lazy without a mode is synchronized, so even concurrent first reads through
     * getMarkAdapter get a single adapter.
     */
    public TortaLorAttendFragment() {
        // Initialize lazy adapter provider
        this.markAdapterLazy = LazyKt.lazy(MarkAdapterInitializer.INSTANCE);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // binding is assigned only in onCreateView, so this relies on it having run first.
        TortaLorAttendBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Token from the arguments, else from the user preferences
        String token = null;
        // getArguments returns null when no arguments were set, which leaves token null at this
        // point.
        BaseBundle baseBundle = getArguments();
        if (baseBundle != null) {
            token = baseBundle.getString("token");
        }
        // Example: arguments holding token "abc" skip the preferences. No arguments, or no "token"
        // key, fall back to memberToken, and a null preferences instance leaves token null.
        if (token == null) {
            UserPreferences preferences = UserPreferences.Companion.getInstance(requireContext());
            token = preferences != null ? preferences.memberToken : null;
        }
        this.token = token;

        // Initialize API service
        Context context = requireContext();
        // If neither source produced a token, this throws NullPointerException before any client
        // is built.
        Intrinsics.checkNotNull(this.token);
        // Each call to onViewCreated builds a new API service carrying the current token.
        Object service = ApiClients.createAuthenticatedClient(context, this.token).create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        this.apiService = (ApiService) service;

        // Set up layout managers
        // Vertical, and false means items are not laid out in reverse.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        // Each recycler gets its own manager, because a RecyclerView rejects a LayoutManager that
        // is already attached to another one.
        viewBinding.newAttendanceRecycler.setLayoutManager(linearLayoutManager1);
        RecyclerView.LayoutManager linearLayoutManager2 = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        viewBinding.attendHistoryRecycler.setLayoutManager(linearLayoutManager2);

        // Set up switch listener
        AttendanceTouchCallback attendanceTouchCallback = new AttendanceTouchCallback(viewBinding, this);
        // Switch changes go to AttendanceTouchCallback, which receives the binding and this
        // fragment.
        SwitchMultiButton classAttSwitch = viewBinding.classAttSwitch;
        classAttSwitch.setOnSwitchListener(attendanceTouchCallback);


        // Submit clicks go to MultiActionClickListener2, which is constructed with this fragment.
        MultiActionClickListener2 multiActionClickListener2 = new MultiActionClickListener2(6, this);
        Button btn = viewBinding.submitButton;
        btn.setOnClickListener(multiActionClickListener2);

        this.prg = new ProgressDialog(requireContext(), R.style.AppCompatAlertDialogStyle);
        // With setCancelable(false), the back key cannot dismiss the dialog while members load.
        this.prg.setCancelable(false);

        ProgressDialog progressDialog2 = this.prg;
        // prg was assigned just above, so these checks never throw.
        if (progressDialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prg");
            throw null;
        }
        progressDialog2.setMessage("Loading...");

        ProgressDialog progressDialog3 = this.prg;
        if (progressDialog3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prg");
            throw null;
        }
        // Shown before the launch below so it covers the whole load, because launch itself returns
        // at once.
        progressDialog3.show();

        // Launch the loading coroutine
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // A fresh scope on the IO dispatcher plus NetworkUtils.exceptionHandler runs
        // ClassMembersLoader.load off the main thread and routes its uncaught exceptions to that
        // handler.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.plus(NetworkUtils.exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ClassMembersLoader(this).load(continuation));
    }

    /**
     * The first call runs MarkAdapterInitializer, and every later call returns that same adapter.
     */
    public final MarkAttendanceAdapter getMarkAdapter() {
        return markAdapterLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated detached, and the fragment manager attaches the returned root.
        View inflate = layoutInflater.inflate(R.layout.fragment_class_mark_attend, viewGroup, false);
        // missingId tracks the view being looked up, so a failed lookup can be named in the
        // exception.
        int missingId = R.id.att_history_layout;
        LinearLayout linearLayout = (LinearLayout) ActivityTransitions.findChildViewById(inflate, R.id.att_history_layout);
        if (linearLayout != null) {
            missingId = R.id.att_history_placeholder;
            TextView textView = (TextView) ActivityTransitions.findChildViewById(inflate, R.id.att_history_placeholder);
            if (textView != null) {
                missingId = R.id.attend_history_recycler;
                RecyclerView recyclerView = (RecyclerView) ActivityTransitions.findChildViewById(inflate, R.id.attend_history_recycler);
                if (recyclerView != null) {
                    missingId = R.id.class_att_switch;
                    SwitchMultiButton switchMultiButton = (SwitchMultiButton) ActivityTransitions.findChildViewById(inflate, R.id.class_att_switch);
                    if (switchMultiButton != null) {
                        missingId = R.id.class_mem_placeholder;
                        TextView textView2 = (TextView) ActivityTransitions.findChildViewById(inflate, R.id.class_mem_placeholder);
                        if (textView2 != null) {
                            // The root itself must be a NestedScrollView; any other root type
                            // throws ClassCastException here.
                            NestedScrollView nestedScrollView = (NestedScrollView) inflate;
                            missingId = R.id.mark_att_layout;
                            LinearLayout linearLayout2 = (LinearLayout) ActivityTransitions.findChildViewById(inflate, R.id.mark_att_layout);
                            if (linearLayout2 != null) {
                                missingId = R.id.new_attendance_recycler;
                                RecyclerView recyclerView2 = (RecyclerView) ActivityTransitions.findChildViewById(inflate, R.id.new_attendance_recycler);
                                if (recyclerView2 != null) {
                                    missingId = R.id.submitButton;
                                    Button button = (Button) ActivityTransitions.findChildViewById(inflate, R.id.submitButton);
                                    if (button != null) {
                                        // binding is assigned only after all eight children are
                                        // found, so any missing view leaves it unset.
                                        TortaLorAttendBinding viewBinding = new TortaLorAttendBinding(nestedScrollView, linearLayout, textView, recyclerView, switchMultiButton, textView2, linearLayout2, recyclerView2, button);
                                        this.binding = viewBinding;
                                        Intrinsics.checkNotNullExpressionValue(nestedScrollView, "getRoot(...)");
                                        return nestedScrollView;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: without class_att_switch, missingId is R.id.class_att_switch and the message
        // ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
