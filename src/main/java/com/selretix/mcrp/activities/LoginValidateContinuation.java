package com.selretix.mcrp.activities;

import xc.d_2;
import zc.c_2;
import zc.e_2;

@e_2(c = "com.selretix.mcrp.activities.LoginActivity", f = "LoginActivity.kt", l = { 126 }, m = "validateAndLogin")
public final class LoginValidateContinuation extends c_2 {
    public Object result;
    public int label;
    public final LoginActivity activity;

    public LoginValidateContinuation(LoginActivity loginActivity, d_2<? super LoginValidateContinuation> continuation) {
        super(continuation);
        this.activity = loginActivity;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low 31 bits as they were, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;

        // Re-enters validateAndLogin with this object; the two other arguments are passed as null.
        return LoginActivity.validateAndLogin(this.activity, null, null, this);
    }
}
