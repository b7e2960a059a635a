package app.adapters;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.appcompat.widget.h1_2;

import app.location.NetworkUtils;
import app.model.OrgsRespBody.OrganizationItem;
import com.selretix.church.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import rd.l0_2;

/**
 * A no-argument callback that sends one join request for the given organization. It shows a
 * progress dialog first and hands it to the coroutine, the only code here that holds it
 * afterwards.
 */
public final class HandInRequestAction extends Lambda<Unit> implements Function0<Unit> {
    public final OrganizationJoinAdapter adapter;
    public final OrganizationItem request;

    public HandInRequestAction(OrganizationJoinAdapter organizationJoinAdapter, OrganizationItem organizationItem) {
        super(0);
        this.adapter = organizationJoinAdapter;
        this.request = organizationItem;
    }

    @Override
    public Unit invoke() {
        String id = this.request.getId();
        OrganizationJoinAdapter joinAdapter = this.adapter;
        // This is the context captured when the adapter last created a row.
        Context context = joinAdapter.context;
        ProgressDialog dialog = new ProgressDialog(context, R.style.AppCompatAlertDialogStyle);
        // Back presses and outside taps do not close the dialog while the request runs.
        dialog.setCancelable(false);
        dialog.setMessage("Handing in request");
        dialog.show();
        xd.b_2 dispatcher = l0_2.b;
        // Send the join request in the background; the coroutine handles the dialog
        e1.b_2.y(h1_2.g(dispatcher, dispatcher, NetworkUtils.appDispatcherKey), null, 0, new RequestToJoinCoroutine(joinAdapter, id, dialog, null), 3);
        return Unit.INSTANCE;
    }
}
