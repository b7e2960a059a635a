/*
 * Supplies a fixed set of slides to a ViewPager. Each slide is built from the same index of three
 * parallel arrays: image, title and description resources. instantiateItem inflates a slide, fills
 * it, adds it to the container and returns the view itself as the page key. isViewFromObject and
 * destroyItem both rely on that key being the inflated root, which they cast to RelativeLayout.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.selretix.church.R

class SlidesAdapter(private val context: Context) : PagerAdapter() {

    /**
     * The three arrays are parallel and must keep the same length and order, since one position
     * indexes all of them.
     */
    private val slideImages = intArrayOf(
        R.drawable.newspaper,
        R.drawable.prayer,
        R.drawable.bible,
        R.drawable.emptyboxsvg
    )

    private val slideTitles = intArrayOf(
        R.string.first_slide_title,
        R.string.second_slide_title,
        R.string.third_slide_title,
        R.string.fourth_slide_title
    )

    private val slideDescriptions = intArrayOf(
        R.string.first_slide_desc,
        R.string.second_slide_desc,
        R.string.third_slide_desc,
        R.string.fourth_slide_desc
    )

    /**
     * The page count follows the titles array. With four entries, positions 0 to 3 index every
     * array, and any shorter array would throw on its last page.
     */
    override fun getCount(): Int = slideTitles.size


    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The cast assumes the root of slides_layout is a RelativeLayout. Since the key is the
        // view itself, the comparison matches a page to its own view.
        return view == `object` as RelativeLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

        val view: View = inflater.inflate(R.layout.slides_layout, container, false)

        val slideImageView = view.findViewById<ImageView>(R.id.slider_image)
        val slideHeading = view.findViewById<TextView>(R.id.slider_heading)
        val slideDescription = view.findViewById<TextView>(R.id.slider_desc)

        slideImageView.setImageResource(slideImages[position])
        slideHeading.setText(slideTitles[position])
        slideDescription.setText(slideDescriptions[position])

        // The pager expects instantiateItem to add the page view to the container itself.
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the same view that instantiateItem added, once the pager drops that page.
        container.removeView(`object` as RelativeLayout)
    }
}
