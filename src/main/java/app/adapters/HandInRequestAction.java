/*
 * Runs a join request for one organization. When invoked, it shows a progress dialog on the
 * adapter's context and launches ReqToJoinCoroutineKt.reqToJoin on the IO dispatcher with the
 * adapter, the organization id and that dialog.
 */
package app.adapters;

import android.app.ProgressDialog;
import android.content.Context;

import app.location.NetworkUtils;
import app.model.OrgsRespBody.OrganizationItem;
import com.selretix.church.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class HandInRequestAction extends Lambda<Unit> implements Function0<Unit> {
    public final OrganizationJoinAdapter adapter;
    public final OrganizationItem organization;

    public HandInRequestAction(OrganizationJoinAdapter organizationJoinAdapter, OrganizationItem organizationItem) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.adapter = organizationJoinAdapter;
        this.organization = organizationItem;
    }

    @Override
    public Unit invoke() {
        // The id is read here, at invoke time, and passed by value to the coroutine.
        String id = this.organization.getId();
        OrganizationJoinAdapter joinAdapter = this.adapter;
        // The adapter sets its context in onCreateViewHolder. It must be set before this runs, or
        // the dialog has no context.
        Context context = joinAdapter.context;
        ProgressDialog dialog = new ProgressDialog(context, R.style.AppCompatAlertDialogStyle);
        // The user cannot dismiss it, so it stays up until code closes it.
        dialog.setCancelable(false);
        dialog.setMessage("Handing in request");
        dialog.show();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Send the join request in the background; the coroutine handles the dialog
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.plus(NetworkUtils.exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ReqToJoinCoroutineKt.reqToJoin(joinAdapter, id, dialog, continuation));
        return Unit.INSTANCE;
    }
}
