/*
 * Handles a pull-to-refresh on the churches-near screen. It starts the same loadChurches call that
 * a non-null location value starts in ChurchesNearResultCallback, on a fresh scope dispatched to
 * IO, and then hides the binding's empty-state animation view.
 */
package com.selretix.mcrp.activities;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import ui.binding.ChurchesNearBinding;

public final class ChurchesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ChurchesNearActivity activity;
    public final ChurchesNearBinding binding;
    /**
     * Passed to loadChurches as its second argument, after activity; the binding is used only to
     * hide emptyImage.
     */
    public final ChurchesNearActivity ownerActivity;

    public ChurchesRefreshListener(ChurchesNearActivity churchesNearActivity, ChurchesNearActivity churchesNearActivity2, ChurchesNearBinding churchesNearBinding) {
        this.activity = churchesNearActivity;
        this.ownerActivity = churchesNearActivity2;
        this.binding = churchesNearBinding;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        ChurchesNearActivity churchesNearActivity = this.activity;
        int i = ChurchesNearActivity.DEFAULT_INDEX;
        id.j_2.f("$this_with", churchesNearActivity);
        ChurchesNearActivity churchesNearActivity2 = this.ownerActivity;
        id.j_2.f("this$0", churchesNearActivity2);
        ChurchesNearBinding churchesNearBinding = this.binding;
        id.j_2.f("$this_apply", churchesNearBinding);
        // launch with CoroutineStart.DEFAULT only schedules the load and returns, so emptyImage is
        // set to GONE straight away, before loadChurches has finished.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ChurchesNearCoroutineKt.loadChurches(churchesNearActivity, churchesNearActivity2, continuation));
        ((LottieAnimationView) churchesNearBinding.emptyImage).setVisibility(View.GONE);
    }
}
