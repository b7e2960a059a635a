/*
 * Portrait-only guest home screen: it binds the layout, wires the buttons, and renders
 * GuestViewModel state into a reading card, a login button and three horizontal lists (news,
 * events, tools). onCreate runs the view model checks, starts an in-app update check, and observes
 * a boolean from SessionViewModel. That boolean either loads guest data, shows an error dialog, or
 * shows the offline layout with a retry snackbar that reloads through ReloadDataAction. Each state
 * emission rebuilds the list layout managers and submits any non-empty list; the first non-empty
 * news list starts a repeating timer whose task calls refreshNews. onResume repeats the checks,
 * and onDestroy unregisters the update listener and cancels the timer.
 */
package com.selretix.mcrp.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.adapters.EvaToolsAdapter
import app.adapters.EventsAdapter
import app.adapters.GuestNewsAdapter
import base.BaseActivity
import dialogs.MessageDialog
import app.guest.viewmodel.GuestViewModel
import app.location.PageIndicatorDecoration
import app.location.SessionViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.selretix.church.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.binding.GuestActivityBinding
import java.util.Timer

class GuestActivity : BaseActivity() {

    /**
     * Set on the first back press and cleared by a delayed post 2000 ms later; a second press
     * while it is still true closes the task.
     */
    private var doubleBackPressed = false
    private lateinit var backPressedCallback: OnBackPressedCallback

    companion object {
        const val UNUSED_ZERO = 0
    }

    lateinit var binding: GuestActivityBinding
    lateinit var sharedPreferences: SharedPreferences
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * The same instance is registered in onCreate and unregistered in onDestroy, so it has to stay
     * one field value rather than be rebuilt.
     */
    private val appUpdateStateListener = GuestUpdateListener(this)
    /**
     * Counts page indicator decorations on newsRecycler so that only one is added, because the
     * state observer runs on every emission.
     */
    private var decorationCount: Int = 0
    val viewModel by viewModels<GuestViewModel>()
    /**
     * Replaced by a new CustomLinearLayoutManager on every state emission.
     */
    private var layoutManager: CustomLinearLayoutManager? = null
    private val subscriptionViewModel = lazy { SessionViewModel(application) }
    /**
     * Created on first .value access; the same adapter then serves every later emission and
     * refreshNews.
     */
    private val newsAdapter = lazy { GuestNewsAdapter() }
    private val eventsAdapter = lazy { EventsAdapter() }
    private val toolsAdapter = lazy { EvaToolsAdapter() }

    /**
     * Called once from onCreate after binding is assigned. Each click builds a new handler object
     * and forwards the clicked view to it. Pull-to-refresh reloads through populateGuest, and the
     * spinner is only cleared later through state.loading in the state observer.
     */
    private fun setupListeners() {
        binding.guestRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                this,
                R.color.methodist_blue,
            ),
        )
        binding.guestRefresh.setOnRefreshListener {
            viewModel.populateGuest(this)
        }
        binding.viewNewsText.setOnClickListener {
            ClickHandler(3, this).onClick(it)
        }
        binding.loginNearmeButton.setOnClickListener {
            GuestNavClickListener(this, 0).onClick(it)
        }
        binding.shopButton.setOnClickListener {
            app.ui.click.ActionClickListener(4, this).onClick(it)
        }
        binding.loginMhbButton.setOnClickListener {
            MultiActionClickListener2(2, this).onClick(it)
        }

        binding.findServicesButton.setOnClickListener {
            startActivity(Intent(this, FindActivity::class.java))
        }
        binding.ytLink.setOnClickListener {
            GuestStreamClickListener(this, 0).onClick(it)
        }
        binding.fbLink.setOnClickListener {
            app.ui.ClickHandler(3, this).onClick(it)
        }
        binding.twLink.setOnClickListener {
            MultiActionClickListener4(2, this).onClick(it)
        }
        binding.igLink.setOnClickListener {
            Toast.makeText(this, "Coming soon", Toast.LENGTH_SHORT).show()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity", "HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Any exception during setup is printed and swallowed, so the screen can stay open with
        // only the steps before the failure done.
        try {
            super.onCreate(savedInstanceState)
            binding = GuestActivityBinding.inflate(layoutInflater)
            setContentView(binding.root)

            try {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                // sharedPreferences must be assigned here, because updateWblToday below, the
                // session observer and onResume all read it.
                sharedPreferences = getSharedPreferences("com.selretix.church.mcrp.shprfs", MODE_PRIVATE)
            } catch (_: Exception) {}

            setupListeners()
            viewModel.checkLogged(this)
            viewModel.checkTodayContinuation()
            // Runs after sharedPreferences is set; if that assignment failed, this line throws and
            // the outer catch ends the rest of setup.
            viewModel.updateWblToday(this@GuestActivity, sharedPreferences)

            // Looks for an immediate in-app update, first off the main thread and then again on it.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    viewModel
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder()
                            .detectDiskReads()
                            .detectDiskWrites()
                            .detectNetwork()
                            .penaltyLog()
                            .permitAll()
                            .build(),
                    )

                    appUpdateManager = AppUpdateManagerFactory.create(this@GuestActivity)

                    // The callback runs only on a successful task, so a failed query shows
                    // nothing. Both conditions must hold: for example, an available update that
                    // allows only the flexible type starts no flow.
                    appUpdateManager.appUpdateInfo
                        .addOnSuccessListener { appUpdateInfo ->
                            val isUpdateAvailable =
                                appUpdateInfo.updateAvailability() ==
                                    UpdateAvailability.UPDATE_AVAILABLE
                            val isImmediateAllowed =
                                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                            if (isUpdateAvailable && isImmediateAllowed) {
                                appUpdateManager.startUpdateFlow(
                                    appUpdateInfo,
                                    this@GuestActivity,
                                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
                                )
                            }
                        }
                    appUpdateManager.registerListener(appUpdateStateListener)
                }

                // This manager replaces the one made on the IO thread, so it is the instance that
                // onDestroy unregisters from.
                appUpdateManager = AppUpdateManagerFactory.create(this@GuestActivity)

                appUpdateManager.appUpdateInfo
                    .addOnSuccessListener { appUpdateInfo ->
                        val isUpdateAvailable =
                            appUpdateInfo.updateAvailability() ==
                                UpdateAvailability.UPDATE_AVAILABLE
                        val isImmediateAllowed =
                            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                        if (isUpdateAvailable && isImmediateAllowed) {
                            appUpdateManager.startUpdateFlow(
                                appUpdateInfo,
                                this@GuestActivity,
                                AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
                            )
                        }
                    }
                appUpdateManager.registerListener(appUpdateStateListener)
            }

            // When the value is true and has_subbed is false, a non-cancelable error dialog
            // appears. When it is true and has_subbed is true or missing, guest data loads and the
            // offline layout hides. When it is false, the offline layout shows, the login button
            // hides and a retry snackbar reloads data.
            subscriptionViewModel.value.observe(this) {
                if (it) {
                    // The default of true means a missing key counts as subscribed and takes the
                    // loading branch.
                    if (!sharedPreferences.getBoolean("has_subbed", true)) {
                        try {
                            MessageDialog.Builder()
                                .apply {
                                    context = this@GuestActivity
                                    cancelable = false
                                    message = "☹️ An error occurred."
                                    type = 2
                                }
                                .build()
                                .show()
                        } catch (_: Exception) {}
                    } else {
                        viewModel.populateGuest(this@GuestActivity)
                        binding.offlineLayout.visibility = View.GONE
                    }
                } else {
                    binding.offlineLayout.visibility = View.VISIBLE
                    binding.loginButton.visibility = View.GONE
                    app.location.MessageDialogs.showRetrySnackbar(this@GuestActivity, ReloadDataAction(this@GuestActivity))
                }
            }

            backPressedCallback =
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (doubleBackPressed) {
                            this@GuestActivity.finishAndRemoveTask()
                        } else {
                            doubleBackPressed = true
                            Toast.makeText(
                                this@GuestActivity,
                                "Press back again to CLOSE app",
                                Toast.LENGTH_LONG,
                            ).show()
                        }
                        // Each press posts its own reset. Presses at 0 ms and 1500 ms close the
                        // task; presses at 0 ms and 2500 ms only show the toast again.
                        Handler(mainLooper).postDelayed(
                            {
                                doubleBackPressed = false
                            },
                            2000,
                        )
                    }
                }
            // Tied to this activity's lifecycle, so the dispatcher uses the callback only while
            // the activity is started.
            onBackPressedDispatcher.addCallback(this, backPressedCallback)

            val edit = sharedPreferences.edit()
            sharedPreferences.getBoolean("isDarkModeOn", true)

            // Everything inside reruns on each emission, so layout managers are rebuilt and lists
            // resubmitted every time.
            viewModel.state.observe(this) { state ->
                with(binding) {
                    with(guestReadingCard) {
                        if (state.guestReadingVisible) this.visibility = View.VISIBLE
                        else this.visibility = View.GONE
                    }
                    weekThemeText.text = state.weekTheme
                    versesText.text = state.verses
                    with(newsRecycler) {
                        setHasFixedSize(true)
                        // A fresh manager is made per emission; stackFromEnd anchors the
                        // horizontal list to its last item.
                        this@GuestActivity.layoutManager = CustomLinearLayoutManager(this@GuestActivity)
                        this@GuestActivity.layoutManager?.isItemPrefetchEnabled = true
                        this@GuestActivity.layoutManager?.orientation = RecyclerView.HORIZONTAL
                        this@GuestActivity.layoutManager?.stackFromEnd = true
                        this.layoutManager = this@GuestActivity.layoutManager
                    }
                    with(eventsRecycler) {
                        setHasFixedSize(true)
                        val eventsLayoutManager =
                            LinearLayoutManager(this@GuestActivity).apply {
                                isItemPrefetchEnabled = true
                                stackFromEnd = true
                                orientation = RecyclerView.HORIZONTAL
                            }
                        this.layoutManager = eventsLayoutManager
                    }
                    with(evangRecycler) {
                        layoutManager = LinearLayoutManager(
                            this@GuestActivity,
                            RecyclerView.HORIZONTAL,
                            false,
                        )
                        // The tools adapter is attached on every emission; the news and events
                        // adapters are attached only once their lists are non-empty.
                        adapter = toolsAdapter.value
                    }
                    with(loginButton) {
                        text = state.title
                        // The handler depends on the text just set from state.title. Only the
                        // exact string "⛪ MY SOCIETY" picks GuestNavClickListener; any other title
                        // picks GuestStreamClickListener.
                        setOnClickListener(
                            if (text == "⛪ MY SOCIETY") View.OnClickListener {
                                GuestNavClickListener(this@GuestActivity, 1).onClick(it)
                            } else View.OnClickListener {
                                GuestStreamClickListener(this@GuestActivity, 1).onClick(it)
                            },
                        )
                    }
                    todayDate.text = state.todayDate
                    val news = state.news
                    // With empty news, the shimmer placeholder and the news link keep their
                    // previous visibility.
                    if (news.isNotEmpty()) {
                        newsAdapter.value.differ.submitList(news)
                        shimmerContainer.root.visibility = View.GONE
                        viewNewsText.visibility = View.VISIBLE
                        // The refresh spinner takes state.loading only inside a non-empty list
                        // branch. If news, events and evang are all empty, it is left as it was.
                        guestRefresh.isRefreshing = state.loading
                        newsRecycler.adapter = newsAdapter.value
                        val linearSnapHelper = LinearSnapHelper()

                        linearSnapHelper.run {
                            // attachToRecyclerView throws IllegalStateException if another fling
                            // listener is already set. So a new helper is made each emission but
                            // is attached only the first time.
                            if (newsRecycler.onFlingListener == null) {
                                attachToRecyclerView(newsRecycler)
                            }
                        }

                        if (decorationCount == 0) {
                            newsRecycler.addItemDecoration(PageIndicatorDecoration())
                            decorationCount++
                        }

                        // At most one timer per activity, because timerStarted is never reset.
                        // With a delay and period of 10000 ms, it fires at 10 s, 20 s, 30 s and so
                        // on. Timer runs off the main thread, so GuestBindingRefreshTask posts the
                        // adapter work (refreshNews) to the news list.
                        if (!timerStarted) {
                            timerStarted = true
                            newsTimer = Timer().apply { schedule(GuestBindingRefreshTask(this@GuestActivity), 10000, 10000) }
                        }
                    }
                    // Runs on every emission, even when the news list is empty.
                    newsAdapter.value.notifyDataSetChanged()
                    val events = state.events
                    // As with news, an empty events list leaves the events shimmer visible and no
                    // adapter attached.
                    if (events.isNotEmpty()) {
                        eventsAdapter.value.differ.submitList(events)
                        shimmerEvents.visibility = View.GONE
                        eventsRecycler.adapter = eventsAdapter.value
                        guestRefresh.isRefreshing = state.loading
                        eventsAdapter.value.notifyDataSetChanged()
                    }

                    val evang = state.tools
                    // The tools adapter is already attached above, so this branch only submits
                    // data, hides the shimmer and redraws.
                    if (evang.isNotEmpty()) {
                        toolsAdapter.value.differ.submitList(evang)
                        shimmerEvang.visibility = View.GONE
                        guestRefresh.isRefreshing = state.loading
                        toolsAdapter.value.notifyDataSetChanged()
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * On first launch both onCreate and onResume run these checks, so each runs twice on start.
     * This needs sharedPreferences to be assigned already.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkLogged(this@GuestActivity)
        viewModel.checkTodayContinuation()
        viewModel.updateWblToday(
            this@GuestActivity,
            sharedPreferences,
        )
    }

    /**
     * Adds no members of its own to LinearLayoutManager.
     */
    inner class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context)

    /**
     * Resubmits the differ's current list; AsyncListDiffer ignores the same list instance, so the
     * redraw comes from notifyDataSetChanged. An empty list does nothing.
     */
    fun refreshNews() {
        val n = newsAdapter.value.differ.currentList
        if (n.isNotEmpty()) {
            newsAdapter.value.differ.submitList(n)
            newsAdapter.value.notifyDataSetChanged()
        }
    }

    /**
     * Set once the news timer starts, so at most one timer is made per activity.
     */
    private var timerStarted: Boolean = false

    /** The news timer, kept so that onDestroy can cancel it. */
    private var newsTimer: Timer? = null

    /**
     * Only delegates to the superclass.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered during the in-app update check in onCreate, if that
        // check got as far as making the manager.
        if (::appUpdateManager.isInitialized) appUpdateManager.unregisterListener(appUpdateStateListener)
        // Stops the news timer, which would otherwise keep firing for this closed screen.
        newsTimer?.cancel()
    }
}
