/*
 * Continuation used by LoginActivity's validateAndLogin. On resume it stores the result and hands
 * itself to a new ValidateAndLoginCoroutine.
 */
package com.selretix.mcrp.activities;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.selretix.mcrp.activities.LoginActivity", f = "LoginActivity.kt", l = { 126 }, m = "validateAndLogin")
public final class LoginValidateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoginActivity activity;

    public LoginValidateContinuation(LoginActivity loginActivity, Continuation<Object> continuation) {
        super(continuation);
        this.activity = loginActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set and the other bits are kept. The activity is passed with
        // null for the two remaining constructor arguments.
        this.label |= Integer.MIN_VALUE;

        return new ValidateAndLoginCoroutine(this.activity, null, null).invoke(this);
    }
}
