package info.belnolor.androidlibraries.view.activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.typetoken.AppSettings
import app.typetoken.AppState
import wf.PlaylistBinding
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

    @JvmField
    var currentPage = 0
    @JvmField
    var pageSize = 6
    @JvmField
    var pageCount = 1
    lateinit var b: PlaylistBinding
    @JvmField
    var cards = ArrayList<BaseActivity.CardViews>()

    class TopicItem(
        level: Int,
        override var title: String,
        @JvmField
        var iconRes: Int,
        subtitle: String,
        @JvmField
        var subItems: List<Item>,
    ) : TitledItem

    fun buildTopicItems(): MutableList<TopicItem> {
        // Dynamically build topic list from all videos
        val videos = AppState.videoList
        val topicMap = LinkedHashMap<String, ArrayList<Item>>()

        for (v in videos) {
            val key = v.group
            if (!topicMap.containsKey(key)) {
                topicMap[key] = ArrayList()
            }
            topicMap[key]!!.add(v)
        }

        val items = mutableListOf<TopicItem>()
        val subtopics2 = ArrayList<Item>()

        if (topicMap.size > 1) {
            for ((title, vids) in topicMap) {
                items.add(
                    TopicItem(0, title, R.drawable.shrink_128, title, vids)
                )
            }
        } else {
            val sub = LinkedHashMap<String, ArrayList<Item>>()

            for (v in videos) {
                val key = v.subgroup
                if (!sub.containsKey(key)) {
                    sub[key] = ArrayList()
                }
                sub[key]!!.add(v)
            }
            for ((title, vids) in sub) {
                items.add(
                    TopicItem(1, title, R.drawable.shrink_128, title, vids)
                )
            }
        }

        return items
    }

    fun onTopicClicked(topic: TopicItem) {
        val targetActivityClass = if (topic.subItems.isNotEmpty()) {
            AppState.searchQuery = topic.title
            AppState.subtitleList = topic.subItems
            ListingActivity::class.java
        } else {
            AppState.searchQuery = topic.title
            SubTopicActivity::class.java
        }

        openActivity(ArrayList(), targetActivityClass)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)

        b = PlaylistBinding.inflate(layoutInflater)
        setContentView(b.root)

        if (AppState.pendingUrl.isEmpty()) {
            AppState.playlistList = AppState.videoList
            AppState.pendingUrl = "English"
        }

        var fileMissing = false

        if (AppState.currentItem?.url.isNullOrEmpty()) {
            AppState.languages.clear()
        } else {
            val url = AppState.currentItem!!.url
            if (url.startsWith("https:") || url.startsWith("http:")) {
                val urlSegs = url.replace(".txt", "").split("/")
                val fileName = urlSegs[urlSegs.size - 1]

                // a folder url (the menu card's) names no file: the card keeps its own
                if (fileName.isNotEmpty())
                if (!fileName.endsWith("__")) {
                    AppState.currentItem!!.fileName = fileName
                    fileMissing = true
                    AppState.languages.clear()
                }
            }
        }

        var files: ArrayList<String>? = ArrayList()

        lifecycleScope.launch(Dispatchers.IO) {
            files = AppSettings(this@TopicActivity).tutorialFiles
            withContext(Dispatchers.Main) {
                if (!files.isNullOrEmpty()) {
                    val prefix = "" + AppState.currentItem?.url
                    for (f in files!!) {
                        if (f.startsWith(prefix)) {
                            val rawUrls = f.substringAfter(prefix)
                            val urlNames = rawUrls.split(";")

                            for (item in urlNames) {
                                if (item.contains("-->")) {
                                    val values = item.split("-->")
                                    AppState.languages[values[1]] = values[0]
                                }
                            }
                        }
                    }

                    b.languageLayout.visibility = View.VISIBLE

                    val loadedUrlList = ArrayList<String>().apply {
                        addAll(AppState.languages.keys.map { it -> it.uppercase(Locale.ROOT) })
                    }
                    if (loadedUrlList.size > 1) {
                        Collections.sort(loadedUrlList)
                    }

                    if (AppState.pendingUrl != "English") {
                        b.languageSpinner.setItems(listOf(""))
                    } else {
                        loadedUrlList.add(0, "")
                        b.languageSpinner.setItems(loadedUrlList)
                    }
                } else {
                    b.languageLayout.visibility = View.GONE
                }

                if (AppState.pendingUrl.isNotEmpty()) {
                    b.languageTV.text = AppState.pendingUrl
                }

                if (AppState.languages.size < 1 && AppState.pendingUrl == "English" && fileMissing) {
                    b.languageLayout.visibility = View.GONE
                }
            }
        }

        b.languageSpinner.setOnItemSelectedListener { _, itemIndex, _, itemText ->
            if (itemIndex != 0) {
                AppState.currentItem?.fileName = AppState.languages.entries.firstOrNull { it.key.uppercase(Locale.ROOT) == itemText }?.value ?: ""
                AppState.pendingUrl = itemText.toString().lowercase()

                if (AppState.languages.size > 0) {
                    BaseActivity.instance?.launchMaterialItems()
                }
            } else {
                AppState.currentItem?.fileName = ""
                AppState.pendingUrl = "English"
                if (AppState.languages.size > 0) {
                    BaseActivity.instance?.launchMaterialItems()
                }
            }
        }

        // Collect the eight card views
        cards.add(BaseActivity.CardViews(b.cardOne, b.tvOne, b.imgOne, b.letterOne, b.mLinearLayout))
        cards.add(BaseActivity.CardViews(b.cardTwo, b.tvTwo, b.imgTwo, b.letterTwo, b.mLinearLayout))
        cards.add(BaseActivity.CardViews(b.cardThree, b.tvThree, b.imgThree, b.letterThree, b.mLinearLayout))
        cards.add(BaseActivity.CardViews(b.cardFour, b.tvFour, b.imgFour, b.letterFour, b.mLinearLayout))
        cards.add(BaseActivity.CardViews(b.cardFive, b.tvFive, b.imgFive, b.letterFive, b.mLinearLayout))
        cards.add(BaseActivity.CardViews(b.cardSix, b.tvSix, b.imgSix, b.letterSix, b.mLinearLayout))
        cards.add(BaseActivity.CardViews(b.cardSeven, b.tvSeven, b.imgSeven, b.letterSeven, b.mLinearLayout))
        cards.add(BaseActivity.CardViews(b.cardEight, b.tvEight, b.imgEight, b.letterEight, b.mLinearLayout))

        // Show the first page of topics
        val list = buildTopicItems()

        val pagedList = list.take(pageSize)
        for ((index, topic) in pagedList.withIndex()) {
            cards[index].card.visibility = View.VISIBLE
            val subtitle = topic.subItems
            if (subtitle.isNotEmpty()) {
                cards[index].title.text = topic.title + "(" + subtitle.size + ")"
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

        pageCount = ceil(buildTopicItems().size.toDouble() / pageSize).toInt()

        if (pageCount <= 1) {
            if (buildTopicItems().size > pageSize) {
                b.nextBtn.visibility = View.VISIBLE
                pageCount = 2
            } else {
                b.nextBtn.visibility = View.GONE
            }
        }

        b.prevBtn.visibility = View.GONE

        b.backImg.visibility = View.VISIBLE
        b.backImg.setOnClickListener {
            super.onBackPressed()
            onLeave(AppState.userToken)
            finish()
        }

        b.nextBtn.setOnClickListener {
            currentPage += 1

            var startIndex = pageSize * currentPage
            var endIndex = pageSize * pageCount
            if (endIndex > buildTopicItems().size) endIndex = buildTopicItems().size

            if (currentPage == pageCount - 1) {
                endIndex = buildTopicItems().size
            }

            if (currentPage > 0) {
                b.prevBtn.visibility = View.VISIBLE
            }
            if (currentPage == pageCount - 1) {
                b.nextBtn.visibility = View.GONE
            }

            val itemList = buildTopicItems().subList(startIndex, endIndex)

            val pagedList = itemList.take(pageSize)
            cards.forEach { card ->
                card.card.visibility = View.GONE
            }
            for ((index, item) in pagedList.withIndex()) {
                cards[index].card.visibility = View.VISIBLE
                val subtitle = item.subItems
                if (subtitle.isNotEmpty()) {
                    cards[index].title.text = item.title + "(" + subtitle.size + ")"
                } else {
                    cards[index].title.text = item.title
                }

                cards[index].icon.setImageResource(item.iconRes)
                cards[index].letter.setLabel(
                    item.title,
                    true
                )

                val colorArray = resources.getIntArray(R.array.common_colors)
                setColors(colorArray, Random.Default, cards[index].letter)

                cards[index].card.setOnClickListener {
                    onTopicClicked(item)
                }
            }
        }

        b.prevBtn.setOnClickListener {
            currentPage -= 1

            var startIndex = pageSize * currentPage
            var endIndex = pageSize * pageCount - 1
            if (endIndex > buildTopicItems().size) endIndex = buildTopicItems().size

            if (currentPage == 0) {
                startIndex = 0
                endIndex = pageSize
            }

            if (currentPage == 0) {
                b.prevBtn.visibility = View.GONE
            }
            if (currentPage < pageCount - 1) {
                b.nextBtn.visibility = View.VISIBLE
            } else {
                b.backImg.visibility = View.VISIBLE
            }

            val itemList = buildTopicItems().subList(startIndex, endIndex)

            val pagedList = itemList.take(pageSize)
            cards.forEach { card ->
                card.card.visibility = View.GONE
            }
            for ((index, item) in pagedList.withIndex()) {
                cards[index].card.visibility = View.VISIBLE
                val subtitle = item.subItems
                if (subtitle.isNotEmpty()) {
                    cards[index].title.text = item.title + "(" + subtitle.size + ")"
                } else {
                    cards[index].title.text = item.title
                }

                cards[index].icon.setImageResource(item.iconRes)
                cards[index].letter.setLabel(
                    item.title,
                    true
                )

                val colorArray = resources.getIntArray(R.array.common_colors)
                setColors(colorArray, Random.Default, cards[index].letter)

                cards[index].card.setOnClickListener {
                    onTopicClicked(item)
                }
            }
        }

        b.searchImg.setOnClickListener {
            BaseActivity.instance?.onSearchClick()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (currentPage > 0 && pageCount > 1) {
            b.prevBtn.performClick()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        b.titleTV.text = screenTitle().replace("", "")
        applyBackground(AppState.currentAuthor, b.rootLayout)
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
