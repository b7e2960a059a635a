/*
 * Shows nearby churches in a scrollable list with pull-to-refresh. onCreate builds the view
 * binding by looking up each required child view, then wires the view model's LiveData to
 * observers: the loading flag drives the refresh spinner, a location source feeds
 * CurrentChurchObserver, and the church list feeds ChurchListObserver. The view model is resolved
 * lazily through ViewModelLazy, so the first getViewModel call creates or retrieves it. The
 * binding must be assigned before any observer is attached, because the observers read views from
 * it.
 */
package com.selretix.mcrp.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.selretix.church.R;

import app.guest.viewmodel.NearbyChurchesViewModel;
import base.BaseActivity;
import kotlin.Lazy;
import display.EdgeToEdgeHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import ui.binding.ChurchesNearBinding;
import transitions.ActivityTransitions;

public final class ChurchesNearActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Built on first access by AdapterFactory and shared with ChurchListObserver, which fills it
     * and attaches it to the recycler.
     */
    public final Lazy adapter = kotlin.LazyKt.lazy(AdapterFactory.instance);
    public ChurchesNearBinding binding;
    /**
     * ViewModelLazy asks StoreProvider, FactoryProvider and ExtrasProvider for the activity's
     * store, default factory and default creation extras when the value is first needed.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(NearbyChurchesViewModel.class), new StoreProvider(this), new FactoryProvider(this), new ExtrasProvider(this)
    );

    public final NearbyChurchesViewModel getViewModel() {
        return (NearbyChurchesViewModel) viewModel.getValue();
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is cast to RelativeLayout both when building the
        // binding and when setting the content view.
        View view = getLayoutInflater().inflate(R.layout.activity_chuch_near, null, false);
        ChurchesNearBinding inflatedBinding = null;
        // Look up the layout's views one by one; the first one missing is reported
        int missingId = R.id.church_recycler;
        RecyclerView churchRecycler = (RecyclerView) ActivityTransitions.findChildViewById(view, R.id.church_recycler);
        if (churchRecycler != null) {
            missingId = R.id.emptyimg2;
            LottieAnimationView emptyImage = (LottieAnimationView) ActivityTransitions.findChildViewById(view, R.id.emptyimg2);
            if (emptyImage != null) {
                missingId = R.id.eol;
                TextView eol = (TextView) ActivityTransitions.findChildViewById(view, R.id.eol);
                if (eol != null) {
                    missingId = R.id.pullRefresh;
                    SwipeRefreshLayout pullRefresh = (SwipeRefreshLayout) ActivityTransitions.findChildViewById(view, R.id.pullRefresh);
                    if (pullRefresh != null) {
                        missingId = R.id.top_bar;
                        RelativeLayout topBar = (RelativeLayout) ActivityTransitions.findChildViewById(view, R.id.top_bar);
                        if (topBar != null) {
                            inflatedBinding = new ChurchesNearBinding((RelativeLayout) view, churchRecycler, emptyImage, eol, pullRefresh, topBar);
                        }
                    }
                }
            }
        }
        if (inflatedBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        this.binding = inflatedBinding;
        setContentView((RelativeLayout) view);
        EdgeToEdgeHelper.apply(this, -1, -1);
        try {
            // Loading is set before its observer is attached, but LiveData hands the current value
            // to an observer once it becomes active, so the spinner still shows. Orientation 1 is
            // portrait, and any exception from either call is ignored.
            getViewModel().getLoading().setValue(Boolean.TRUE);
            setRequestedOrientation(1);
        } catch (Exception e) {
            // Handle exception silently
        }

        ChurchesNearBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) binding2.churchRecycler;
        // A fixed size lets the recycler skip relaying itself out when its contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        getViewModel().startLocationUpdates(this);
        getViewModel().getLoading().observe(this, new ObserverWrapper(new RefreshingHandler(binding2)));
        // locationSource is itself lazy; the MutableLiveData it holds emits location sources, each
        // of which CurrentChurchObserver observes in turn.
        LiveData locationSource = (MutableLiveData) getViewModel().locationSource.getValue();
        locationSource.observe(this, new ObserverWrapper(new CurrentChurchObserver(this)));
        getViewModel().getSocieties().observe(this, new ObserverWrapper(new ChurchListObserver(this, binding2)));
        ((SwipeRefreshLayout) binding2.pullRefresh).setOnRefreshListener(new ChurchesRefreshListener(this, this, binding2));
    }
}
