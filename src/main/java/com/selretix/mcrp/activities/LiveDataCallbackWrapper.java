package com.selretix.mcrp.activities;

import androidx.lifecycle.Observer;

import java.util.Objects;

/**
 * Equality and hash follow the wrapped handler, so two wrappers around one handler count as the
 * same observer.
 */
public final class LiveDataCallbackWrapper implements Observer<Object>, id.f_2 {
    public final hd.l_2 handler;

    public LiveDataCallbackWrapper(LoginStateHandler handler) {
        this.handler = handler;
    }

    @Override
    public final hd.l_2 a() {
        return handler;
    }

    @Override
    public final void onChanged(Object obj) {
        handler.n(obj);
    }

    @Override
    public final boolean equals(Object other) {
        boolean retValue = false;
        // Any observer that also exposes a handler is equal when the handlers are equal.
        if ((other instanceof Observer) && (other instanceof id.f_2)) {
            retValue = Objects.equals(handler, ((id.f_2) other).a());
        }
        return retValue;
    }

    @Override
    public final int hashCode() {
        return handler.hashCode();
    }
}
