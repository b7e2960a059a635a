/*
 * Shows a list of news items from the API in a RecyclerView, with a shimmer placeholder and
 * pull-to-refresh. onCreate checks each required child view in turn and builds the binding. It
 * then sets up preferences and the API client, and either calls loadNews, shows an error dialog or
 * shows an offline snackbar, depending on connectivity and the "has_subbed" flag. loadNews runs
 * the request on the IO dispatcher and switches to Main to end the loading state and attach a
 * fresh adapter. sharedPreferences and apiService are set in onCreate before the refresh listener
 * is registered, because loadNews reads both.
 */
package com.selretix.mcrp.activities

import app.adapters.NewsAdapter
import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiService
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.selretix.church.R
import ui.binding.ShimmerRefreshBinding
import dialogs.MessageDialog
import app.model.DataItem
import transitions.ActivityTransitions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import display.EdgeToEdgeHelper
import app.location.ApiClients
import app.location.MessageDialogs
import app.location.NetworkUtils

class AllNewsActivity : AppCompatActivity() {
    private lateinit var binding: ShimmerRefreshBinding
    private var apiService: ApiService? = null
    lateinit var sharedPreferences: SharedPreferences
    private var newsList: MutableList<DataItem>? = null

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_all_news, null, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.news_recycler
        // The checks are nested so that missingId names whichever view fails first; e.g. if
        // news_recycler and news_refresh exist but news_shimmer does not, missingId is
        // news_shimmer when control falls through to the throw.
        if (ActivityTransitions.findChildViewById(view, R.id.news_recycler) as RecyclerView? != null) {
            missingId = R.id.news_refresh
            val newsRefresh = ActivityTransitions.findChildViewById(view, R.id.news_refresh) as SwipeRefreshLayout?
            if (newsRefresh != null) {
                missingId = R.id.news_shimmer
                val newsShimmer = ActivityTransitions.findChildViewById(view, R.id.news_shimmer) as ShimmerRecyclerView?
                if (newsShimmer != null) {
                    missingId = R.id.top_bar
                    if (ActivityTransitions.findChildViewById(view, R.id.top_bar) as RelativeLayout? != null) {
                        // top_bar is only checked for presence and is not kept in the binding.
                        val root = view as RelativeLayout
                        binding = ShimmerRefreshBinding(root, newsRefresh, newsShimmer)
                        setContentView(root)
                        try {
                            // A failure to lock the orientation is swallowed, so the screen still
                            // opens.
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        } catch (ignored: Exception) { }

                        sharedPreferences =
                            getSharedPreferences("com.selretix.church.mcrp.shprfs", MODE_PRIVATE)

                        // The result of this call is discarded; the check that decides what
                        // happens comes further down.
                        NetworkUtils.isConnected(this)
                        // This is set before the refresh listener exists, so a pull can never call
                        // loadNews before apiService is assigned.
                        apiService = ApiClients.createStrapiClient(this).create(ApiService::class.java)
                        EdgeToEdgeHelper.apply(this, -1, -1)

                        // Each pull calls loadNews again, which builds a new list and adapter on
                        // success.
                        binding.refresh.setOnRefreshListener { loadNews() }

                        if (NetworkUtils.isConnected(this)) {
                            // A missing key reads as true, so news loads when the flag was never
                            // written.
                            if (sharedPreferences.getBoolean("has_subbed", true)) {
                                loadNews()
                            } else {
                                try {
                                    val builder = MessageDialog.Builder()
                                    val themeResId = builder.themeResId
                                    builder.context = this
                                    builder.cancelable = false
                                    builder.type = 2
                                    builder.message = "☹️ An error occurred."
                                    // A themeResId of zero selects the context-only constructor;
                                    // any other value is passed on as the dialog theme.
                                    val dialog = if (themeResId == 0) {
                                        MessageDialog(builder.context)
                                    } else {
                                        MessageDialog(builder.context, themeResId)
                                    }
                                    dialog.setOnDismissListener(null)
                                    dialog.builder = builder
                                    dialog.show()
                                } catch (ignored: Exception) { }
                            }
                        } else {
                            MessageDialogs.showOfflineSnackbar(this)
                        }
                        // Returning here skips the throw below, which runs only when one of the
                        // nested view checks fails.
                        return
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the message says which
        // view is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The flag is checked again on every call because this is also the refresh callback, not only
     * the first load from onCreate.
     */
    fun loadNews() {
        try {
            if (sharedPreferences.getBoolean("has_subbed", true)) {
                // A new scope is made per call. Exceptions inside the coroutine go to
                // NetworkUtils.exceptionHandler; the surrounding try covers only the launch
                // itself.
                CoroutineScope(Dispatchers.IO + NetworkUtils.exceptionHandler).launch {
                    // This is null when apiService is null, and the !! below then throws inside
                    // the coroutine.
                    val newsResponse = apiService?.getNews()

                    withContext(Dispatchers.Main) {
                        // Any answer, an error status or an empty list too, ends the loading state.
                        binding.shimmerList.visibility = View.GONE
                        binding.refresh.isRefreshing = false
                        val response = newsResponse!!
                        if (response.isSuccessful) {
                            val body = response.body()
                            // An empty data list leaves the adapter and items from the last load
                            // on screen.
                            if (body?.data?.size != 0) {
                                newsList?.clear()

                                val list: List<DataItem> = body!!.data

                                val recyclerView: RecyclerView = findViewById(R.id.news_recycler)
                                recyclerView.setHasFixedSize(true)

                                val linearLayoutManager = LinearLayoutManager(this@AllNewsActivity)
                                // With a reversed layout the last item of the response appears
                                // first; e.g. items A, B, C show top to bottom as C, B, A.
                                linearLayoutManager.reverseLayout = true
                                linearLayoutManager.stackFromEnd = true
                                recyclerView.layoutManager = linearLayoutManager

                                // The adapter gets the empty list, and the items are added in the
                                // same main-thread block, before the RecyclerView's next layout
                                // pass reads them.
                                newsList = ArrayList()
                                recyclerView.adapter = NewsAdapter(this@AllNewsActivity, newsList as ArrayList<DataItem>)
                                (newsList as ArrayList<DataItem>).addAll(list)
                            }
                        }
                    }
                }
            } else {
                try {
                    val builder = MessageDialog.Builder()
                    val themeResId = builder.themeResId
                    builder.context = this
                    builder.cancelable = false
                    builder.type = 2
                    builder.message = "☹️ An error occurred."
                    val dialog = if (themeResId == 0) {
                        MessageDialog(builder.context)
                    } else {
                        MessageDialog(builder.context, themeResId)
                    }
                    dialog.setOnDismissListener(null)
                    dialog.builder = builder
                    dialog.show()
                } catch (ignored: Exception) { }
            }
        } catch (ignored: java.lang.Exception) { }
    }

    /**
     * finish runs first, then the exit transition is applied, and then super handles the press.
     */
    override fun onBackPressed() {
        finish()
        ActivityTransitions.applyExit(this)
        super.onBackPressed()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
