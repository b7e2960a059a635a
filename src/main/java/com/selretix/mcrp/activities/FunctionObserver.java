/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: onChanged forwards each value to
 * the wrapped function and discards what it returns. Equality and hash code follow the wrapped
 * function, so two adapters around the same function compare equal.
 */
package com.selretix.mcrp.activities;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    /**
     * HymnListConsumer is itself a Function1, so it is stored as the delegate unchanged.
     */
    public FunctionObserver(HymnListConsumer hymnListConsumer) {
        this.function = hymnListConsumer;
    }

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        result = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        return result;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
