/*
 * Continuation for LoginGuestActivity's validateAndLogin, as its DebugMetadata names it.
 * invokeSuspend stores the resumed value in result and re-enters
 * LoginGuestActivity.Companion.performLogin with this object.
 */
package com.selretix.mcrp.activities;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.selretix.mcrp.activities.LoginGuestActivity", f = "LoginGuestActivity.kt", l = { 175, 193 }, m = "validateAndLogin")
public final class LoginGuestValidateContinuation extends ContinuationImpl {
    public Context context;
    public String phone;
    public Object state;
    public Object result;
    public int label;
    public LoginGuestActivity loginGuestActivity;
    public final LoginGuestActivity activity;

    public LoginGuestValidateContinuation(LoginGuestActivity loginGuestActivity, Continuation<Object> continuation) {
        super(continuation);
        this.activity = loginGuestActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its other bits. It then passes this object back
        // to performLogin, with null for the three middle arguments.
        this.label |= Integer.MIN_VALUE;

        return LoginGuestActivity.Companion.performLogin(this.activity, null, null, null, this);
    }
}
