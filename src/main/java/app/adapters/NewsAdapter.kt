/*
 * Binds a list of news items to RecyclerView rows. onCreateViewHolder inflates the row layout, and
 * NewsViewHolder looks up its five views once per row. onBindViewHolder then fills those views for
 * a position. The image is loaded with Picasso from the large format URL, or the small one when
 * large is missing. The title and the formatted content come from the item's attributes, while
 * author and date are left empty.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location.NetworkUtils
import app.model.DataItem
import com.selretix.church.R
import com.selretix.mcrp.activities.AllNewsActivity
import com.squareup.picasso.Picasso
import com.webtoonscorp.android.readmore.ReadMoreTextView

class NewsAdapter(private val mContext: AllNewsActivity, private val items: List<DataItem>?) :
    RecyclerView.Adapter<NewsAdapter.NewsViewHolder?>() {

    /**
     * items must not be null whenever the list is queried, because !! throws on null.
     */
    override fun getItemCount(): Int = items!!.size

    /**
     * Returning the position makes every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        val item = items?.get(position)
        try {
            // The chain falls back to the small URL when any link to the large one is null, so url
            // itself can still be null.
            val url = item?.attributes?.defaultImage?.data?.attributes?.formats?.large?.url
                ?: item?.attributes?.defaultImage?.data?.attributes?.formats?.small?.url
            val imageLoader = Picasso.get()
            imageLoader.load(url).placeholder(R.drawable.ic_baseline_image_24).into(holder.image)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // finally runs even when image loading throws, so the text fields are always set. A
            // null title shows as the text "null", because Kotlin's toString on a null receiver
            // returns that.
            holder.title.text = item?.attributes?.title.toString()
            val content = item?.attributes?.content

            holder.content.text = NetworkUtils.formatContent(content)
            // Author and date are set to empty text on every bind.
            holder.author.text = ""
            item?.attributes?.publishedAt
            holder.date.text = ""
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val itemView: View =
            LayoutInflater.from(mContext).inflate(R.layout.item_news_layout, parent, false)
        return NewsViewHolder(itemView as ViewGroup)
    }

    class NewsViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view) {

        val title: TextView = view.findViewById(R.id.news_title)
        val image: ImageView = view.findViewById(R.id.news_image)
        val content: ReadMoreTextView = view.findViewById(R.id.news_content)
        val author: TextView = view.findViewById(R.id.news_author)
        val date: TextView = view.findViewById(R.id.news_date)

    }
}
