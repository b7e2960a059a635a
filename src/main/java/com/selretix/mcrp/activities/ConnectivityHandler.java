package com.selretix.mcrp.activities;

import android.view.View;
import android.widget.RelativeLayout;

import ui.binding.PaymentRecordsBinding;
import app.location.MessageDialogs;
import app.location.NetworkUtils;
import contexts.CoroutineContext;
import core.Unit;
import coroutines.Dispatchers;
import coroutines.MainDispatcher;
import coroutines.Scopes;
import functions.OneArgFunction;
import internal.MainDispatcherLoader;
import launcher.CoroutineLauncher;
import runtime.Lambda;
import scheduling.DefaultScheduler;

/**
 * ConnectivityHandler
 *
 * <p>Handles connectivity changes on the payment records screen and loads the
 * payment records when a connection is available.</p>
 */
public final class ConnectivityHandler extends Lambda implements OneArgFunction {

    public final PaymentRecordsActivity activity;
    public final PaymentRecordsBinding binding;

    // Constructor to initialise the ConnectivityHandler
    public ConnectivityHandler(PaymentRecordsActivity activity, PaymentRecordsBinding binding) {
        super(1);
        this.activity = activity;
        this.binding = binding;
    }

    // Function to handle connectivity status changes
    @Override
    public final Object invoke(Object obj) {

        // Unboxing throws NullPointerException on a null emission and ClassCastException on a
        // non-Boolean.
        boolean connected = ((Boolean) obj);
        PaymentRecordsBinding it = binding;
        PaymentRecordsActivity vb = activity;

        if (connected) {

            // Fetch payment records if connected to the internet
            DefaultScheduler defaultDispatcher = Dispatchers.DEFAULT;
            MainDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
            NetworkUtils.AppDispatcherKey key = NetworkUtils.dispatcher;
            // The coroutine context joins the main dispatcher with NetworkUtils.dispatcher.
            CoroutineContext ctx = CoroutineContext.Element.DefaultImpls.plus(mainDispatcher, key);

            // A new scope is built for each connected emission, so every true value starts another
            // load.
            CoroutineLauncher.launch(Scopes.scopeOf(ctx), null, 0, new PaymentRecordsLoadCoroutine(it, vb, null), 3);
        }
        else {

            // Show offline message if not connected to the internet
            MessageDialogs.instance.showOfflineSnackbar(vb);
            RelativeLayout offlineLayout = (RelativeLayout) it.offlineLayout;
            // When disconnected, the snackbar is shown and the offline layout is hidden.
            offlineLayout.setVisibility(View.GONE);

        }
        return Unit.INSTANCE;

    }
}
