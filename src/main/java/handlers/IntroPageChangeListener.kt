/*
 * Fills each intro page's views when it is selected, using the tab cards, the texts and the image
 * resources, all indexed by page position. The tab cards are read from the Ref on every selection,
 * so a list put there after construction is the one used.
 */
package handlers

import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import base.BaseActivity.CardItem
import com.ogaclejapan.smarttablayout.utils.ViewPagerItemAdapter
import info.belnolor.androidlibraries.R
import info.belnolor.androidlibraries.view.activities.IntroActivity
import kotlin.jvm.internal.Ref

/**
 * Fills the selected intro page: its picture, the tab card's title ("Home" after the cards) and its
 * text. The Home page shows the remaining texts.
 */
class IntroPageChangeListener(
    activity: IntroActivity,
    private val adapter: ViewPagerItemAdapter,
    private val tabItems: Ref.ObjectRef<List<CardItem>>,
    private val items: Array<String>,
    private val img: Array<Int>,
) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        // Returns early when the adapter holds no page for this position.
        val page = adapter.getPage(position) ?: return
        val cards = tabItems.element
        // Positions past the last image reuse the last one: with 3 images, position 5 shows
        // img[2].
        page.findViewById<ImageView>(R.id.introImg)?.setImageResource(img[position.coerceAtMost(img.size - 1)])
        page.findViewById<TextView>(R.id.introTitle)?.text = cards.getOrNull(position)?.title ?: "Home"
        page.findViewById<TextView>(R.id.introText)?.text =
            if (position < cards.size) items[position] else items.drop(position).joinToString("\n")
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
