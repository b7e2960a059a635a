/*
 * Lets the user search hymns, canticles and creeds in English and Fante. Each kind is kept in an
 * ArrayList shared with a HymnAdapter and filled from numbered string resources looked up by name.
 * onCreate must run first: it inflates the binding, applies the saved language choice, wires the
 * buttons, creates all six list and adapter pairs and then fills every list. Each edit of
 * editTextTwo (English) or editTextOne (Fante) does one of two things. A blank field reloads the
 * full lists. Otherwise the progress view is shown and a search runnable is posted 10 ms later; it
 * reloads the full list and then calls the search method, which clears it and keeps only matches.
 */
package com.selretix.mcrp.activities

import app.adapters.HymnAdapter
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.selretix.church.R
import base.BaseActivity
import app.location.NetworkUtils
import display.EdgeToEdgeHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.Hymn
import ui.binding.SettingsScreenBinding
import widgets.RecyclerViewHelper
import java.util.ArrayList

class HymnSearchActivity : BaseActivity() {
    var hymnAdapter: HymnAdapter? = null
    private var canticleAdapter: HymnAdapter? = null
    private var creedAdapter: HymnAdapter? = null
    /**
     * Each list is the same instance given to its adapter in onCreate; loaders and searches clear
     * and refill it in place and then call notifyDataSetChanged. The lists stay null until
     * onCreate, so the loaders' !! adds would throw before then, inside their try blocks.
     */
    var hymnList: ArrayList<Hymn>? = null
    var canticleList: ArrayList<Hymn>? = null
    var creedList: ArrayList<Hymn>? = null
    var fanteHymnAdapter: HymnAdapter? = null
    private var fanteCanticleAdapter: HymnAdapter? = null
    private var fanteCreedAdapter: HymnAdapter? = null
    var fanteHymnList: ArrayList<Hymn>? = null
    var fanteCanticleList: ArrayList<Hymn>? = null
    var fanteCreedList: ArrayList<Hymn>? = null
    /**
     * Set in onCreate; the companion loaders also read activity.binding, so it must not be touched
     * before onCreate has run.
     */
    lateinit var binding: SettingsScreenBinding
    /**
     * Kept so onStart can remove the callback it registered on the previous start before adding a
     * new one; without this each restart would add another handler.
     */
    private var backPressCallback: OnBackPressedCallback? = null

    /**
     * Returns true only when every character is an ASCII digit, so "12" is numeric while "1a" and
     * "-3" are not; an empty string returns true because the loop never runs.
     */
    private fun isNumeric(str: String): Boolean {
        val range = '0'..'9'
        for (c in str) {
            if (c !in range) return false
        }
        return true
    }

    /**
     * Rebuilds canticleList from the 22 resources cant1 to cant22, keeping those that match
     * searchTxt. It runs only while editTextTwo is non-empty, checked on the field itself rather
     * than on searchTxt. Called from CanticleSearchRunnable after loadCanticles has filled the
     * full list.
     */
    fun searchCanticles(searchTxt: String) {
        if (binding.editTextTwo.text.toString() != "") {
            canticleList?.clear()
            for (i in 1..22) {
                try {
                    // getIdentifier returns 0 for an unknown name and getString(0) then throws
                    // Resources.NotFoundException; the catch turns that into a toast and returns
                    // before the adapter is notified.
                    val cant = resources.getString(resources.getIdentifier("cant$i", "string", "com.selretix.church"))
                    // && binds tighter than ||, so a canticle matches on its text for any query,
                    // or on its number when the query is all digits; query "2" keeps numbers 2, 12
                    // and 20 to 22, plus any whose text contains 2.
                    if (cant.contains(searchTxt, ignoreCase = true) || isNumeric(
                            searchTxt
                        ) && i.toString().contains(searchTxt)
                    ) {
                        val h = Hymn(i.toString(), cant)
                        canticleList?.add(h)
                    }
                    // Hides the progress view shown by the text watcher; it is set on every pass,
                    // so it disappears once any resource has loaded.
                    binding.progress.visibility = View.GONE
                } catch (e: Exception) {
                    Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
                    return
                }
            }
            canticleAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Same filtering as searchCanticles over the three fantecant resources, guarded by the Fante
     * field editTextOne; called from FanteCanticleSearchRunnable.
     */
    fun searchFanteCanticles(searchTxt: String) {
        if (binding.editTextOne.text.toString() != "") {
            fanteCanticleList?.clear()
            for (i in 1..3) {
                try {
                    val cant = resources.getString(
                        resources.getIdentifier(
                            "fantecant$i",
                            "string",
                            "com.selretix.church"
                        )
                    )
                    if (cant.contains(searchTxt, ignoreCase = true) || isNumeric(
                            searchTxt
                        ) && i.toString().contains(searchTxt)
                    ) {
                        val h = Hymn(i.toString(), cant)
                        fanteCanticleList?.add(h)
                    }
                    binding.progress.visibility = View.GONE
                } catch (e: Exception) {
                    Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
                    return
                }
            }
            fanteCanticleAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Rebuilds fanteHymnList from resources f_1 to f_1077. A query with any non-digit matches hymn
     * text, ignoring case. An all-digit query matches only hymn numbers that contain it, never
     * text, so "12" keeps 12, 112, 120 to 129, 212 and so on. The launch is queued on the main
     * thread, behind the reload that loadHymns queued just before it in the runnable.
     */
    fun searchFanteHymn(searchTxt: String) {
        CoroutineScope(Dispatchers.Main + NetworkUtils.exceptionHandler).launch {
            if (binding.editTextOne.text.toString() != "") {
                fanteHymnList?.clear()
                for (i in 1..1077) {
                    try {
                        val hymn = resources.getString(resources.getIdentifier("f_$i", "string", "com.selretix.church"))
                        // The !isNumeric check keeps digit queries out of text matching and sends
                        // them to the number branch below.
                        if (hymn.contains(searchTxt, ignoreCase = true) && !isNumeric(
                                searchTxt
                            )
                        ) {
                            val h = Hymn(i.toString(), hymn)
                            fanteHymnList?.add(h)
                        } else if (isNumeric(searchTxt)) {
                            try {
                                if (i.toString().contains(searchTxt)) {
                                    val h = Hymn(i.toString(), hymn)
                                    fanteHymnList?.add(h)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // The coroutine is already on the main thread, so runOnUiThread runs the
                        // block at once; the adapter is notified and the progress view hidden for
                        // every index, not once after the loop.
                        this@HymnSearchActivity.runOnUiThread {
                            fanteHymnAdapter?.notifyDataSetChanged()
                            binding.progress.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        break
                    }
                }
            }
        }
    }

    /**
     * Same matching rules as searchFanteHymn over the English resources _1 to _984, guarded by
     * editTextTwo and called from HymnSearchRunnable; the annotation silences lint's
     * DiscouragedApi warning for Resources.getIdentifier.
     */
    @SuppressLint("DiscouragedApi")
    fun searchHymn(searchTxt: String) {
        CoroutineScope(Dispatchers.Main + NetworkUtils.exceptionHandler).launch {
            if (binding.editTextTwo.text.toString() != "") {
                hymnList?.clear()
                for (i in 1..984) {
                    try {
                        val hymn = resources.getString(resources.getIdentifier("_$i", "string", "com.selretix.church"))
                        if (hymn.contains(searchTxt, ignoreCase = true) && !isNumeric(
                                searchTxt
                            )
                        ) {
                            val h = Hymn(i.toString(), hymn)
                            hymnList?.add(h)
                        } else if (isNumeric(searchTxt)) {
                            try {
                                if (i.toString().contains(searchTxt)) {
                                    val h = Hymn(i.toString(), hymn)
                                    hymnList?.add(h)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        this@HymnSearchActivity.runOnUiThread {
                            hymnAdapter?.notifyDataSetChanged()
                            binding.progress.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        // Unlike the Fante search, a failed lookup is shown to the user as a toast
                        // before the scan stops.
                        this@HymnSearchActivity.runOnUiThread {
                            Toast.makeText(this@HymnSearchActivity, e.message, Toast.LENGTH_LONG).show()
                        }
                        break
                    }
                }
            }
        }
    }

    /**
     * Order matters here: the binding must exist before any listener touches it, and the lists and
     * adapters must be built before the final coroutine fills them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SettingsScreenBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Any exception from locking the screen to portrait is ignored, so the rest of setup still
        // runs.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }
        EdgeToEdgeHelper.apply(this, -1, -1)
        // The editor is handed to LanguageSwitchListener; the stored "fante" flag decides which
        // search field and layout show first.
        val prefs = getSharedPreferences("com.selretix.church.mcrp.shprfs", MODE_PRIVATE)
        val p_edit = prefs.edit()
        // English is the default: its field takes focus unless the saved flag below switches to
        // Fante.
        binding.editTextTwo.requestFocus()
        binding.bookmark.setOnClickListener(
            HymnSearchClickListener(
                this,
                0
            )
        )
        // With Fante saved, focus moves to editTextOne, the switch is checked and relabelled with
        // switchEnglish, and panel is hidden while layout is shown.
        if (prefs.getBoolean("fante", false)) {
            binding.editTextOne.requestFocus()
            binding.languageSwitch.isChecked = true
            val label = resources.getString(R.string.switchEnglish)
            binding.languageSwitch.text = label
            binding.panel.visibility = View.GONE
            binding.layout.visibility = View.VISIBLE
        }
        binding.languageSwitch.setOnCheckedChangeListener(
            LanguageSwitchListener(
                this, p_edit
            )
        )
        // The radio buttons reuse the listener classes given to the buttons further down, mostly
        // with 1 where the buttons pass 0; the classes decide what each value does.
        binding.hymnRadioBtn.setOnClickListener(
            HymnSearchClickListener2(
                this,
                1
            )
        )
        binding.canticleRadioBtn.setOnClickListener(
            HymnSearchSubmitListener(
                this, 1
            )
        )
        binding.creedRadioBtn.setOnClickListener(
            HymnSearchHideListener(
                this, 1
            )
        )
        binding.anthemsRadioBtn.setOnClickListener(
            HymnSearchScrollViewListener(
                this,
                1
            )
        )
        binding.fanteHymnRadioBtn.setOnClickListener(
            HymnSearchSearchListener(
                this, 1
            )
        )
        binding.fanteCanticleRadioBtn.setOnClickListener(
            HymnSearchGuildListener(
                this,
                1
            )
        )
        binding.fanteCreedRadioBtn.setOnClickListener(
            HymnSearchClickListener(
                this,
                2
            )
        )
        // Fante field watcher, run in a main-thread coroutine. Blank text reloads the full Fante
        // hymn and canticle lists. Otherwise the checked radio button picks the search. With
        // neither fanteHymnRadioBtn nor fanteCanticleRadioBtn checked, non-blank text does
        // nothing.
        binding.editTextOne.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                CoroutineScope(Dispatchers.Main + NetworkUtils.exceptionHandler).launch {
                    if (binding.editTextOne.text.toString().trim()
                            .isEmpty()) {
                        loadHymns(this@HymnSearchActivity)
                        loadFanteCanticles(this@HymnSearchActivity)
                    } else if (binding.fanteHymnRadioBtn.isChecked) {
                        binding.progress.visibility = View.VISIBLE
                        // Every keystroke posts its own runnable 10 ms later and none is
                        // cancelled, so each edit triggers its own full reload and search; the
                        // runnable reads the Editable only when it runs.
                        Handler(mainLooper).postDelayed(FanteHymnSearchRunnable(this@HymnSearchActivity, editable), 10)
                    } else if (binding.fanteCanticleRadioBtn.isChecked) {
                        binding.progress.visibility = View.VISIBLE
                        Handler(mainLooper).postDelayed(FanteCanticleSearchRunnable(this@HymnSearchActivity, editable), 10)
                    }
                }
            }
        })
        // English counterpart: blank text reloads all English hymns and canticles; otherwise
        // hymnRadioBtn or canticleRadioBtn picks the search.
        binding.editTextTwo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                CoroutineScope(Dispatchers.Main + NetworkUtils.exceptionHandler).launch {
                    if (binding.editTextTwo.text.toString().trim()
                            .isEmpty()) {
                        loadAllHymns(this@HymnSearchActivity)
                        loadCanticles(this@HymnSearchActivity)
                    } else if (binding.hymnRadioBtn.isChecked) {
                        binding.progress.visibility = View.VISIBLE
                        Handler(mainLooper).postDelayed(HymnSearchRunnable(this@HymnSearchActivity, editable), 10)
                    } else if (binding.canticleRadioBtn.isChecked) {
                        binding.progress.visibility = View.VISIBLE
                        Handler(mainLooper).postDelayed(CanticleSearchRunnable(this@HymnSearchActivity, editable), 10)
                    }
                }
            }
        })
        // Each list is created and handed to its adapter here and only mutated afterwards; the
        // load coroutine at the end of onCreate needs all six to exist.
        hymnList = ArrayList()
        hymnAdapter = HymnAdapter(this, hymnList!!, "MHB")
        binding.listSix.layoutManager = LinearLayoutManager(this)
        binding.listSix.adapter = hymnAdapter
        RecyclerViewHelper.configure(binding.listSix)
        canticleList = ArrayList()
        canticleAdapter = HymnAdapter(this, canticleList!!, "CANT")
        binding.listOne.layoutManager = LinearLayoutManager(this)
        binding.listOne.adapter = canticleAdapter
        RecyclerViewHelper.configure(binding.listOne)
        creedList = ArrayList()
        creedAdapter = HymnAdapter(this, creedList!!, "creed")
        binding.listTwo.layoutManager = LinearLayoutManager(this)
        binding.listTwo.adapter = creedAdapter
        fanteHymnList = ArrayList()
        fanteHymnAdapter = HymnAdapter(this, fanteHymnList!!, "fMHB")
        binding.listFive.layoutManager = LinearLayoutManager(this)
        binding.listFive.adapter = fanteHymnAdapter
        RecyclerViewHelper.configure(binding.listFive)
        fanteCanticleList = ArrayList()
        fanteCanticleAdapter = HymnAdapter(this, fanteCanticleList!!, "fanteCAN")
        binding.listThree.layoutManager = LinearLayoutManager(this)
        binding.listThree.adapter = fanteCanticleAdapter
        fanteCreedList = ArrayList()
        fanteCreedAdapter = HymnAdapter(this, fanteCreedList!!, "fantecreed")
        binding.listFour.layoutManager = LinearLayoutManager(this)
        binding.listFour.adapter = fanteCreedAdapter
        // Each shortcut listener receives the activity and a number (0, 1 or 2 for
        // AnthemShortcutListener, 4 for ClickHandler); how the number is used is decided inside
        // those classes.
        binding.buttonEleven.setOnClickListener(
            AnthemShortcutListener(
                this,
                2
            )
        )
        binding.buttonFour.setOnClickListener(
            AnthemShortcutListener(
                this,
                0
            )
        )
        binding.buttonThree.setOnClickListener(ClickHandler(4, this))
        binding.buttonOne.setOnClickListener(
            HymnSearchClickListener2(
                this,
                0
            )
        )
        binding.buttonEight.setOnClickListener(
            HymnSearchSubmitListener(
                this, 0
            )
        )
        binding.buttonFive.setOnClickListener(
            HymnSearchHideListener(
                this, 0
            )
        )
        binding.buttonTwo.setOnClickListener(
            HymnSearchScrollViewListener(
                this,
                0
            )
        )
        binding.buttonNine.setOnClickListener(
            HymnSearchSearchListener(
                this, 0
            )
        )
        binding.buttonSix.setOnClickListener(
            HymnSearchGuildListener(
                this,
                0
            )
        )
        binding.buttonSeven.setOnClickListener(
            HymnSearchClickListener(
                this,
                1
            )
        )
        binding.buttonTen.setOnClickListener(
            AnthemShortcutListener(
                this,
                1
            )
        )
        // Initial fill. loadAllHymns and loadHymns only queue their own coroutines, so the two
        // hymn lists fill after this block finishes, while canticles and creeds fill inline here.
        CoroutineScope(Dispatchers.Main + NetworkUtils.exceptionHandler).launch {
            loadAllHymns(this@HymnSearchActivity)
            loadHymns(this@HymnSearchActivity)
            loadCanticles(this@HymnSearchActivity)
            loadFanteCanticles(this@HymnSearchActivity)
            try {
                // Two English creeds, creed1 and creed2; a failed lookup prints the trace and
                // skips the notify, leaving the list as far as it got.
                creedList?.clear()
                for (i in 1..2) {
                    val cr = resources.getString(
                        resources.getIdentifier(
                            "creed$i",
                            "string",
                            "com.selretix.church"
                        )
                    )
                    val h = Hymn(i.toString(), cr)
                    creedList!!.add(h)
                    binding.progress.visibility = View.GONE
                }
                creedAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // Same for the Fante creeds fantecreed1 and fantecreed2, in a separate try so a
                // failure in the English creeds does not stop these.
                fanteCreedList?.clear()
                for (i in 1..2) {
                    val cr = resources.getString(
                        resources.getIdentifier(
                            "fantecreed$i",
                            "string",
                            "com.selretix.church"
                        )
                    )
                    val h = Hymn(i.toString(), cr)
                    fanteCreedList!!.add(h)
                    binding.progress.visibility = View.GONE
                }
                fanteCreedAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        binding.hashCode()
        // Removing the previous callback first leaves this method with a single registered back
        // handler, however often the activity restarts.
        backPressCallback?.remove()
        backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back press clears the four searchable lists, leaving both creed lists untouched,
                // then finishes and runs the exit transition.
                hymnList?.clear()
                fanteHymnList?.clear()
                canticleList?.clear()
                fanteCanticleList?.clear()
                finish()
                transitions.ActivityTransitions.applyExit(this@HymnSearchActivity)
            }
        }
        // Registered with the activity as lifecycle owner, so the callback is active only while
        // the activity is at least started.
        onBackPressedDispatcher.addCallback(this, backPressCallback!!)
    }

    companion object {
        const val defaultValue = 0

        /**
         * Synchronously refills canticleList with all 22 cant resources in order, hides the
         * progress view and notifies the adapter. Used at start-up, when editTextTwo is blank, and
         * by CanticleSearchRunnable before filtering. A failed lookup prints the trace and leaves
         * the list partly filled and the adapter not notified.
         */
        fun loadCanticles(activity: HymnSearchActivity) {
            try {
                activity.canticleList?.clear()
                for (i in 1..22) {
                    val cant = activity.resources.getString(
                        activity.resources.getIdentifier(
                            "cant$i",
                            "string",
                            "com.selretix.church"
                        )
                    )
                    val h = Hymn(i.toString(), cant)
                    activity.canticleList!!.add(h)
                    activity.binding.progress.visibility = View.GONE
                }
                activity.canticleAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Same as loadCanticles for the three fantecant resources; used at start-up, when
         * editTextOne is blank, and by FanteCanticleSearchRunnable.
         */
        fun loadFanteCanticles(activity: HymnSearchActivity) {
            try {
                activity.fanteCanticleList?.clear()
                for (i in 1..3) {
                    val cant = activity.resources.getString(
                        activity.resources.getIdentifier(
                            "fantecant$i",
                            "string",
                            "com.selretix.church"
                        )
                    )
                    val h = Hymn(i.toString(), cant)
                    activity.fanteCanticleList!!.add(h)
                    activity.binding.progress.visibility = View.GONE
                }
                activity.fanteCanticleAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Reloads the complete Fante hymn list.
        fun loadHymns(activity: HymnSearchActivity) {
            // The fill is queued on the main thread rather than run inline, so the list refills
            // after the caller returns. Unlike the canticle loaders, it leaves the progress view
            // alone. Any failure stops the fill and skips the notify.
            CoroutineScope(Dispatchers.Main + NetworkUtils.exceptionHandler).launch {
                try {
                    activity.fanteHymnList?.clear()
                    for (i in 1..1077) {
                        val hymn = activity.resources.getString(
                            activity.resources.getIdentifier(
                                "f_$i",
                                "string",
                                "com.selretix.church"
                            )
                        )
                        val h = Hymn(i.toString(), hymn)
                        activity.fanteHymnList!!.add(h)
                    }
                    activity.runOnUiThread { activity.fanteHymnAdapter?.notifyDataSetChanged() }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Reloads the complete English hymn list.
        fun loadAllHymns(activity: HymnSearchActivity) {
            // Same queued refill for the 984 English resources _1 to _984. The search that
            // HymnSearchRunnable queues right afterwards runs later, then clears hymnList and
            // refills it with matches only.
            CoroutineScope(Dispatchers.Main + NetworkUtils.exceptionHandler).launch {
                try {
                    activity.hymnList?.clear()
                    for (i in 1..984) {
                        val hymn = activity.resources.getString(
                            activity.resources.getIdentifier(
                                "_$i",
                                "string",
                                "com.selretix.church"
                            )
                        )
                        val h = Hymn(i.toString(), hymn)
                        activity.hymnList!!.add(h)
                    }
                    activity.runOnUiThread { activity.hymnAdapter?.notifyDataSetChanged() }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
