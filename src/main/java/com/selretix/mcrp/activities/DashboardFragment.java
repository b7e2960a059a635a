/*
 * Builds the dashboard screen: onCreateView inflates the layout, checks every required child view,
 * wraps them in a FragmentDashboardBinding, opens the app's shared preferences and starts
 * TokenLoadJob on the IO dispatcher. TokenLoadJob reads the member token from the fragment
 * arguments or from those preferences, then fills memberToken, apiService and socEvtAdapter.
 * onViewCreated starts DashboardViewCreatedJob on the main dispatcher, and three static helpers
 * start announcement, event and Sunday-data fetches on IO. dbPrefs must be assigned before
 * TokenLoadJob reads it, which onCreateView does by assigning it before the launch. onDestroyView
 * detaches readingsListener from postsRef.
 */
package com.selretix.mcrp.activities;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.nikartm.button.FitButton;

import app.adapters.AnnouncementAdapter;
import app.adapters.EventAdapter;
import app.api.ApiService;
import databinding.FragmentDashboardBinding;
import app.location.ApiClients;
import app.location.NetworkUtils;
import app.location.SessionViewModel;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Fields are public and most start null. Code that reads dbPrefs, binding, apiService or
 * socEvtAdapter depends on onCreateView, or on the job it starts, having run first.
 */
public final class DashboardFragment extends Fragment {

    /**
     * Assigned in onCreateView from the private preferences file, just before TokenLoadJob is
     * launched, so the job can always read it.
     */
    public SharedPreferences dbPrefs;
    /**
     * Holds the views that onCreateView has checked. img1, img2 and bib_read_card are checked but
     * are not passed into it.
     */
    public FragmentDashboardBinding binding;
    /**
     * Removed from postsRef in onDestroyView, and both must be set by then for the removal to
     * happen. If either is null, the NullPointerException from throw null is caught and ignored.
     */
    public ValueEventListener readingsListener;
    public Query postsRef;
    /**
     * Built by TokenLoadJob with the resolved token. It stays null until that job has run.
     */
    public ApiService apiService;
    /**
     * Job of the token load launched in onCreateView. Nothing in this class cancels or joins it.
     */
    public Job tokenJob;
    /**
     * Created by TokenLoadJob after apiService, using memberToken. It is null before then.
     */
    public EventAdapter socEvtAdapter;
    /**
     * Starts empty. TokenLoadJob replaces it with the argument token, or with the stored
     * preference when there is none.
     */
    public String memberToken = "";
    // Lazily created announcement adapter
    public final Lazy<AnnouncementAdapter> announcementAdapterLazy = LazyKt.lazy(AdapterFactory.AnnouncementAdapterFactory.instance);
    // Lazily created session view model
    public final Lazy sessionViewModelLazy = LazyKt.lazy(new SessionViewModelFactory());

    /**
     * Each call builds a new scope from the IO dispatcher plus NetworkUtils.exceptionHandler and
     * launches one job in it. The scope and job are not kept, so nothing here cancels the job when
     * the view goes away.
     */
    public static final void loadAnnouncements(DashboardFragment dashboardFragment) {
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getIO();
        // A new AnnouncementsFetchCoroutine is created for each launch, so no coroutine state is
        // shared between calls.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(coroutineDispatcher.plus(NetworkUtils.exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AnnouncementsFetchCoroutine(dashboardFragment).execute(continuation));
    }

    /**
     * Uses the same launch pattern as loadAnnouncements, but the body is a new
     * DashboardEventsFetchJob that is run through invokeSuspend with the launch continuation.
     */
    public static final void loadEvents(DashboardFragment dashboardFragment) {
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getIO();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(coroutineDispatcher.plus(NetworkUtils.exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DashboardEventsFetchJob(dashboardFragment).invokeSuspend(continuation));
    }

    /**
     * Unlike the other two helpers, this passes a SundayDataLoader instance directly as the
     * coroutine block, created with a null continuation. A fresh one is built for each call.
     */
    public static final void loadSundayData(DashboardFragment dashboardFragment) {
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getIO();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(coroutineDispatcher.plus(NetworkUtils.exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SundayDataLoader(dashboardFragment, null));
    }

    // Detaches the readings listener from the posts reference; failures are ignored.
    @Override
    public final void onDestroyView() {
        // super.onDestroyView() runs before the try, so it has run even if detaching fails.
        super.onDestroyView();
        // An unset postsRef is checked before an unset readingsListener, so when both are null
        // only the first check runs.
        try {
            Query query = this.postsRef;
            if (query == null) {
                id.j_2.l("postsRef");
                throw null;
            }
            ValueEventListener dbListener = this.readingsListener;
            if (dbListener == null) {
                id.j_2.l("readingsListener");
                throw null;
            }
            // Runs only when both fields are non-null, and detaches this one listener from this
            // one query.
            query.removeEventListener(dbListener);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        id.j_2.f("view", view);
        // Only the main dispatcher is used below. The scope combines it with the shared exception
        // handler.
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher coroutineDispatcher2 = Dispatchers.getMain();
        coroutineDispatcher2.getClass();
        // This job runs on the main dispatcher with NetworkUtils.exceptionHandler, unlike the load
        // helpers, which use the IO dispatcher.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(coroutineDispatcher2.plus(NetworkUtils.exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DashboardViewCreatedJob(this).invokeSuspend(continuation));
    }

    /**
     * The HardwareIds lint warning is suppressed for the whole method.
     */
    @SuppressLint({"HardwareIds"})
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, so the fragment framework adds the
        // returned root to the container.
        id.j_2.f("inflater", inflater);
        View inflate = inflater.inflate(com.selretix.church.R.layout.fragment_dashboard, container, false);
        // missingId always holds the ID of the view being looked up next. When a lookup returns
        // null, the nested ifs fall through to the throw at the end with that ID. For example, if
        // dash_lec_theme is absent, missingId is dash_lec_theme when its check fails.
        int missingId = com.selretix.church.R.id.bib_read_card;
        // bib_read_card is only checked to exist. It is not kept in a variable or in the binding.
        if (((FitButton) transitions.ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.bib_read_card)) != null) {
            missingId = com.selretix.church.R.id.dash_lec_mhb;
            AppCompatTextView appCompatTextView = (AppCompatTextView) transitions.ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.dash_lec_mhb);
            if (appCompatTextView != null) {
                missingId = com.selretix.church.R.id.dash_lec_theme;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) transitions.ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.dash_lec_theme);
                if (appCompatTextView2 != null) {
                    missingId = com.selretix.church.R.id.dash_lec_verses;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) transitions.ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.dash_lec_verses);
                    if (appCompatTextView3 != null) {
                        missingId = com.selretix.church.R.id.dash_lectionary_date;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) transitions.ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.dash_lectionary_date);
                        if (appCompatTextView4 != null) {
                            missingId = com.selretix.church.R.id.dashb_appntmt;
                            RelativeLayout relativeLayout = (RelativeLayout) transitions.ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.dashb_appntmt);
                            if (relativeLayout != null) {
                                missingId = com.selretix.church.R.id.dashb_forum;
                                FitButton fitButton = (FitButton) transitions.ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.dashb_forum);
                                if (fitButton != null) {
                                    missingId = com.selretix.church.R.id.dashb_org;
                                    FitButton fitButton2 = (FitButton) transitions.ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.dashb_org);
                                    if (fitButton2 != null) {
                                        missingId = com.selretix.church.R.id.dashb_payment;
                                        FitButton fitButton3 = (FitButton) transitions.ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.dashb_payment);
                                        if (fitButton3 != null) {
                                            missingId = com.selretix.church.R.id.dashb_watch;
                                            RelativeLayout relativeLayout2 = (RelativeLayout) transitions.ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.dashb_watch);
                                            if (relativeLayout2 != null) {
                                                missingId = com.selretix.church.R.id.img1;
                                                // img1 and img2 are likewise only checked to exist,
                                                // and are left out of the binding.
                                                if (((ImageView) transitions.ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.img1)) != null) {
                                                    missingId = com.selretix.church.R.id.img2;
                                                    if (((ImageView) transitions.ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.img2)) != null) {
                                                        missingId = com.selretix.church.R.id.pullRefresh;
                                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) transitions.ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.pullRefresh);
                                                        if (swipeRefreshLayout != null) {
                                                            missingId = com.selretix.church.R.id.soc_ann_placeholder;
                                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) transitions.ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.soc_ann_placeholder);
                                                            if (appCompatTextView5 != null) {
                                                                missingId = com.selretix.church.R.id.soc_ann_recycler;
                                                                RecyclerView recyclerView = (RecyclerView) transitions.ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.soc_ann_recycler);
                                                                if (recyclerView != null) {
                                                                    missingId = com.selretix.church.R.id.soc_evts_placeholder;
                                                                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) transitions.ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.soc_evts_placeholder);
                                                                    if (appCompatTextView6 != null) {
                                                                        missingId = com.selretix.church.R.id.soc_evts_recycler;
                                                                        RecyclerView recyclerView2 = (RecyclerView) transitions.ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.soc_evts_recycler);
                                                                        if (recyclerView2 != null) {
                                                                            // Reached only when all sixteen lookups found their
                                                                            // view. The inflated view is cast to RelativeLayout
                                                                            // and becomes the binding's root.
                                                                            this.binding = new FragmentDashboardBinding((RelativeLayout) inflate, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, relativeLayout, fitButton, fitButton2, fitButton3, relativeLayout2, swipeRefreshLayout, appCompatTextView5, recyclerView, appCompatTextView6, recyclerView2);
                                                                            // The same preferences file name is used here and by
                                                                            // TokenLoadJob, through dbPrefs. MODE_PRIVATE limits
                                                                            // access to this app.
                                                                            SharedPreferences sharedPreferences = requireContext().getSharedPreferences("com.selretix.church.mcrp.shprfs", Context.MODE_PRIVATE);
                                                                            id.j_2.e("getSharedPreferences(...)", sharedPreferences);
                                                                            this.dbPrefs = sharedPreferences;
                                                                            CoroutineDispatcher coroutineDispatcher = Dispatchers.getIO();
                                                                            // The job is kept in tokenJob. The load helpers below
                                                                            // do not keep their jobs.
                                                                            this.tokenJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(coroutineDispatcher.plus(NetworkUtils.exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TokenLoadJob(null));
                                                                            // binding was assigned just above, so the null
                                                                            // branch after this block is not reached in this
                                                                            // flow.
                                                                            FragmentDashboardBinding fragmentDashboardBinding = this.binding;
                                                                            if (fragmentDashboardBinding != null) {
                                                                                RelativeLayout relativeLayout3 = fragmentDashboardBinding.root;
                                                                                id.j_2.e("getRoot(...)", relativeLayout3);
                                                                                return relativeLayout3;
                                                                            }
                                                                            id.j_2.l("binding");
                                                                            throw null;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name, so the message names the view the layout
        // lacks, for example the full name of dash_lec_theme from the case above.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Resolves the member token and builds the API service and the event adapter from it.
    @DebugMetadata(c = "com.selretix.mcrp.activities.DashboardFragment$onCreateView$1", f = "DashboardFragment.kt", l = {}, m = "invokeSuspend")
    final class TokenLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
        // Arity 2 matches the scope and continuation parameters of Function2.
        TokenLoadJob(Continuation<? super TokenLoadJob> continuation) {
            super(2, (Continuation) continuation);
        }

        // Returns a fresh instance for each start, so each launch runs its own copy of the job.
        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new TokenLoadJob((Continuation) continuation);
        }

        // The coroutine machinery calls this with the scope and continuation. It builds a new
        // instance and runs the body with Unit as the resumed result.
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((TokenLoadJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        // The body has no suspension point, so it runs from start to end in one call on the IO
        // dispatcher. COROUTINE_SUSPENDED is never returned.
        @Override
        public final Object invokeSuspend(Object obj) {
            String token;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure, before any field is touched.
            ResultKt.throwOnFailure(obj);
            DashboardFragment dashboardFragment = DashboardFragment.this;

            // The token comes from the "token" argument. If there are no arguments, or the key is
            // missing, it falls back to the "tokenMember" preference. When that preference is also
            // absent, the literal default "tokenMember" is used, so token is never null on the
            // preference path.
            BaseBundle arguments = dashboardFragment.getArguments();
            if (arguments == null || (token = arguments.getString("token")) == null) {
                SharedPreferences prefs = dashboardFragment.dbPrefs;
                if (prefs != null) {
                    token = prefs.getString("tokenMember", "tokenMember");
                } else {
                    // Reached only if dbPrefs is unset. It ends in throw null, and the
                    // NullPointerException goes to the launch's exception handler.
                    id.j_2.l("dbPrefs");
                    throw null;
                }
            }
            // Written from the IO thread. Other code that reads memberToken may see the initial
            // empty string if it runs before this line.
            dashboardFragment.memberToken = token;

            Context context = dashboardFragment.requireContext();
            // The token is looked up a second time from the same sources in the same order, so
            // clientToken equals memberToken unless the arguments or preferences change between
            // the two reads.
            BaseBundle arguments2 = dashboardFragment.getArguments();
            String clientToken;
            if (arguments2 == null || (clientToken = arguments2.getString("token")) == null) {
                SharedPreferences prefs2 = dashboardFragment.dbPrefs;
                if (prefs2 != null) {
                    clientToken = prefs2.getString("tokenMember", "tokenMember");
                    id.j_2.c(clientToken);
                } else {
                    id.j_2.l("dbPrefs");
                    throw null;
                }
            }
            // The client is built with the app context and the resolved token, and Retrofit-style
            // create returns an ApiService implementation from it.
            Object create = ApiClients.createAuthenticatedClient(context, clientToken).create(ApiService.class);
            id.j_2.e("create(...)", create);
            dashboardFragment.apiService = (ApiService) create;

            // The adapter gets memberToken, which was set a few lines above, so it always receives
            // the resolved token and never the initial empty string.
            dashboardFragment.socEvtAdapter = new EventAdapter(dashboardFragment.memberToken);
            return Unit.INSTANCE;
        }
    }

    /**
     * Supplies the value for sessionViewModelLazy. It runs on the first access of that Lazy, and
     * LazyKt.lazy without a mode synchronizes that first creation.
     */
    final class SessionViewModelFactory extends Lambda implements Function0 {
        public SessionViewModelFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // the lazy value is first read. The view model is built from the activity's
            // Application, so it does not keep a reference to the fragment's context.
            Application application = DashboardFragment.this.requireActivity().getApplication();
            id.j_2.e("getApplication(...)", application);
            return new SessionViewModel(application);
        }
    }
}
