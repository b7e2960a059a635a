/*
 * Reacts to each new church list from the view model by clearing the loading flag, showing either
 * the empty-state animation or the end-of-list text, and handing the list to the activity's lazily
 * created adapter. Clearing loading also stops the pull-to-refresh spinner, since
 * RefreshingHandler observes the same flag.
 */
package com.selretix.mcrp.activities;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

import app.adapters.ChurchLocationAdapter;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ui.binding.ChurchesNearBinding;

final class ChurchListObserver extends Lambda implements Function1 {
    private final ChurchesNearActivity activity;
    private final ChurchesNearBinding binding;

    ChurchListObserver(ChurchesNearActivity activity, ChurchesNearBinding binding) {
        super(1);
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        boolean empty = list == null || list.isEmpty();
        // Null counts as empty. In that case the adapter is emptied and the end-of-list text
        // hidden, so no earlier items stay on screen.
        if (empty) {
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so in each branch exactly one of
            // the animation and the end-of-list text shows.
            activity.getViewModel().getLoading().setValue(Boolean.FALSE);
            ((LottieAnimationView) binding.emptyImage).setVisibility(0);
            ((TextView) binding.eol).setVisibility(8);
            ((ChurchLocationAdapter) activity.adapter.getValue()).differ.submitList(null);
        } else {
            activity.getViewModel().getLoading().setValue(Boolean.FALSE);
            ((LottieAnimationView) binding.emptyImage).setVisibility(8);
            ((TextView) binding.eol).setVisibility(0);
            // The first getValue builds the adapter through AdapterFactory and later calls return
            // that same instance, so the submitted list, the recycler and the notify call all
            // refer to one adapter.
            Lazy adapter = activity.adapter;
            ((ChurchLocationAdapter) adapter.getValue()).differ.submitList(list);
            ((RecyclerView) binding.churchRecycler).setAdapter((ChurchLocationAdapter) adapter.getValue());
            ((ChurchLocationAdapter) adapter.getValue()).notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
