/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, forwarding each changed value to
 * the function. Equality and hash code follow the wrapped function, so two wrappers around the
 * same function object count as the same observer.
 */
package com.selretix.mcrp.activities;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object p0) {
        function.invoke(p0);
    }

    @Override
    public final boolean equals(Object other) {
        // Only another Observer that is also a FunctionAdapter can match, and the delegates are
        // compared with null-safe equals.
        return (other instanceof Observer) && (other instanceof FunctionAdapter)
                && Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return function;
    }
}
