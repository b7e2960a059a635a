/*
 * A no-argument Kotlin function that reads the OrganizationsActivity's token at each call and
 * returns a new OrganizationJoinAdapter for it.
 */
package com.selretix.mcrp.activities;

import app.adapters.OrganizationJoinAdapter;

/**
 * Supplies an OrganizationJoinAdapter built from the activity's token.
 */
public final class OrganizationJoinAdapterSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final OrganizationsActivity activity;

    public OrganizationJoinAdapterSupplier(OrganizationsActivity organizationsActivity) {
        super(0);
        this.activity = organizationsActivity;
    }

    @Override
    public final Object invoke() {
        // The token is read when invoke runs, not when the function is built, so a token set later
        // is still used.
        OrganizationsActivity organizationsActivity = this.activity;
        String str = organizationsActivity.token;
        // A new adapter is built on every call. A null token ends in a throw instead of returning
        // an adapter.
        if (str != null) {
            return new OrganizationJoinAdapter(str);
        }
        // l always throws UninitializedPropertyAccessException naming "token", so the throw null
        // after it is never reached.
        id.j_2.l("token");
        throw null;
    }
}
