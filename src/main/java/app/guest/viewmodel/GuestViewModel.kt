/*
 * Keeps the guest screen's state in one MutableLiveData of GuestState and fills it from several
 * sources. populateGuest is the main entry: when online and the has_subbed preference allows, it
 * sets loading. It then uses a separate IO scope to fetch news and events, attach a Firebase
 * listener on the ETool node and sync church locations. checkLogged and the two launch helpers
 * update the title and daily cards on viewModelScope. onCleared detaches the tools listener that
 * populateGuest registered.
 */
package app.guest.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapters.EvaToolsAdapter
import app.data.SocietyDao
import dialogs.MessageDialog
import app.location.MessageDialogs
import app.location.NetworkUtils
import app.location.UserPreferences
import app.state.GuestState
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GuestViewModel : ViewModel() {

    /**
     * Seeded with a default GuestState in init. Each update copies the current value with ?., so
     * once the value is null, later copies stay null too.
     */
    val state by lazy { MutableLiveData<GuestState>() }
    val toolsAdapter by lazy { EvaToolsAdapter() }

    // Same instance as [state]
    val liveState: MutableLiveData<GuestState> = state
    private val toolsRef: DatabaseReference = FirebaseDatabase.getInstance().reference.child("ETool")

    lateinit var localSocDBRepo: SocietyDao
    /**
     * Kept so onCleared can detach it; each pass through populateGuest's fetch path stores a new
     * listener here.
     */
    private var toolsListener: ToolsDataListener? = null

    get() { return field }
    set(value) {field = value}

    init {
        state.value = GuestState()
    }

    fun checkLogged(context: Context) {
        viewModelScope.launch {
            val user = UserPreferences.getInstance(context)!!

            // A stored user with a non-null id counts as logged in and gets the society title;
            // otherwise the title prompts login.
            val gres = if (user.getUser().id != null) {
                state.value?.copy(title = "⛪ MY SOCIETY")
            } else {
                state.value?.copy(title = "LOGIN")
            }
            state.value = gres
        }

        println("checking checking \n ${state.value} \n ${liveState.value}")

    }

    /** Sets today's date header (GuestCheckTodayContinuation). */
    fun checkTodayContinuation() {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = GuestCheckTodayContinuation(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Sets the weekly bible reading card from the `wbl` array (UpdateWblTodayContinuation). */
    fun updateWblToday(context: Context, preferences: SharedPreferences) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = UpdateWblTodayContinuation(context, this, preferences, null) as suspend CoroutineScope.() -> Unit)
    }


    fun populateGuest(context: Context) {
        viewModelScope.launch {
            try {

                if (NetworkUtils.isConnected(context)) {
                    state.value = state.value?.copy(loading = true)

                    val sharedPref =
                        context.getSharedPreferences("com.selretix.church.mcrp.shprfs", Context.MODE_PRIVATE)

                    // A missing has_subbed key reads as true, so only an explicit false leads to
                    // the error dialog.
                    if (sharedPref.getBoolean("has_subbed", true)) {

                        // This scope is separate from viewModelScope, so onCleared does not cancel
                        // its work. getEvents only launches its own job and returns, so the
                        // listener setup and the location sync do not wait for events.
                        CoroutineScope(Dispatchers.IO + NetworkUtils.exceptionHandler).launch {

                            FetchNewsCoroutine(context, this@GuestViewModel).run()
                            getEvents(context)

                            try {
                                toolsListener = ToolsDataListener(this@GuestViewModel, context)
                                toolsRef.keepSynced(true)
                                toolsRef.addValueEventListener(toolsListener!!)
                            } catch (e: Exception) {
                                state.value = state.value?.copy(loading = false)
                            }

                            withContext(Dispatchers.IO) {
                                SyncChurchLocations(context, this@GuestViewModel).run()
                            }

                        }

                    } else {
                        try {
                            MessageDialog.Builder()
                                .setContext(context)
                                .setType(2)
                                .setMessage("☹️ An error occurred.")
                                .setCancelable(false)
                                .build()
                                .show()
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    // Offline, the snackbar's retry action clears loading and reruns populateGuest
                    // from the start.
                    MessageDialogs.showRetrySnackbar(context) {
                        state.value = state.value?.copy(loading = false)
                        populateGuest(context)
                    }
                }

            } catch (e: Exception) {
                // This catch only sees failures in this coroutine; errors inside the IO scope go
                // to its exception handler instead.
                e.printStackTrace()
                state.value = state.value?.copy(loading = false)
            }
        }

    }

    override fun onCleared() {
        // Detaches the listener so Firebase stops delivering ETool updates to this view model.
        toolsListener?.let { toolsRef.removeEventListener(it) }
    }

}
