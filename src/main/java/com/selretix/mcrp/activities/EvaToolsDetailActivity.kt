/*
 * Shows the pages of one tool as a horizontal pager. The "tool" intent extra names the tool, and
 * the "cover" image is used as the header of every page. A Firebase Realtime Database value
 * listener on ETool/<tool> clears and refills toolPages on each change, then notifies the adapter.
 * That list instance is the one PagesAdapter holds, so it must be changed in place and never
 * reassigned. PagerSnapHelper and a dots decoration make the RecyclerView page like a pager.
 * onDestroy removes the listener that onCreate registered.
 */
package com.selretix.mcrp.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.selretix.church.R
import com.squareup.picasso.Picasso
import databinding.ActivityEvaToolsDetailsBinding
import app.model.Tool as ETool
import transitions.ActivityTransitions
import app.location.DotsIndicatorDecoration
import app.location.NetworkUtils

class EvaToolsDetailActivity : AppCompatActivity() {
    lateinit var binding: ActivityEvaToolsDetailsBinding
        private set
    /**
     * The same instance is passed to PagesAdapter, so the listener and the adapter always see the
     * same pages.
     */
    private var toolPages: ArrayList<ETool.Pages>? = null
    private var toolName: String? = ""
    private var coverUrl: String? = ""
    /** The pages' node and its listener, kept so that onDestroy can remove the listener. */
    private var pagesRef: DatabaseReference? = null
    private var pagesListener: ValueEventListener? = null

    @SuppressLint("SourceLockedOrientationActivity")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_eva_tools_details, null, false)
        // This is the only child view checked; if it is absent, the throw names its resource.
        val pagesRecycler = ActivityTransitions.findChildViewById(view, R.id.e_tools_pages_recycler) as RecyclerView?
        if (pagesRecycler == null) {
            val message = "Missing required view with ID: " +
                view.resources.getResourceName(R.id.e_tools_pages_recycler)
            throw NullPointerException(message)
        }
        binding = ActivityEvaToolsDetailsBinding(view as RelativeLayout, pagesRecycler)
        setContentView(binding.root)
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (ignored: Exception) { }

        // Either extra may be absent. A missing "cover" makes coverUrl!! below throw from
        // onCreate. A missing "tool" throws inside the later try, which swallows it and leaves no
        // listener registered.
        toolName = intent.getStringExtra("tool")
        coverUrl = intent.getStringExtra("cover")
        toolPages = ArrayList()
        // Horizontal and not reversed, so page 0 is the leftmost.
        binding.eToolsPagesRecycler.layoutManager = LinearLayoutManager(this@EvaToolsDetailActivity, LinearLayoutManager.HORIZONTAL, false)

        val viewPagerAdapter = PagesAdapter(this@EvaToolsDetailActivity, toolPages as ArrayList<ETool.Pages>, coverUrl!!)
        binding.eToolsPagesRecycler.adapter = viewPagerAdapter
        binding.eToolsPagesRecycler.addItemDecoration(DotsIndicatorDecoration())

        // attachToRecyclerView throws if the RecyclerView already has an OnFlingListener, so the
        // helper is attached only when none is set.
        if (binding.eToolsPagesRecycler.onFlingListener == null) {
            PagerSnapHelper().attachToRecyclerView(binding.eToolsPagesRecycler)
        }

        try {
            binding.eToolsPagesRecycler.setHasFixedSize(true)

            val reference = FirebaseDatabase.getInstance().reference.child("ETool").child(
                toolName!!
            )
            // keepSynced keeps this node in the local database cache even while no listener is
            // attached.
            reference.keepSynced(true)
            pagesRef = reference
            // addValueEventListener returns the listener it registered; it is stored with pagesRef
            // so onDestroy can remove exactly this one.
            pagesListener = reference.addValueEventListener(object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) { }

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // A snapshot with no data leaves the current pages unchanged.
                    if (dataSnapshot.exists()) {
                        toolPages?.clear()
                        // The whole node is read into a Tool object. This callback runs later on
                        // the main thread, so the try around the registration does not cover the
                        // !! calls here.
                        val tool = dataSnapshot.getValue(
                            ETool::class.java)
                        toolPages?.addAll(tool!!.toolPages!!)
                        // notifyDataSetChanged rebinds every page, since the list was cleared and
                        // refilled as a whole.
                        viewPagerAdapter.notifyDataSetChanged()
                    }
                }
            })
        } catch (ignored: Exception) { }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops Firebase from calling onDataChange on this destroyed
        // activity and its adapter.
        pagesListener?.let { pagesRef?.removeEventListener(it) }
    }

    /**
     * Binds each page of the shared list to a full-width card; imageUrl is the same cover for
     * every page.
     */
    inner class PagesAdapter(
        private val ctx: Context, private val pages: ArrayList<ETool.Pages>,
        private val imageUrl: String
    ) : RecyclerView.Adapter<PagesAdapter.PageViewHolder>() {
        override fun getItemCount(): Int {
            return pages.size
        }

        /**
         * Returning the position gives each position its own view type, so a holder is reused only
         * for the same position.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }

        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            val page = pages[position]
            holder.heading.text = page.pageTitle
            try {
                // Picasso loads the cover into the header and shows the placeholder until it
                // arrives; any exception is only printed.
                Picasso.get().load(imageUrl).placeholder(R.drawable.ic_baseline_image_24).into(holder.titleBg)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Each optional view sets its visibility both ways, so a rebound holder never keeps a
            // state from earlier data. A null value does not equal the empty string, so it also
            // counts as present.
            if (page.pageSubtitle != "") {
                holder.subheading.visibility = View.VISIBLE
                holder.subheading.text = page.pageSubtitle
            } else {
                holder.subheading.visibility = View.GONE
            }

            if (page.pageBottomText1 != "") {
                holder.bottomCard1.visibility = View.VISIBLE
                holder.bottomText1.text = page.pageBottomText1
                holder.bottomTextHeader1.text = page.pageBottomTextHeader1
            } else {
                holder.bottomCard1.visibility = View.GONE
            }

            // Only this body text goes through NetworkUtils.formatText; the other four are set as
            // they are.
            if (page.pageBottomText2 != "") {
                holder.bottomCard2.visibility = View.VISIBLE
                holder.bottomText2.text = NetworkUtils.formatText(page.pageBottomText2)
                holder.bottomTextHeader2.text = page.pageBottomTextHeader2
            } else {
                holder.bottomCard2.visibility = View.GONE
            }

            if (page.pageBottomText3 != "") {
                holder.bottomCard3.visibility = View.VISIBLE
                holder.bottomText3.text = page.pageBottomText3
                holder.bottomTextHeader3.text = page.pageBottomTextHeader3
            } else {
                holder.bottomCard3.visibility = View.GONE
            }

            if (page.pageBottomText4 != "") {
                holder.bottomCard4.visibility = View.VISIBLE
                holder.bottomText4.text = page.pageBottomText4
                holder.bottomTextHeader4.text = page.pageBottomTextHeader4
            } else {
                holder.bottomCard4.visibility = View.GONE
            }

            if (page.pageBottomText5 != "") {
                holder.bottomCard5.visibility = View.VISIBLE
                holder.bottomText5.text = page.pageBottomText5
                holder.bottomTextHeader5.text = page.pageBottomTextHeader5
            } else {
                holder.bottomCard5.visibility = View.GONE
            }

            holder.shareButton.setOnClickListener {  }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
            // Inflating with the parent but attachToRoot false gives the item the parent's layout
            // params without adding it, which RecyclerView requires.
            val view = LayoutInflater
                .from(ctx).inflate(R.layout.eva_tool_details_layout, parent, false)
            return PageViewHolder(view)
        }

        /**
         * Looks up every view of one page once, when the holder is created, so onBindViewHolder
         * only sets text and visibility.
         */
        inner class PageViewHolder(view: View) :
            RecyclerView.ViewHolder(view) {
            val shareButton: Button
            val heading: TextView
            val subheading: TextView
            val bottomText1: TextView
            val bottomText2: TextView
            val bottomText3: TextView
            val bottomText4: TextView
            val bottomText5: TextView
            val bottomTextHeader1: TextView
            val bottomTextHeader2: TextView
            val bottomTextHeader3: TextView
            val bottomTextHeader4: TextView
            val bottomTextHeader5: TextView
            val bottomCard1: CardView
            val bottomCard2: CardView
            val bottomCard3: CardView
            val bottomCard4: CardView
            val bottomCard5: CardView
            val titleBg: ImageView

            init {
                val mainLayout = view.findViewById<LinearLayout>(R.id.etool_layout)
                titleBg = view.findViewById(R.id.title_bg)
                shareButton = view.findViewById(R.id.share_btn)
                heading = view.findViewById(R.id.etool_heading)
                subheading = view.findViewById(R.id.etool_subheading)
                bottomText1 = view.findViewById(R.id.bottom_text_1)
                bottomText2 = view.findViewById(R.id.bottom_text_2)
                bottomText3 = view.findViewById(R.id.bottom_text_3)
                bottomText4 = view.findViewById(R.id.bottom_text_4)
                bottomText5 = view.findViewById(R.id.bottom_text_5)
                bottomTextHeader1 = view.findViewById(R.id.bottom_text_header_1)
                bottomTextHeader2 = view.findViewById(R.id.bottom_text_header_2)
                bottomTextHeader3 = view.findViewById(R.id.bottom_text_header_3)
                bottomTextHeader4 = view.findViewById(R.id.bottom_text_header_4)
                bottomTextHeader5 = view.findViewById(R.id.bottom_text_header_5)
                bottomCard1 = view.findViewById(R.id.bottom_card_1)
                bottomCard2 = view.findViewById(R.id.bottom_card_2)
                bottomCard3 = view.findViewById(R.id.bottom_card_3)
                bottomCard4 = view.findViewById(R.id.bottom_card_4)
                bottomCard5 = view.findViewById(R.id.bottom_card_5)
            }
        }
    }
}
