package com.selretix.mcrp.activities;

import android.view.View;
import android.widget.RelativeLayout;

import ui.binding.PaymentRecordsBinding;
import app.location.MessageDialogs;
import app.location.NetworkUtils;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * ConnectivityHandler
 *
 * <p>Handles connectivity changes on the payment records screen and loads the
 * payment records when a connection is available.</p>
 */
public final class ConnectivityHandler extends Lambda implements Function1 {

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
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
            CoroutineExceptionHandler key = NetworkUtils.exceptionHandler;
            // The coroutine context joins the main dispatcher with NetworkUtils.exceptionHandler.
            CoroutineContext ctx = mainDispatcher.plus(key);

            ((RelativeLayout) it.offlineLayout).setVisibility(View.GONE);
            // A new scope is built for each connected emission, so every true value starts another
            // load.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(ctx), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaymentRecordsLoadCoroutine(it, vb, null));
        }
        else {

            // Show offline message if not connected to the internet
            MessageDialogs.instance.showOfflineSnackbar(vb);
            RelativeLayout offlineLayout = (RelativeLayout) it.offlineLayout;
            // When disconnected, the snackbar and the offline layout are shown.
            offlineLayout.setVisibility(View.VISIBLE);

        }
        return Unit.INSTANCE;

    }
}
