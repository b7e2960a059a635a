package com.selretix.mcrp.activities;

import androidx.lifecycle.Observer;
import hd.OneArgFunction;
import id.FunctionAdapter;
import id.Intrinsics;

/**
 * Adapts a one-argument function to a lifecycle Observer.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final OneArgFunction function;

    public FunctionObserver(OneArgFunction function) {
        this.function = function;
    }

    /**
     * Two wrappers are compared by the function they wrap, so a fresh wrapper around the same
     * function matches an observer that is already registered.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof Observer) {
            if (obj instanceof FunctionAdapter) {
                equal = Intrinsics.a(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
            }
        }
        return equal;
    }

    @Override
    public final OneArgFunction getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the wrapped function alone, which keeps it consistent with equals.
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object p) {
        // Each emitted value is passed unchanged to the function.
        this.function.invoke(p);
    }
}
