/*
 * Routes clicks from several screens through one when-branch on kind, each branch casting target
 * to what it needs and acting at once: running a handler, flipping password masking, enabling an
 * input, checking location access before opening the nearby-churches screen, gating the books
 * screen on a stored flag, switching from registration to login, registering a guest in the
 * background, or saving the current hymn as a favorite. No state is kept between clicks; every
 * branch reads what it needs from target at click time.
 */
package app.ui.click

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.data.HymnFav
import app.location.NetworkUtils
import app.model.RegisterGuestBody
import dialogs.MessageDialog
import transitions.ActivityTransitions
import com.google.android.material.snackbar.Snackbar
import com.selretix.church.R
import com.selretix.mcrp.activities.BooksActivity
import com.selretix.mcrp.activities.ChurchesNearActivity
import com.selretix.mcrp.activities.EditMemOrgActivity
import com.selretix.mcrp.activities.FindActivity
import com.selretix.mcrp.activities.GuestActivity
import com.selretix.mcrp.activities.LocationSettingsDialogListener
import com.selretix.mcrp.activities.LoginGuestActivity
import com.selretix.mcrp.activities.RegisterGuestActivity
import com.selretix.mcrp.activities.SongActivity
import com.selretix.mcrp.activities.registerGuestCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One listener serves several screens. `kind` selects the action and `target` must be the type
 * that branch casts to, or the cast throws ClassCastException. Any `kind` outside 0 to 6 is
 * treated as a SongActivity.
 */
class ActionClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * The clicked view v is only used by the favorites branch, as the anchor for its Snackbar.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val handler = target as ScreenActionHandler
                handler.performAction()
            }

            1 -> { // toggle password visibility
                val h = target as PasswordToggleHolder
                h.editText?.apply {
                    // The cursor position is saved before the masking changes so it can be put
                    // back afterwards.
                    val pos = selectionEnd

                    // A masked field is unmasked by clearing the method; any other state,
                    // including no method, becomes masked.
                    if (h.editText?.transformationMethod is PasswordTransformationMethod) {
                        transformationMethod = null
                    }else{
                        transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                    // selectionEnd is -1 when the field has no selection, so only a real position
                    // is restored.
                    if (pos >= 0) setSelection(pos)
                    h.refreshToggleState()
                }
            }

            2 -> { // EditMemOrgActivity
                val act = target as EditMemOrgActivity
                act.binding.firstInputLayout.setEnabled(true)
            }

            3 -> { // FindActivity
                val act = target as FindActivity
                // Both coarse and fine location must be granted to reach the provider check; if
                // either is missing the else branch runs.
                if (ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED) {

                    val manager = act.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    var gpsEnabled = false
                    var networkEnabled = false
                    // Each provider check has its own try, so a throwing check leaves that
                    // provider counted as off while the other can still be read.
                    try { gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) } catch (e: Exception) { e.printStackTrace() }
                    try { networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) } catch (e: Exception) { e.printStackTrace() }
                    // One enabled provider is enough, e.g. GPS off and network on still opens
                    // ChurchesNearActivity, and the return skips the dialog.
                    if (gpsEnabled || networkEnabled) {
                        val intent = Intent(act, ChurchesNearActivity::class.java)
                        act.startActivity(intent)
                        act.overridePendingTransition(R.anim.animate_in_out_enter, R.anim.animate_in_out_exit)
                        return
                    }

                    // Reached only when both providers are off; the single Enable button is wired
                    // to LocationSettingsDialogListener with act and 0.
                    MessageDialog.Builder().run {
                        context = act
                        type = 2
                        title = "Location"
                        message = "\nYour location has been turned off in the settings\n"
                        cancelable = true
                        val buttonTextColor = Color.parseColor("#ffffff")
                        val buttonBgColor = Color.parseColor("#0d58a1")
                        buttons.add(MessageDialog.DialogButton(context, "Enable", buttonTextColor, buttonBgColor, 4, LocationSettingsDialogListener(act, 0)))
                        // a theme of 0 means the dialog's default theme
                        val dialog = if (themeResId == 0) MessageDialog(context) else MessageDialog(context, themeResId)
                        dialog.setOnDismissListener(null)
                        dialog.builder = this
                        dialog.show()
                    }
                } else {
                    try {
                        // Only fine location is re-checked and requested here, so a click where
                        // fine is granted but coarse is not requests nothing.
                        if (ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                // Both rationale outcomes send the same request with code 1, which
                                // is the code act receives with the permission result.
                                ActivityCompat.requestPermissions(act, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
                            } else {
                                ActivityCompat.requestPermissions(act, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
                            }
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }

            4 -> { // GuestActivity
                val act = target as GuestActivity

                // The default of true means a missing has_subbed key counts as subscribed and
                // opens BooksActivity.
                if (act.sharedPreferences.getBoolean("has_subbed",true)) {
                    val intent = Intent(act, BooksActivity::class.java)
                    act.startActivity(intent)
                    ActivityTransitions.applyTransition(act)
                } else {
                    // Any failure building or showing the error dialog is swallowed, so the click
                    // then shows nothing.
                    try {
                        MessageDialog.Builder().run {
                            val theme = themeResId
                            context = act
                            cancelable = false
                            type = 2
                            message = "\u2639\ufe0f An error occurred."
                            val dialog = if (theme == 0) MessageDialog(context) else MessageDialog(context, theme)
                            dialog.setOnDismissListener(null)
                            dialog.builder = this
                            dialog.show()
                        }
                    } catch (_: Exception) {
                    }
                }
            }

            5 -> { // RegisterGuestActivity
                val act = target as RegisterGuestActivity
                // finish only marks the activity to close, so the following startActivity on it
                // still opens the login screen.
                act.finish()
                act.startActivity(Intent(act, LoginGuestActivity::class.java))
            }

            6 -> { // RegisterGuestActivity → register the guest, then the OTP screen
                val act = target as RegisterGuestActivity
                val b = act.binding
                NetworkUtils.hideKeyboard(act)
                // Field text is read here on the main thread before switching to IO; list order
                // fixes the indexes used below, and the !! throws if any layout has no EditText.
                val text = listOf(b.regFname, b.regLname, b.regPhone, b.regEmail, b.resetPassword).map { it.editText!!.text.toString().trim() }
                // A new scope is made on each click and is not tied to act's lifecycle; exceptions
                // in the registration go to NetworkUtils.exceptionHandler.
                CoroutineScope(Dispatchers.IO + NetworkUtils.exceptionHandler).launch {
                    registerGuestCoroutine(act, RegisterGuestBody(firstName = text[0], lastName = text[1],
                        phone = text[2], email = text[3], password = text[4]))
                }
            }

            else -> { // SongActivity → add to favorites
                val act = target as SongActivity
                NetworkUtils.hideKeyboard(act)
                val vm = act.viewModel
                // current and details read the same state value, and either !! throws if the state
                // is still null.
                val current = vm.hymnState.value!!
                val details = vm.hymnState.value!!
                val hymnId = current.hymnId
                val fav = HymnFav(hymnId, details.hymnSubtitle, details.hymnType, details.hymnNumber)
                vm.favDb.value.getHymnDao().insert(fav)
                // A copied state with isFavorite set is assigned back rather than changed in
                // place, so the change is published as a new value.
                vm.hymnState.value = vm.hymnState.value?.copy(isFavorite = true)
                Snackbar.make(v, "You have added this to your favorites", Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
