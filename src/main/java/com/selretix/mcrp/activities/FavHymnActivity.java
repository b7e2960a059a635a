package com.selretix.mcrp.activities;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.church.R;

import kotlin.jvm.internal.Reflection;
import layouts.FavHymnActivityBinding;
import display.EdgeToEdgeHelper;
import app.guest.viewmodel.HymnFavoritesViewModel;

/**
 * Favourite hymns screen. It inflates its layout by hand and throws on the first required view
 * that is missing.
 */
public final class FavHymnActivity extends base.BaseActivity {
    public final ViewModelLazy viewModel;
    public FavHymnActivityBinding binding;
    public final tc.i_2 adapter;

    public FavHymnActivity() {
        // The store, factory and extras are wrapped in providers so none of them is read while the
        // activity is still being constructed. The view model is created on the first getValue().
        FactoryProvider factoryProvider = new FactoryProvider(this);
        this.viewModel = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(HymnFavoritesViewModel.class),
                new StoreProvider(this),
                factoryProvider,
                new ExtrasProvider(this)
        );
        // HymnAdapterSupplier returns a new BookAdapter each time it is invoked.
        this.adapter = new tc.i_2<>(HymnAdapterSupplier.INSTANCE);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached; setContentView below attaches it.
        View viewBinding = getLayoutInflater().inflate(R.layout.activity_bookmarked_hymnal, null, false);
        // i always holds the ID being looked up, so the thrown message names the first missing
        // view. The views are checked in this order: placeholder, layout, recycler, top bar.
        int i = R.id.empty_placeholder;
        TextView emptyPlaceHolder = (TextView) transitions.ActivityTransitions.findChildViewById(viewBinding, R.id.empty_placeholder);

        if (emptyPlaceHolder != null) {
            i = R.id.fave_hymns_layout;
            RelativeLayout faveHymnsLayout = (RelativeLayout) transitions.ActivityTransitions.findChildViewById(viewBinding, R.id.fave_hymns_layout);

            if (faveHymnsLayout != null) {
                i = R.id.fave_hymns_recycler;
                RecyclerView faveHymnsRecycler = (RecyclerView) transitions.ActivityTransitions.findChildViewById(viewBinding, R.id.fave_hymns_recycler);

                if (faveHymnsRecycler != null) {
                    i = R.id.top_bar;
                    RelativeLayout topBar = (RelativeLayout) transitions.ActivityTransitions.findChildViewById(viewBinding, R.id.top_bar);

                    if (topBar != null) {
                        binding = new FavHymnActivityBinding((RelativeLayout) viewBinding, emptyPlaceHolder, faveHymnsLayout, faveHymnsRecycler, topBar, 1);
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(viewBinding.getResources().getResourceName(i)));
                    }
                }else{
                    throw new NullPointerException("Missing required view with ID: ".concat(viewBinding.getResources().getResourceName(i)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(viewBinding.getResources().getResourceName(i)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(viewBinding.getResources().getResourceName(i)));
        }

        setContentView(viewBinding);
        try {
            // Any exception from locking to portrait is swallowed so the screen still opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }

        // After the layout is set, every favorites update is handed to HymnListConsumer through
        // FunctionObserver.
        EdgeToEdgeHelper.apply(this, -1, -1);
        ((HymnFavoritesViewModel) this.viewModel.getValue()).favorites.e(this, new FunctionObserver(new HymnListConsumer(this)));
    }

    public static final int DEFAULT_POSITION = 0;
}
