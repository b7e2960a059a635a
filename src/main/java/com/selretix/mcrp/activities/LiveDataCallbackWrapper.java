/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each changed value to the
 * wrapped OfflineSnackbarHandler.
 */
package com.selretix.mcrp.activities;

import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class LiveDataCallbackWrapper implements Observer<Object>, FunctionAdapter {
    public final Function1 handler;

    public LiveDataCallbackWrapper(OfflineSnackbarHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return handler;
    }

    @Override
    public final void onChanged(Object obj) {
        handler.invoke(obj);
    }

    /**
     * Two wrappers are equal when they delegate to equal functions, and hashCode uses the same
     * delegate, keeping the two methods consistent.
     */
    @Override
    public final boolean equals(Object other) {
        boolean retValue = false;
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            retValue = Objects.equals(handler, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return retValue;
    }

    @Override
    public final int hashCode() {
        return handler.hashCode();
    }
}
