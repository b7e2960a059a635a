package com.selretix.mcrp.activities;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.OrganizationJoinAdapter;
import app.api.ApiService;
import base.BaseActivity;
import com.selretix.church.R;
import app.location.ApiClients;
import app.location.NetworkUtils;
import app.location.SessionViewModel;
import app.location.UserPreferences;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import display.EdgeToEdgeHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import transitions.ActivityTransitions;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.OrganizationsBinding;

/**
 * OrganizationsActivity
 *
 * <p>Shows the organizations associated with a member token. The list is loaded
 * once the SessionViewModel reports that a connection is available.</p>
 */
public final class OrganizationsActivity extends BaseActivity {

    /** View binding of the organizations layout. */
    public OrganizationsBinding binding;

    /** Retrofit API service for organization endpoints. */
    public ApiService service;

    /** Progress dialog to indicate data loading. */
    public ProgressDialog prg;

    /** Auth token used for API requests. */
    public String token;

    /** ViewModel reporting the connectivity state. */
    public final Lazy viewModel;

    /**
     * The factory runs only on the first getValue call in onCreate. By then the activity is
     * attached, so getApplication returns the application rather than null.
     */
    public OrganizationsActivity() {
        final class ViewModelFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Application application = OrganizationsActivity.this.getApplication();
                return new SessionViewModel(application);
            }

            public ViewModelFactory() {
                super(0);
            }
        }
        ViewModelFactory factory = new ViewModelFactory();
        viewModel = LazyKt.lazy(factory);
    }

    /**
     * Launches the background coroutine that loads the organizations.
     *
     * @param activity OrganizationsActivity instance
     */
    public static final void fetchOrganizations(OrganizationsActivity activity) {
        OrganizationJoinAdapterSupplier adapterSupplier = new OrganizationJoinAdapterSupplier(activity);
        // Creating the adapter is deferred until the coroutine reads the lazy value.
        Lazy<OrganizationJoinAdapter> lazyValue = LazyKt.lazy(adapterSupplier);

        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.plus(NetworkUtils.exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new GetOrgsCoroutine(activity, lazyValue).run(continuation));
    }

    /**
     * Called when the activity is created.
     * Initialises the view, shows the progress dialog and starts observing connectivity.
     *
     * @param savedInstanceState saved state bundle from previous session (if any)
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_organizations, null, false);
        // missingId always holds the id checked next, so the exception below names the first view
        // that was not found.
        int missingId = R.id.empty_placeholder;
        AppCompatTextView emptyPlaceholder = (AppCompatTextView) ActivityTransitions.findChildViewById(rootView, R.id.empty_placeholder);
        if (emptyPlaceholder != null) {
            missingId = R.id.pagebar;
            RelativeLayout pagebar = (RelativeLayout) ActivityTransitions.findChildViewById(rootView, R.id.pagebar);
            if (pagebar != null) {
                missingId = R.id.recyclerViewOrganizations;
                RecyclerView recyclerView = (RecyclerView) ActivityTransitions.findChildViewById(rootView, R.id.recyclerViewOrganizations);
                if (recyclerView != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    binding = new OrganizationsBinding(root, emptyPlaceholder, pagebar, recyclerView);
                    setContentView(root);
                    // Unlike a try/catch, try/finally does not swallow a failure to lock the
                    // orientation. Edge-to-edge is still applied, then the exception leaves
                    // onCreate.
                    try {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } finally {
                        EdgeToEdgeHelper.apply(this, -1, -1);
                    }

                    // The dialog cannot be dismissed by back or an outside tap; only code can
                    // close it.
                    prg = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
                    prg.setCancelable(false);
                    prg.setMessage("Please wait...");
                    prg.show();

                    // A token passed in the intent wins; otherwise the stored user's memberToken
                    // is used. If both are null, the client is built with a null token.
                    String memberToken = getIntent().getStringExtra("token");
                    if (memberToken == null) {
                        UserPreferences currentUser = UserPreferences.getInstance(this);

                        memberToken = currentUser.memberToken;
                    }

                    this.token = memberToken;

                    Object createService = ApiClients.createAuthenticatedClient(this, memberToken).create(ApiService.class);
                    service = (ApiService) createService;

                    // The first getValue creates the SessionViewModel through the factory in the
                    // constructor.
                    LiveData viewModel = (SessionViewModel) this.viewModel.getValue();
                    OrganizationsLoadHandler handler = new OrganizationsLoadHandler(this);
                    // Observation follows the activity lifecycle. The handler runs on every
                    // emission, so each true value starts another fetch.
                    viewModel.observe(this, new ObserverAdapter(handler));
                    return;
                }
            }
        }
        // A required child view is missing from the inflated layout
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * LiveData observer bridge for connectivity changes.
     * <p>
     * Wraps a lambda to act as both {@link Observer} and {@link FunctionAdapter}
     */
    public static final class ObserverAdapter implements Observer, FunctionAdapter {

        /** Wrapped function to call on value change. */
        public final Function1 function;

        /**
         * Creates the observer adapter wrapping the given function.
         *
         * @param function lambda to call on value change
         */
        public ObserverAdapter(OrganizationsLoadHandler function) {
            // The function is fixed at construction; equals and hashCode depend on it.
            this.function = function;
        }

        /** @return the wrapped function */
        @Override
        public final Function1 getFunctionDelegate() {
            return function;
        }

        /**
         * Forwards data changes to wrapped function.
         *
         * @param obj Boolean connectivity state
         */
        @Override
        public final void onChanged(Object obj) {
            // The value is passed on unchanged; the handler casts it to Boolean.
            function.invoke(obj);
        }

        /** {@inheritDoc} */
        @Override
        public final boolean equals(Object obj) {
            // Two adapters wrapping the same function compare equal, so LiveData sees them as the
            // same observer.
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                return Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
            }
            return false;
        }

        /** {@inheritDoc} */
        @Override
        public final int hashCode() {
            // Kept consistent with equals by hashing only the wrapped function.
            return function.hashCode();
        }
    }
}
