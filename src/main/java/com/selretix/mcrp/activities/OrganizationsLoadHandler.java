package com.selretix.mcrp.activities;

import app.location.MessageDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * OrganizationsLoadHandler
 *
 * <p>
 * Handles connectivity state changes for OrganizationsActivity: loads the organizations
 * when a connection is available, otherwise shows a retry snackbar.
 * </p>
 */
public final class OrganizationsLoadHandler extends Lambda implements Function1 {

    /** The activity that owns this handler. */
    public final OrganizationsActivity activity;

    /**
     * Constructor.
     *
     * @param activity the OrganizationsActivity instance owning this handler
     */
    public OrganizationsLoadHandler(OrganizationsActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * Invoked when the connectivity LiveData emits a new value.
     *
     * @param obj Boolean, true if connected, false otherwise
     * @return Unit
     */
    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException on a null emission and ClassCastException on a
        // non-Boolean.
        boolean hasInternet = ((Boolean) obj);
        if (hasInternet) {
            OrganizationsActivity.fetchOrganizations(activity);
        } else {
            // When offline, nothing is fetched; the snackbar offers a retry through
            // OrganizationsInitAction.
            activity.prg.dismiss();
            MessageDialogs.instance.showRetrySnackbar(activity, new OrganizationsInitAction(activity));
        }
        // The return value carries no data.
        return Unit.INSTANCE;
    }
}
