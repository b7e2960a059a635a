/*
 * Sends a request to add the stored member to an organization and reports the outcome on the main
 * thread. reqToJoin builds a JSON body from shared preferences and the current date, then awaits
 * the api call. On success it shows the member and organization names, on a 401 it shows a login
 * toast, and otherwise it shows the server's error body. Every branch that completes dismisses the
 * progress dialog passed in.
 */
package app.adapters

import android.app.ProgressDialog
import android.content.Context
import android.widget.Toast
import app.location.MessageDialogs
import app.location.NetworkUtils
import com.google.gson.JsonObject
import app.model.OrgJoinRespBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OrganizationJoinAdapter.reqToJoin(organizationId: String, dialog: ProgressDialog) {
    val memberRequestBody = JsonObject()
    // memberId comes from private shared preferences, and "0" is sent when no value is stored.
    memberRequestBody.addProperty("memberId", context.getSharedPreferences("com.selretix.church.mcrp.shprfs", Context.MODE_PRIVATE).getString("memberId", "0"))
    memberRequestBody.addProperty("organizationId", organizationId)
    memberRequestBody.addProperty("positionId", "3fa85f64-5717-4562-b3fc-2c963f66afa6")
    memberRequestBody.addProperty("joinDate", NetworkUtils.currentDate())
    memberRequestBody.addProperty("organizationMemberStatus", "3fa85f64-5717-4562-b3fc-2c963f66afa6")
    val result = api.joinOrganization(memberRequestBody)
    // raw() exposes the underlying HTTP response, which supplies the success flag and the status
    // code.
    val httpResult = result.raw()
    if (httpResult.isSuccessful) {
        // A successful response must carry a non-null body of type OrgJoinRespBody, or this line
        // throws before the dialog is dismissed.
        val body = result.body()!! as OrgJoinRespBody
        // The dialogs and the dismiss touch views, so they switch to Dispatchers.Main whatever
        // dispatcher the request ran on.
        withContext(Dispatchers.Main) {
            MessageDialogs.showMessage(
                context,
                "✅",
                "${body.memberName} ➡️ ${body.organization} ",
                null
            )

            dialog.dismiss()
        }
    } else {
        // A 401 is handled apart from other failures and asks the user to log in again.
        if (httpResult.code == 401) {
            withContext(Dispatchers.Main) {
                Toast.makeText(context, "❌ Authentication failed or expired. Please login again.", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            }
        } else {
            withContext(Dispatchers.Main) {
                dialog.dismiss()
                MessageDialogs.showServerError(result.errorBody(), context)

            }
        }
    }
}
