/*
 * Lists payment records from the user-financial payments endpoint. onCreate builds the view
 * binding, a records list and the adapter over it, then observes the connectivity LiveData through
 * ConnectivityHandler and sets a refresh listener. fetchPaymentRecords, called from every
 * onResume, queues a Retrofit request, and its callback refills that same list, redraws the
 * recycler and toggles the empty placeholder and the progress view. The list, adapter and binding
 * are fields shared by onCreate and the callbacks, so onCreate must have set them before any fetch
 * result arrives.
 */
package com.selretix.mcrp.activities;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.PaymentHistoryAdapter;
import base.BaseActivity;
import ui.binding.PaymentRecordsBinding;
import com.selretix.church.R;
import app.location.ApiClients;
import app.location.NetworkUtils;
import app.location.SessionViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import display.EdgeToEdgeHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.color.ActionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.model.OfferingRecord;
import app.model.PaymentSummary;
import retrofit2.http.GET;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

/**
 * This activity displays a list of offering records by
 * fetching data from the server and refreshing the UI
 * based on the network connectivity.
 */
public final class PaymentRecordsActivity extends BaseActivity {

    public static final int UNSET_PAGE = 0;
    public PaymentRecordsBinding binding;
    public PaymentHistoryAdapter adapter;
    /**
     * Created once in onCreate and passed to the adapter; the callbacks only clear and refill this
     * same list before notifying the adapter.
     */
    public ArrayList<OfferingRecord> records;
    // Lazy initialisation of the ViewModel
    public final Lazy viewModel;

    /**
     * getApplication is not usable while the activity is still being constructed, so the
     * SessionViewModel is built lazily. The first getValue in onCreate runs the factory, and later
     * reads reuse that instance.
     */
    public PaymentRecordsActivity() {
        final class ViewModelFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Application application = PaymentRecordsActivity.this.getApplication();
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
     * Shows the progress view and enqueues an asynchronous GET; the callbacks, not this method,
     * update the list. The swipe refresh indicator is stopped right after enqueueing, before any
     * response arrives. Any exception thrown while building or queueing the call is swallowed, and
     * the progress view keeps whatever state it had.
     */
    public final void fetchPaymentRecords() {

        try {
            binding.progress.setVisibility(View.VISIBLE);

            // A new client and API proxy are created on each call.
            PaymentRecordsApi api = ApiClients.createStrapiClient(this).create(PaymentRecordsApi.class);

            api.fetchPayments().enqueue(new Callback<PaymentSummary>() {

                @Override
                public void onFailure(Call<PaymentSummary> call, Throwable t) {

                    // On a transport failure the previously shown records are cleared and the
                    // empty placeholder is shown.
                    if (records != null) {

                        records.clear();
                        adapter.notifyDataSetChanged();

                    }
                    AppCompatTextView appCompatTextView = (AppCompatTextView) binding.emptyPlaceholder;

                    appCompatTextView.setVisibility(View.VISIBLE);

                    binding.progress.setVisibility(View.GONE);
                }

                @Override
                @SuppressLint({"UseCompatLoadingForDrawables", "NotifyDataSetChanged"})
                public void onResponse(Call<PaymentSummary> call, Response<PaymentSummary> response) {

                    // An exception anywhere in this handler is swallowed and skips the steps after
                    // it; the catch then refreshes the list and hides the progress indicator.
                    try {

                        // raw() is the underlying OkHttp response, whose isSuccessful is true for
                        // status codes 200 to 299.
                        okhttp3.Response rawResponse = response.raw();

                        if (rawResponse.isSuccessful() && response.body() != null) {

                            PaymentSummary summary = ((PaymentSummary) response.body());

                            RelativeLayout relativeLayout;

                            // A payment_status equal to the string "230" also reveals the offline
                            // layout, and nothing in this method hides it again.
                            if (Intrinsics.areEqual(summary.getPayment_status(), "230")) {
                                relativeLayout = ((RelativeLayout) binding.offlineLayout);
                                relativeLayout.setVisibility(View.VISIBLE);
                            }

                            if (records != null) {

                                records.clear();

                            }

                            // The list was just cleared, so this check finds it empty and shows
                            // the placeholder. The placeholder is hidden again at the end of this
                            // branch if records arrived.
                            ArrayList<OfferingRecord> arrayList = records;

                            if (arrayList.size() == 0) {

                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) binding.emptyPlaceholder;
                                appCompatTextView3.setVisibility(View.VISIBLE);

                            }

                            ArrayList<OfferingRecord> arrayList2 = records;

                            List<OfferingRecord> paymentRecords = summary.getPayment_records();

                            // addAll throws if getPayment_records returns null. The catch below
                            // then only refreshes the adapter and hides the progress, which leaves
                            // the list empty and the placeholder visible.
                            arrayList2.addAll(paymentRecords);

                            CoroutineExceptionHandler key = NetworkUtils.exceptionHandler;

                            RecyclerView paymentsRecycler = (RecyclerView) binding.recycler;

                            Context context = paymentsRecycler.getContext();

                            // The fall-down animation is reattached and scheduled on every
                            // successful load so the rows animate in again after each refresh.
                            LayoutAnimationController layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);

                            paymentsRecycler.setLayoutAnimation(layoutAnimation);
                            paymentsRecycler.scheduleLayoutAnimation();

                            RecyclerView.Adapter recordsAdapter = adapter;
                            recordsAdapter.notifyDataSetChanged();
                            // After a successful response the placeholder stays only when no
                            // record arrived.
                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) binding.emptyPlaceholder;
                            appCompatTextView5.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);

                        }
                        else {
                            // HTTP 400 is taken to mean no payments. It shows a toast and the
                            // placeholder.
                            if (rawResponse.code() == 400) {

                                // Duration 1 is Toast.LENGTH_LONG.
                                Toast.makeText(PaymentRecordsActivity.this, "No payment has been made", 1).show();

                                ((AppCompatTextView) binding.emptyPlaceholder).setVisibility(View.VISIBLE);

                            }
                            else {

                                // Any other failing code, for example 500, shows the placeholder
                                // without a toast and without clearing records already in the
                                // list.
                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) binding.emptyPlaceholder;

                                appCompatTextView4.setVisibility(View.VISIBLE);

                            }

                        }

                        // Reached only when no exception occurred; the catch repeats it so the
                        // progress view is hidden either way.
                        binding.progress.setVisibility(View.GONE);

                    } catch (Exception ignored) {
                        adapter.notifyDataSetChanged();
                        binding.progress.setVisibility(View.GONE);
                    }
                }
            });

            ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        } catch (Exception ignored) {

        }
    }

    /**
     * The whole setup is guarded against OutOfMemoryError. If it occurs, every step after that
     * point is skipped and a long toast is shown.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        try {

            // Call the superclass's onCreate method
            super.onCreate(savedInstanceState);

            // Inflate the layout for the activity
            PaymentRecordsBinding inflate = PaymentRecordsBinding.inflate(getLayoutInflater());

            this.binding = inflate;

            setContentView((RelativeLayout) inflate.root);

            try {

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (Exception ignored) {
            }
            EdgeToEdgeHelper.apply(this, -1, -1);

            // Created before onResume calls fetchPaymentRecords, whose callbacks clear, fill and
            // notify them.
            this.records = new ArrayList<>();
            this.adapter = new PaymentHistoryAdapter(this, this.records);

            View findViewById = findViewById(R.id.payments_recycler);
            RecyclerView recyclerView = (RecyclerView) findViewById;
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(this.adapter);

            PaymentRecordsBinding currentBinding = this.binding;
            if (currentBinding != null) {
                // The observation is tied to this activity's lifecycle, so ConnectivityHandler
                // only receives values while the activity is at least started, and it is removed
                // when the activity is destroyed.
                LiveData viewModel = (SessionViewModel) this.viewModel.getValue();
                ConnectivityHandler handler = new ConnectivityHandler(this, currentBinding);
                viewModel.observe(this, new ObserverAdapter(handler));
            }

            ((SwipeRefreshLayout) binding.swipeRefresh).setColorSchemeColors(this.getResources().getColor(R.color.methodist_blue));

            ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new ActionHandler(7, this));

        } catch (OutOfMemoryError ignored) {
            Toast.makeText(this, "Out of memory error", 1).show();
        }
    }

    @Override
    public final void onResume() {

        super.onResume();

        // Reloads on every return to the foreground, in addition to any load triggered by
        // connectivity changes.
        fetchPaymentRecords();

    }

    /**
     * Equality and hash code follow the wrapped function, so two adapters around the same handler
     * are equal. Because LiveData compares observers with equals, observing again with such a
     * duplicate for the same owner is ignored.
     */
    public static final class ObserverAdapter implements Observer, FunctionAdapter {

        public final Function1 function;

        // Constructor to initialise the ObserverAdapter
        public ObserverAdapter(ConnectivityHandler function) {
            this.function = function;
        }

        @Override
        public final Function1 getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object obj) {
            this.function.invoke(obj);
        }

        @Override
        public final boolean equals(Object obj) {
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return this.function.hashCode();
        }

    }

    public interface PaymentRecordsApi {

        /**
         * This relative path is resolved against the base URL of the client returned by
         * createStrapiClient.
         */
        @GET("api/membership/user-financial/payments")
        Call<PaymentSummary> fetchPayments();

    }
}
