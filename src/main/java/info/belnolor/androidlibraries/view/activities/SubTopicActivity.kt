/*
 * Pages through the sub-topics of the selected topic, six cards at a time. getTopics builds the
 * list from AppState.videoList filtered by group, keeping one entry per distinct non-null title in
 * first-seen order. showPage slices that list by currentPage and fills or hides the six CardViews.
 * The Next button advances the page inside this activity.
 */
package info.belnolor.androidlibraries.view.activities

import android.os.Bundle
import android.view.View
import app.lesson.handlers.ListingClickListener
import app.lesson.handlers.OpenTopicClickListener
import app.typetoken.AppState
import base.BaseActivity
import info.belnolor.androidlibraries.R
import model.Item
import util.ViewColors
import info.belnolor.androidlibraries.databinding.PlaylistBinding
import kotlin.math.ceil
import kotlin.random.Random

/**
 * The sub-topics of the topic named by AppState.selectedTopic: one card per video title in it, with
 * its video count, six a page. Prev is ListingClickListener kind 1; a card lists its videos.
 */
class SubTopicActivity : BaseActivity() {

    lateinit var binding: PlaylistBinding
    @JvmField
    var cardViews = ArrayList<BaseActivity.CardViews>()
    @JvmField
    var currentPage = 0
    @JvmField
    var pageSize = 6
    @JvmField
    var pageCount = 1

    class SubTopicItem(@JvmField val title: String, @JvmField val iconRes: Int)

    /**
     * Recomputed from AppState on every call, so counts and pages follow the current list.
     */
    private fun videos(): List<Item> = AppState.videoList.filter { it.group == AppState.selectedTopic }

    fun getTopics(): List<SubTopicItem> =
        videos().mapNotNull { it.title }.distinct().map { SubTopicItem(it, R.drawable.shrink_128) }

    /** Lists the videos of [topic] in ListingActivity. */
    fun onTopicClicked(topic: SubTopicItem) {
        AppState.listItems = videos().filter { it.title == topic.title }
        openActivity(ArrayList(), ListingActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        binding = PlaylistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleTV.text = AppState.selectedTopic
        cardViews.add(BaseActivity.CardViews(binding.cardOne, binding.tvOne, binding.imgOne, binding.letterOne, binding.mLinearLayout))
        cardViews.add(BaseActivity.CardViews(binding.cardTwo, binding.tvTwo, binding.imgTwo, binding.letterTwo, binding.mLinearLayout))
        cardViews.add(BaseActivity.CardViews(binding.cardThree, binding.tvThree, binding.imgThree, binding.letterThree, binding.mLinearLayout))
        cardViews.add(BaseActivity.CardViews(binding.cardFour, binding.tvFour, binding.imgFour, binding.letterFour, binding.mLinearLayout))
        cardViews.add(BaseActivity.CardViews(binding.cardFive, binding.tvFive, binding.imgFive, binding.letterFive, binding.mLinearLayout))
        cardViews.add(BaseActivity.CardViews(binding.cardSix, binding.tvSix, binding.imgSix, binding.letterSix, binding.mLinearLayout))
        // Rounded up so a partial page counts: 13 topics give 3 pages and 12 give 2. With no
        // topics pageCount is 0, which hides Next.
        pageCount = ceil(getTopics().size.toDouble() / pageSize).toInt()
        binding.prevBtn.setOnClickListener(ListingClickListener(this, 1))
        // There is no bound check here; showPage hides Next on the last page, which keeps
        // currentPage below pageCount.
        binding.nextBtn.setOnClickListener {
            currentPage += 1
            showPage()
        }
        showPage()
    }

    private fun showPage() {
        // On currentPage 2 with 13 topics, this drops 12 and takes the single remaining one, so
        // cards two to six are hidden.
        val topics = getTopics().drop(currentPage * pageSize).take(pageSize)
        val colors = resources.getIntArray(R.array.common_colors)
        cardViews.forEachIndexed { i, views ->
            val topic = topics.getOrNull(i)
            views.card.visibility = if (topic == null) View.GONE else View.VISIBLE
            if (topic != null) {
                val count = videos().count { it.title == topic.title }
                // A title with three videos shows as "Intro(3)".
                views.title.text = topic.title + "(" + count + ")"
                views.icon.setImageResource(topic.iconRes)
                views.letter.setLabel(topic.title, true)
                ViewColors.applyRandomColor(colors, Random, views.letter)
                views.card.setOnClickListener(OpenTopicClickListener(this, i, topic, 1))
            }
        }
        binding.prevBtn.visibility = if (currentPage > 0) View.VISIBLE else View.GONE
        binding.nextBtn.visibility = if (currentPage < pageCount - 1) View.VISIBLE else View.GONE
    }
}
