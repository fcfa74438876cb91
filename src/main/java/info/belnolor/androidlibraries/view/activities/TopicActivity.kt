/*
 * Shows the topics of AppState.videoList as pages of cards and lets the user pick a tutorial
 * language. onCreate does the setup: it takes a file name from the current item's url, reads the
 * tutorial file entries on an IO coroutine to fill the language spinner, then paints the first
 * page and installs next, previous and back handlers. Each page handler rebuilds the topic list
 * with buildTopicItems and repaints the cards. currentPage and pageCount are shared by those
 * handlers and by onBackPressed, which steps back a page by clicking prevBtn. Clicking a card
 * passes the topic's title and videos through AppState before openActivity starts the next screen.
 */
package info.belnolor.androidlibraries.view.activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.typetoken.AppSettings
import app.typetoken.AppState
import info.belnolor.androidlibraries.databinding.PlaylistBinding
import info.belnolor.androidlibraries.R
import items.TitledItem
import java.util.Collections
import java.util.Locale
import kotlin.math.ceil
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Item
import util.ViewColors.applyRandomColor as setColors

class TopicActivity : BaseActivity() {

    /**
     * Zero-based index of the page on screen; next adds one, previous subtracts one.
     */
    @JvmField
    var currentPage = 0
    /**
     * Topics per page; every page is cut with take(pageSize), so only the first six of the eight
     * collected cards ever show a topic.
     */
    @JvmField
    var pageSize = 6
    /**
     * Set in onCreate to ceil(topics / pageSize), for example 13 topics / 6 = 2.17, rounded up to
     * 3 pages.
     */
    @JvmField
    var pageCount = 1
    lateinit var binding: PlaylistBinding
    @JvmField
    var cards = ArrayList<BaseActivity.CardViews>()

    /**
     * level and subtitle are plain constructor parameters, not properties, so only title, iconRes
     * and subItems are kept.
     */
    class TopicItem(
        level: Int,
        override var title: String,
        @JvmField
        var iconRes: Int,
        subtitle: String,
        @JvmField
        var subItems: List<Item>,
    ) : TitledItem

    /**
     * Groups videos by their group key in a LinkedHashMap, so topics keep first-seen order: groups
     * A, B, A give A with 2 videos, then B with 1. An empty videoList falls into the subgroup
     * branch and returns an empty list.
     */
    fun buildTopicItems(): MutableList<TopicItem> {
        // Dynamically build topic list from all videos
        val videos = AppState.videoList
        val topicMap = LinkedHashMap<String, ArrayList<Item>>()

        for (video in videos) {
            val key = video.group
            if (!topicMap.containsKey(key)) {
                topicMap[key] = ArrayList()
            }
            // The !! holds because a list for this key was inserted just above if it was missing.
            topicMap[key]!!.add(video)
        }

        val items = mutableListOf<TopicItem>()

        // With a single group, the cards split the videos by subgroup instead and are built with
        // level 1 rather than 0.
        if (topicMap.size > 1) {
            for ((title, groupVideos) in topicMap) {
                items.add(
                    TopicItem(0, title, R.drawable.shrink_128, title, groupVideos)
                )
            }
        } else {
            val subgroups = LinkedHashMap<String, ArrayList<Item>>()

            for (video in videos) {
                val key = video.subgroup
                if (!subgroups.containsKey(key)) {
                    subgroups[key] = ArrayList()
                }
                subgroups[key]!!.add(video)
            }
            for ((title, groupVideos) in subgroups) {
                items.add(
                    TopicItem(1, title, R.drawable.shrink_128, title, groupVideos)
                )
            }
        }

        return items
    }

    /**
     * Topics from buildTopicItems always hold at least one video, since each map entry is created
     * by the video that needs it, so those topics take the ListingActivity path with their videos
     * in AppState.listItems.
     */
    fun onTopicClicked(topic: TopicItem) {
        val targetActivityClass = if (topic.subItems.isNotEmpty()) {
            AppState.selectedTopic = topic.title
            AppState.listItems = topic.subItems
            ListingActivity::class.java
        } else {
            AppState.selectedTopic = topic.title
            SubTopicActivity::class.java
        }

        openActivity(ArrayList(), targetActivityClass)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)

        binding = PlaylistBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On first entry with no language chosen, playlistList takes the full video list and the
        // language defaults to English.
        if (AppState.videoLanguage.isEmpty()) {
            AppState.playlistList = AppState.videoList
            AppState.videoLanguage = "English"
        }

        var urlNamesFile = false

        if (AppState.currentItem?.url.isNullOrEmpty()) {
            AppState.languages.clear()
        } else {
            val url = AppState.currentItem!!.url
            if (url.startsWith("https:") || url.startsWith("http:")) {
                // The last path segment with ".txt" removed becomes the file name, so a url ending
                // in /dir/intro.txt yields intro; a trailing slash yields an empty name.
                val urlSegments = url.replace(".txt", "").split("/")
                val fileName = urlSegments[urlSegments.size - 1]

                // a folder url (the menu card's) names no file: the card keeps its own
                if (fileName.isNotEmpty())
                if (!fileName.endsWith("__")) {
                    AppState.currentItem!!.fileName = fileName
                    urlNamesFile = true
                    AppState.languages.clear()
                }
            }
        }

        // Nullable var so the coroutine can replace it with the settings value.
        var files: ArrayList<String>? = ArrayList()

        // Settings are read on the IO dispatcher; all view changes below run back on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            files = AppSettings(this@TopicActivity).tutorialFiles
            withContext(Dispatchers.Main) {
                if (!files.isNullOrEmpty()) {
                    val prefix = "" + AppState.currentItem?.url
                    for (entry in files!!) {
                        // Matching entries carry ';'-separated "file-->language" pairs after the
                        // url prefix, and each pair maps language to file: prefix +
                        // "intro_fr-->French;intro_de-->German" gives French to intro_fr and
                        // German to intro_de.
                        if (entry.startsWith(prefix)) {
                            val languageList = entry.substringAfter(prefix)
                            val languagePairs = languageList.split(";")

                            for (pair in languagePairs) {
                                if (pair.contains("-->")) {
                                    val fileAndLanguage = pair.split("-->")
                                    AppState.languages[fileAndLanguage[1]] = fileAndLanguage[0]
                                }
                            }
                        }
                    }

                    binding.languageLayout.visibility = View.VISIBLE

                    // Language names are uppercased with Locale.ROOT so the spinner text matches
                    // the uppercased comparison in the selection listener.
                    val languageNames = ArrayList<String>().apply {
                        addAll(AppState.languages.keys.map { it -> it.uppercase(Locale.ROOT) })
                    }
                    if (languageNames.size > 1) {
                        Collections.sort(languageNames)
                    }

                    // Once a non-English language is chosen, the spinner offers only the blank
                    // entry; otherwise the blank entry sits at index 0 and stands for English.
                    if (AppState.videoLanguage != "English") {
                        binding.languageSpinner.setItems(listOf(""))
                    } else {
                        languageNames.add(0, "")
                        binding.languageSpinner.setItems(languageNames)
                    }
                } else {
                    binding.languageLayout.visibility = View.GONE
                }

                if (AppState.videoLanguage.isNotEmpty()) {
                    binding.languageTV.text = AppState.videoLanguage
                }

                // Hides the language row again when the url named a file, no languages were found,
                // and English is active.
                if (AppState.languages.size < 1 && AppState.videoLanguage == "English" && urlNamesFile) {
                    binding.languageLayout.visibility = View.GONE
                }
            }
        }

        // Index 0 clears the file name and restores English; any other index looks up the file
        // whose uppercased language equals the chosen text, falling back to an empty name. The
        // card is reloaded only when languages are known.
        binding.languageSpinner.setOnItemSelectedListener { _, itemIndex, _, itemText ->
            if (itemIndex != 0) {
                AppState.currentItem?.fileName = AppState.languages.entries.firstOrNull { it.key.uppercase(Locale.ROOT) == itemText }?.value ?: ""
                // Chosen languages are stored lowercased, while the default is "English", which is
                // the value compared at the checks above.
                AppState.videoLanguage = itemText.toString().lowercase()

                if (AppState.languages.size > 0) {
                    BaseActivity.instance?.reloadCurrentCard()
                }
            } else {
                AppState.currentItem?.fileName = ""
                AppState.videoLanguage = "English"
                if (AppState.languages.size > 0) {
                    BaseActivity.instance?.reloadCurrentCard()
                }
            }
        }

        // Collect the eight card views
        cards.add(BaseActivity.CardViews(binding.cardOne, binding.tvOne, binding.imgOne, binding.letterOne, binding.mLinearLayout))
        cards.add(BaseActivity.CardViews(binding.cardTwo, binding.tvTwo, binding.imgTwo, binding.letterTwo, binding.mLinearLayout))
        cards.add(BaseActivity.CardViews(binding.cardThree, binding.tvThree, binding.imgThree, binding.letterThree, binding.mLinearLayout))
        cards.add(BaseActivity.CardViews(binding.cardFour, binding.tvFour, binding.imgFour, binding.letterFour, binding.mLinearLayout))
        cards.add(BaseActivity.CardViews(binding.cardFive, binding.tvFive, binding.imgFive, binding.letterFive, binding.mLinearLayout))
        cards.add(BaseActivity.CardViews(binding.cardSix, binding.tvSix, binding.imgSix, binding.letterSix, binding.mLinearLayout))
        cards.add(BaseActivity.CardViews(binding.cardSeven, binding.tvSeven, binding.imgSeven, binding.letterSeven, binding.mLinearLayout))
        cards.add(BaseActivity.CardViews(binding.cardEight, binding.tvEight, binding.imgEight, binding.letterEight, binding.mLinearLayout))

        // Show the first page of topics
        val topics = buildTopicItems()

        // At most pageSize topics are shown; cards past the topic count are not touched here.
        val pagedList = topics.take(pageSize)
        for ((index, topic) in pagedList.withIndex()) {
            cards[index].card.visibility = View.VISIBLE
            val subItems = topic.subItems
            if (subItems.isNotEmpty()) {
                cards[index].title.text = topic.title + "(" + subItems.size + ")"
            } else {
                cards[index].title.text = topic.title
            }

            cards[index].icon.setImageResource(topic.iconRes)
            cards[index].letter.setLabel(
                topic.title,
                true
            )

            // Colours come from R.array.common_colors and are picked with Random.Default, so a
            // card's letter colour can change each time it is drawn.
            val colorArray = resources.getIntArray(R.array.common_colors)
            setColors(colorArray, Random.Default, cards[index].letter)

            cards[index].card.setOnClickListener {
                onTopicClicked(topic)
            }
        }

        pageCount = ceil(buildTopicItems().size.toDouble() / pageSize).toInt()

        // Shows the next button only when topics exceed one page; otherwise it stays hidden.
        if (pageCount <= 1) {
            if (buildTopicItems().size > pageSize) {
                binding.nextBtn.visibility = View.VISIBLE
                pageCount = 2
            } else {
                binding.nextBtn.visibility = View.GONE
            }
        }

        binding.prevBtn.visibility = View.GONE

        binding.backImg.visibility = View.VISIBLE
        // Calls super.onBackPressed directly, skipping the page-stepping override below, then runs
        // onLeave with the shared transition name and finishes.
        binding.backImg.setOnClickListener {
            super.onBackPressed()
            onLeave(AppState.transitionName)
            finish()
        }

        // Trace with 13 topics, pageSize 6 and pageCount 3: page 1 gives start 6 and end min(18,
        // 13) = 13, so topics 6 to 11 are shown; page 2 is the last, gives start 12 and end 13,
        // shows one topic, and hides the next button.
        binding.nextBtn.setOnClickListener {
            currentPage += 1

            var startIndex = pageSize * currentPage
            var endIndex = pageSize * pageCount
            if (endIndex > buildTopicItems().size) endIndex = buildTopicItems().size

            if (currentPage == pageCount - 1) {
                endIndex = buildTopicItems().size
            }

            if (currentPage > 0) {
                binding.prevBtn.visibility = View.VISIBLE
            }
            if (currentPage == pageCount - 1) {
                binding.nextBtn.visibility = View.GONE
            }

            // The list is rebuilt on each click, so a page reflects the current
            // AppState.videoList.
            val pageTopics = buildTopicItems().subList(startIndex, endIndex)

            val pagedList = pageTopics.take(pageSize)
            // All eight cards are hidden first so cards from a fuller previous page do not stay
            // visible.
            cards.forEach { card ->
                card.card.visibility = View.GONE
            }
            for ((index, topic) in pagedList.withIndex()) {
                cards[index].card.visibility = View.VISIBLE
                val subItems = topic.subItems
                if (subItems.isNotEmpty()) {
                    cards[index].title.text = topic.title + "(" + subItems.size + ")"
                } else {
                    cards[index].title.text = topic.title
                }

                cards[index].icon.setImageResource(topic.iconRes)
                cards[index].letter.setLabel(
                    topic.title,
                    true
                )

                val colorArray = resources.getIntArray(R.array.common_colors)
                setColors(colorArray, Random.Default, cards[index].letter)

                cards[index].card.setOnClickListener {
                    onTopicClicked(topic)
                }
            }
        }

        // Going back to page 0 forces the range to 0 until pageSize; from page 2 to page 1 with 13
        // topics, start is 6 and end 17 is capped at 13, and take(pageSize) keeps topics 6 to 11.
        binding.prevBtn.setOnClickListener {
            currentPage -= 1

            var startIndex = pageSize * currentPage
            var endIndex = pageSize * pageCount - 1
            if (endIndex > buildTopicItems().size) endIndex = buildTopicItems().size

            if (currentPage == 0) {
                startIndex = 0
                endIndex = pageSize
            }

            if (currentPage == 0) {
                binding.prevBtn.visibility = View.GONE
            }
            // Shows the next button again while pages remain ahead.
            if (currentPage < pageCount - 1) {
                binding.nextBtn.visibility = View.VISIBLE
            } else {
                binding.backImg.visibility = View.VISIBLE
            }

            val pageTopics = buildTopicItems().subList(startIndex, endIndex)

            val pagedList = pageTopics.take(pageSize)
            cards.forEach { card ->
                card.card.visibility = View.GONE
            }
            for ((index, topic) in pagedList.withIndex()) {
                cards[index].card.visibility = View.VISIBLE
                val subItems = topic.subItems
                if (subItems.isNotEmpty()) {
                    cards[index].title.text = topic.title + "(" + subItems.size + ")"
                } else {
                    cards[index].title.text = topic.title
                }

                cards[index].icon.setImageResource(topic.iconRes)
                cards[index].letter.setLabel(
                    topic.title,
                    true
                )

                val colorArray = resources.getIntArray(R.array.common_colors)
                setColors(colorArray, Random.Default, cards[index].letter)

                cards[index].card.setOnClickListener {
                    onTopicClicked(topic)
                }
            }
        }

        binding.searchImg.setOnClickListener {
            BaseActivity.instance?.onSearchClick()
        }
    }

    /**
     * Back steps one page at a time through prevBtn while past the first page, and leaves the
     * screen only from page 0 or when there is a single page.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (currentPage > 0 && pageCount > 1) {
            binding.prevBtn.performClick()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Title and background are applied on every resume, so changes made on other screens show on
     * return.
     */
    override fun onResume() {
        super.onResume()
        binding.titleTV.text = screenTitle().replace("", "")
        applyBackground(AppState.background, binding.rootLayout)
    }
}
