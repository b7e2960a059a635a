/*
 * Mirrors the view model's loading flag onto the pull-to-refresh spinner, showing it while the
 * flag is true and hiding it while false.
 */
package com.selretix.mcrp.activities;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ui.binding.ChurchesNearBinding;

public final class RefreshingHandler extends Lambda implements Function1 {
    public final ChurchesNearBinding binding;

    public RefreshingHandler(ChurchesNearBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean loading = (Boolean) o;
        SwipeRefreshLayout pullRefresh = (SwipeRefreshLayout) this.binding.pullRefresh;
        // Unboxing needs a non-null value; ChurchesNearActivity and ChurchListObserver set only
        // TRUE or FALSE.
        pullRefresh.setRefreshing(loading.booleanValue());
        return Unit.INSTANCE;
    }
}
