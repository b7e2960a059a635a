/*
 * Shows a searchable list of organization members on a portrait-only screen. onCreate inflates the
 * layout, wraps its views in a LoginFormBinding, attaches a vertical RecyclerView whose adapter
 * displays allMembers, and enqueues an asynchronous Retrofit request whose response is handed to
 * AddOrgMemCallback. A text watcher on the search field then rebuilds allMembers from members on
 * every keystroke. So members is the full source list and allMembers is the visible subset that
 * the adapter shares.
 */
package com.selretix.mcrp.activities

import app.adapters.MemberListAdapter
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.binding.LoginFormBinding
import com.google.android.material.textfield.TextInputLayout
import com.selretix.church.R
import app.model.ChurchOrgData
import app.model.ClassMembers
import retrofit2.Call
import retrofit2.http.GET
import display.EdgeToEdgeHelper
import app.location.ApiClients

class AddOrgMemActivity : AppCompatActivity() {

    lateinit var binding: LoginFormBinding

    @JvmField var members: List<ClassMembers>? = null
    /**
     * Displayed subset. The adapter is built on this list, and filtering clears and refills it in
     * place before notifying, rather than assigning a new list.
     */
    @JvmField var allMembers: ArrayList<ClassMembers>? = null

    @JvmField var adapter: MemberListAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root: View = layoutInflater.inflate(R.layout.activity_add_org_mem, null, false)

        // Fails fast when the layout lacks a required view
        fun <T : View> findRequiredView(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val textView: TextView = findRequiredView<TextView>(R.id.no_mem_placeholder)
        val progressBar: ProgressBar = findRequiredView<ProgressBar>(R.id.progress_bar)
        val inputLayout: TextInputLayout = findRequiredView<TextInputLayout>(R.id.search_add_church_mem)
        val searchMembersRecycler: RecyclerView = findRequiredView<RecyclerView>(R.id.search_members_recycler)
        findRequiredView<RelativeLayout>(R.id.top_bar)

        binding = LoginFormBinding(
            root as RelativeLayout,
            textView,
            progressBar,
            inputLayout,
            searchMembersRecycler,
        )
        setContentView(binding.root)
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        } catch (ignored: Exception) {
        }

        EdgeToEdgeHelper.apply(this, -1, -1)

        binding.inputLayout.requestFocus()
        (binding.footer as RecyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        allMembers = ArrayList()
        members = ArrayList()
        adapter = MemberListAdapter(this, allMembers as ArrayList<ClassMembers>)
        MemberListAdapter(this, members as ArrayList<ClassMembers>)
        (binding.footer as RecyclerView).adapter = adapter

        // Only exceptions thrown while building the client or enqueueing the call reach this
        // toast; enqueue runs the request asynchronously and reports its result to the callback.
        try {
            (ApiClients.createStrapiClient(this).create(OrgAttendanceApi::class.java)
                .getOrganizationAttendance()
                .enqueue(AddOrgMemCallback(this)))
        } catch (e: Exception) {
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
        }
        binding.inputLayout.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Filters by substring, ignoring case. For example, with members John, Mary and Jojo,
            // the query "jo" leaves John and Jojo in allMembers.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty query shows the whole member list again.
                if (binding.inputLayout.editText!!.text.toString() != ""
                ) {
                    val searchText: String = s.toString()
                    try {
                        if (binding.inputLayout.editText?.text.toString() != "") {
                            try {
                                allMembers!!.clear()
                                for (i in members!!.indices) {
                                    if (members!![i].member_name.contains(searchText, ignoreCase = true)
                                    ) {
                                        allMembers!!.add(members!![i])
                                    }
                                }
                                adapter?.notifyDataSetChanged()
                                // The progress and header views are hidden after every non-empty
                                // query, whether or not any member matched.
                                binding.progress.visibility = View.GONE
                                binding.header.visibility = View.GONE
                            } catch (e: Exception) {
                                Toast.makeText(this@AddOrgMemActivity, e.message, Toast.LENGTH_LONG)
                                    .show()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // When the query is cleared, allMembers is refilled with every member.
                    allMembers!!.clear()
                    allMembers!!.addAll(members!!)
                    adapter?.notifyDataSetChanged()
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    /**
     * Retrofit turns this into a GET on the given path, relative to the client's base URL, and
     * parses the response body into ChurchOrgData, which may be null.
     */
    interface OrgAttendanceApi {
        @GET("api/membership/organization-attendance")
        fun getOrganizationAttendance(): Call<ChurchOrgData?>
    }
}
