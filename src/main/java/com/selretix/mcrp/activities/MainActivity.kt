package com.selretix.mcrp.activities

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.StrictMode
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.api.ApiService
import base.BaseActivity
import com.selretix.church.R
import ui.binding.ActivityMainBinding
import transitions.ActivityTransitions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.location.UserPreferences
import app.location.NetworkUtils.exceptionHandler as coroutineExceptionHandler

/** <p>The main activity that hosts the navigation drawer and
 * the fragment container.
 * </p> */

class MainActivity : BaseActivity() {

    /**
     * private lateinit var binding: ActivityMainBinding
    - The variable binding of type ActivityMainBinding is lateinit, meaning it will be initialized later.
    - This holds a reference to the ActivityMainBinding object, which represents the binding for the layout of the activity.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * private var onBackPressedCallback: OnBackPressedCallback? = null
      - The variable onBackPressedCallback is a nullable OnBackPressedCallback object.
      - It holds a reference to the callback that will be executed when the user presses the back button.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null

    /**
     * private lateinit var headerView: View
      - The variable headerView is declared as lateinit, meaning it will be initialized later.
      - It holds the header view of the navigation view.
     */
    lateinit var headerView: View

    /**
     * private var sessionRepository: ApiService? = null
      - The variable sessionRepository is a nullable ApiService object.
     */
    var sessionRepository: ApiService? = null

    /**
     * private lateinit var localSharedPref: UserPreferences
      - The variable localSharedPref is declared as lateinit, indicating that it will be initialized later.
      - It provides the locally stored user, whose token and id are read when the activity is created.
     */
    private lateinit var localSharedPref: UserPreferences

    /**
     * private lateinit var sharedPreferences: SharedPreferences
     * - The variable sharedPreferences is declared as lateinit, meaning it will be initialized later.
     * - It's a reference to a SharedPreferences object, which is used for storing and retrieving key-value pairs of data.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * private var sessionJob: Job? = null
      - The variable sessionJob is a nullable Job object.
      - It holds the background coroutine job that loads the session token and user id.
     */
    var sessionJob: Job? = null

    /**
     * private var profileJob: Job? = null
      - The variable profileJob is a nullable Job object, similar to sessionJob,
        holding the background job launched on the IO dispatcher.
     */
    var profileJob: Job? = null

    /**
        private var hasClassAttendance: Boolean = false
         - It's initialized to false.
     */
    var hasClassAttendance: Boolean = false

    /**
        private var hasOrgAttendance: Boolean = false
         - It's initialized to false.
     */
    var hasOrgAttendance: Boolean = false

    /**
     * private var token: String? = null
     * - This variable holds the session token.
     * - It's nullable, meaning it can be null if the token is not yet assigned.
     */
    var token: String? = null

    /**
     * private var userId: String? = null
     * - This variable holds the user ID, typically used to identify the logged-in user.
     * - Like the token, it's nullable, indicating that it can be null if not initialized yet.
     */
    var userId: String? = null

    /**
     * private lateinit var progressDialog: ProgressDialog
     * - This variable holds a reference to a ProgressDialog object.
     * - The ProgressDialog is a UI element used to show a loading or progress spinner, typically used while data is being loaded.
     * - It's declared as lateinit, meaning it will be initialized later.
     */
    lateinit var progressDialog: ProgressDialog


    /**
     * private val initialCode: Int = 0
     * - This constant is initialized to 0.
     */
    companion object {
        const val initialCode = 0
    }


    // Default scale value
    @JvmField val defaultScale = 0.8f


    /** This method inflates and creates the main activity.
     * @param savedInstance the saved state of the activity expressed as a bundle.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        
        // The binding must be inflated before setContentView can use its root as the content view.
        binding = ActivityMainBinding.inflate(layoutInflater)
        // Index 0 is the first header of the navigation view. Assigning it to this non-null field
        // fails if the layout declares no header.
        headerView = binding.navigationView.getHeaderView(0)
        setContentView(binding.root)

        //To prevent activity to be rotate programmatically
        try {
            // Locks the screen to portrait, which is why the SourceLockedOrientationActivity lint
            // is suppressed. Any exception is swallowed, so the activity then keeps its default
            // orientation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (ea: Exception) {
            // Ignored
        }

        // `!!` throws if instance returns null, which ends onCreate before the back callback or
        // the coroutines are set up.
        localSharedPref = UserPreferences.getInstance(this)!!

        // The callback is enabled from the start, so every back press finishes the activity and
        // then plays the close transition from ActivityTransitions.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
                ActivityTransitions.applyExit(this@MainActivity)
            }
        }

        sharedPreferences =
            getSharedPreferences("com.selretix.church.mcrp.shprfs", Context.MODE_PRIVATE)

        // Runs on the Default dispatcher, off the main thread. The intent's "token" extra takes
        // precedence over the stored user's token. If the stored token or id is null, `!!` throws
        // inside the coroutine, and coroutineExceptionHandler receives the exception, so onCreate
        // is not affected.
        sessionJob = CoroutineScope(Dispatchers.Default + coroutineExceptionHandler).launch {
            token = intent.getStringExtra("token")
                ?: localSharedPref.getUser().token!!
            userId = localSharedPref.getUser().id!!
            val bundle = Bundle()
            bundle.putString(
                "token",
                intent.getStringExtra("token")
                    ?: localSharedPref.getUser().token!!
            )
            DashboardFragment().arguments = bundle

        }

        val policy: StrictMode.ThreadPolicy =
            StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        /*
        The following code do the following:
        1- Get the fragment manager.
        2- Start a transaction.
        3- replace the dashFragment.
        4- Commit the transaction.
         */
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, DashboardFragment().apply { arguments = Bundle().apply { putString("token", intent.getStringExtra("token") ?: localSharedPref.getUser().token) } })
            .commit()


    /*
    This line of code ensures that a custom behavior is executed when the user presses the back button in the activity,
    and it's tied to the activity's lifecycle,
    meaning the callback will automatically be removed when the activity is no longer active.
     */
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback!!)

        progressDialog = ProgressDialog(this, R.style.AppCompatAlertDialogStyle)
        // Not cancelable, so the user cannot dismiss the dialog; it stays until code dismisses it.
        progressDialog.setCancelable(false)
        progressDialog.setMessage("Please wait...")
        // The dialog is shown before the IO and Main coroutines are launched.
        progressDialog.show()

        // Neither this launch nor the one on Main waits for sessionJob, so token and userId may
        // still be null when they start.
        profileJob = CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch {
            loadMemberRoles(this@MainActivity)
        }

        // Runs on the main thread, in a separate scope from profileJob, so nothing orders it
        // relative to the IO work.
        CoroutineScope(Dispatchers.Main + coroutineExceptionHandler).launch {
            MainNavigationCoroutine(this@MainActivity).execute()
        }

    }

}
