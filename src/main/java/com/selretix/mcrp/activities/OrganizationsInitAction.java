/*
 * Wraps a call to OrganizationsActivity.fetchOrganizations for the held activity as a no-argument
 * Kotlin function, so the fetch can be passed on and run later; each invoke repeats the fetch and
 * returns Unit.
 */
package com.selretix.mcrp.activities;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class OrganizationsInitAction extends Lambda implements Function0 {
    public final OrganizationsActivity activity;

    public OrganizationsInitAction(OrganizationsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        OrganizationsActivity.fetchOrganizations(this.activity);
        return Unit.INSTANCE;
    }
}
