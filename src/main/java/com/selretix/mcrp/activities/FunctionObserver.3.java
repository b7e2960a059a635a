package com.selretix.mcrp.activities;

import androidx.lifecycle.Observer;

public final class FunctionObserver implements Observer, id.f_2 {
    public final hd.l_2 function;

    public FunctionObserver(DashboardViewCreatedJob.SubscriptionCheckHandler handler) {
        this.function = handler;
    }

    @Override
    public final hd.l_2 a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every change is forwarded to the handler unfiltered, null included.
        this.function.n(obj);
    }

    /**
     * Two observers are equal when they wrap the same function, so wrapping one handler twice
     * counts as a duplicate.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if ((obj instanceof Observer) && (obj instanceof id.f_2)) {
            result = id.j_2.a(this.function, ((id.f_2) obj).a());
        }
        return result;
    }

    /**
     * This matches equals by hashing only the wrapped function.
     */
    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
