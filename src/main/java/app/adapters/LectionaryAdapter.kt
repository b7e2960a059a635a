/*
 * Binds a list of lectionary entries to RecyclerView rows. The dates and themes are case-adjusted
 * and the colour code is mapped to a background colour. Each row's views are looked up once in
 * LectionaryViewHolder and filled in onBindViewHolder.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.model.Lectionary
import com.selretix.church.R

/**
 * The list is held by reference, so getItemCount reflects later changes to it. The adapter still
 * needs to be notified of those changes.
 */
class LectionaryAdapter(private val mContext: Context, private val items: ArrayList<app.model.Lectionary>) :
    RecyclerView.Adapter<LectionaryAdapter.LectionaryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LectionaryViewHolder {
        //Define view
        val inflater = LayoutInflater.from(mContext)
        val dailyPromptView: View = inflater.inflate(R.layout.item_layout_lectionary, parent, false)
        // The cast needs the layout's root to be a ViewGroup, or creation throws
        // ClassCastException.
        return LectionaryViewHolder(dailyPromptView as ViewGroup)
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position.
        return position
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    override fun onBindViewHolder(holder: LectionaryViewHolder, position: Int) {

        try {
            val bind = items[position]
            holder.dateView.text = bind.lecdate.split(*charArrayOf())
                .joinToString(" ") { replace ->
                    replace.lowercase().replaceFirstChar { it.uppercase() }
                }
            holder.themeView.text = bind.lectheme.split(*charArrayOf())
                .joinToString(" ") { replace ->
                    replace.lowercase().replaceFirstChar { it.uppercase() }
                }
            // The string template turns the value into text. This keeps it away from setText's
            // resource-id overload, which an Int argument would select.
            holder.mhbView.text = "${bind.lecmhb}"
            holder.versesView.text = bind.lecVerses
            holder.sundayNameView.text = bind.lec_sunday_name
            // Matching is exact and case-sensitive: "Green" gives dark green, but "green", "Gold"
            // or any other value gives white.
            when (bind.lecColorCode) {
                "Green" -> "#2E7D32"
                "Red" -> "#C62828"
                "Violet" -> "#6A1B9A"
                else -> "#FFFFFF"
            }.also {
                holder.colorView.setBackgroundColor(Color.parseColor(it))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class LectionaryViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view) {
        val dateView: TextView = itemView.findViewById(R.id.lectionary_date)
        val themeView: TextView = itemView.findViewById(R.id.lec_theme)
        val sundayNameView: TextView = itemView.findViewById(R.id.lec_sunday_name)
        val mhbView: TextView = itemView.findViewById(R.id.lec_mhb)
        val versesView: TextView = itemView.findViewById(R.id.lec_verses)
        val detailsView: CardView = itemView.findViewById(R.id.lec_details)
        val colorView: RelativeLayout = itemView.findViewById(R.id.lec_color)
    }
}
