/*
 * Shows a paged grid of cards built from AppState.favorites and opens a dialog when a card is
 * tapped. onCreate builds the card items with loadCards, sorts them, binds the first page through
 * bindCard, works out the page count and wires the Next, Prev and Search listeners. onResume
 * applies the background, picks the title and reloads pending items off the main thread.
 * handleCardClick opens one of two dialogs: apply or preview a background when lastQuery is "bg",
 * otherwise add or remove the item against the saved list read off the main thread. The paging
 * state lives in public fields, and the Next and Prev listeners receive this activity.
 */
package info.belnolor.androidlibraries.view.activities

import io.github.inflationx.viewpump.ViewPumpContextWrapper
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import info.belnolor.androidlibraries.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lettericon.ShapeType
import app.typetoken.AppSettings
import app.typetoken.AppState
import model.Element
import model.SavedItem
import info.belnolor.androidlibraries.databinding.PlaylistBinding
import app.lesson.handlers.AddRemoveListener
import app.lesson.handlers.ApplyBgListener
import app.lesson.handlers.CardClickListener
import app.lesson.handlers.DismissDialogListener
import app.lesson.handlers.NextClickListener
import app.lesson.handlers.PrevClickListener
import app.lesson.handlers.PreviewBgListener
import app.lesson.handlers.SearchClickListener
import base.BaseActivity
import base.BaseActivity.CardItem
import base.BaseActivity.CardViews
import kotlin.math.ceil

class PlaylistsActivity : BaseActivity() {
    lateinit var binding: PlaylistBinding
    /**
     * Zero-based page index; onBackPressed treats any value above 0 as a page that has a previous
     * one.
     */
    var page: Int = INITIAL_INDEX
    var pageCount: Int = 1
    /**
     * Eight card views exist, but only the first pageSize (6) are bound in onCreate.
     */
    var pageSize: Int = 6
    var cards = ArrayList<CardViews>()
    var cardItems = ArrayList<CardItem>()
    var savedItems = ArrayList<SavedItem>()
    /**
     * Must be assigned before the first bindCard call, which picks a random entry from it;
     * onCreate loads it before binding.
     */
    lateinit var mColors: IntArray
    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        binding = PlaylistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cardItems = loadCards()
        mColors = this.resources.getIntArray(R.array.common_colors)
        AppState.currentLanguage = "CATEGORY"

        // The eight views are added in layout order, so a card item's position on the page indexes
        // straight into this list; all of them share the same mLinearLayout.
        cards.add(CardViews(binding.cardOne, binding.tvOne, binding.imgOne, binding.letterOne, binding.mLinearLayout))
        cards.add(CardViews(binding.cardTwo, binding.tvTwo, binding.imgTwo, binding.letterTwo, binding.mLinearLayout))
        cards.add(CardViews(binding.cardThree, binding.tvThree, binding.imgThree, binding.letterThree, binding.mLinearLayout))
        cards.add(CardViews(binding.cardFour, binding.tvFour, binding.imgFour, binding.letterFour, binding.mLinearLayout))
        cards.add(CardViews(binding.cardFive, binding.tvFive, binding.imgFive, binding.letterFive, binding.mLinearLayout))
        cards.add(CardViews(binding.cardSix, binding.tvSix, binding.imgSix, binding.letterSix, binding.mLinearLayout))
        cards.add(CardViews(binding.cardSeven, binding.tvSeven, binding.imgSeven, binding.letterSeven, binding.mLinearLayout))
        cards.add(CardViews(binding.cardEight, binding.tvEight, binding.imgEight, binding.letterEight, binding.mLinearLayout))

        // Sort by order
        if(cardItems.count() > 1){
            // Ids come from forEachIndexed in loadCards, so this keeps insertion order; when an
            // item was dropped by a caught exception, its id is simply skipped.
            cardItems.sortWith(CardOrderComparator())
        }
        // Load first 6 items
        cardItems.take(pageSize).forEachIndexed { position, cardItem ->
            bindCard(cards[position], cardItem)
        }
        // set page count
        pageCount = ceil(cardItems.count().toDouble() / pageSize).toInt()
        // With 6 or fewer items there is one page at most, and Next is hidden.
        if(pageCount <= 1){
            if(cardItems.count() > pageSize){
                binding.nextBtn.isVisible = true
                pageCount = 2
            } else {
                // Reached with 0 to 6 items: pageCount is 0 for an empty list and 1 otherwise.
                // With 13 items, ceil(13/6)=3 and this block is skipped, so Next stays visible.
                binding.nextBtn.isGone = true
            }
        }
        binding.prevBtn.isGone = true //first page no back visible
        if (AppState.autoPlay) {
            // Search is hidden in autoPlay mode.
            binding.searchImg.isGone=true
        }

        binding.nextBtn.setOnClickListener(NextClickListener(this, 1))
        binding.prevBtn.setOnClickListener(PrevClickListener(this, 1))
        binding.searchImg.setOnClickListener(SearchClickListener(this))
    }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Builds a new AppSettings on each call; the coroutines in onResume and handleCardClick
         * call it from Dispatchers.Default.
         */
        private fun settingsOf(activity: PlaylistsActivity): AppSettings {
            return AppSettings(activity)
        }
    }

    override fun onResume() {
        super.onResume()
        val background = AppState.background
        val root = binding.rootLayout
        // Runs on every resume, so a background changed on another screen shows on return.
        applyBackground(background, root)
        val mustWatch = getString(R.string.must_watch)
        val mustWatchHasAz = mustWatch.contains("(A-Z)")
        var finalTitle = AppState.currentTitle
        if (AppState.autoPlay) {
            // In autoPlay the title ignores currentTitle: DOC items show the backgrounds label
            // when their key is "bg" and the "more" label otherwise, and any other type shows
            // must_watch, each with "(A-Z)" removed.
            finalTitle = if (AppState.currentItem?.type == "DOC") {
                val label = if (AppState.currentItem?.key == "bg") {
                    getString(R.string.app_backgrounds)
                } else {
                    getString(R.string.more)
                }
                if (label.contains("(A-Z)")) {
                    label.replace("(A-Z)", "")
                } else {
                    label
                }
            } else {
                if (mustWatchHasAz) {
                    mustWatch.replace("(A-Z)", "")
                } else {
                    mustWatch
                }
            }
        } else {
            // Outside autoPlay a dotted title shows only its second part, so "3.Drama" becomes
            // "Drama" and "a.b.c" becomes "b".
            if (finalTitle.contains(".")) {
                val tokens = finalTitle.split(".")
                finalTitle = tokens[1]
            }
        }
        binding.titleTV.text = finalTitle
        // Runs in the background without being awaited; AppState.pendingItems is assigned from
        // that thread once the read finishes.
        lifecycleScope.launch(Dispatchers.Default) {
            AppState.pendingItems = settingsOf(this@PlaylistsActivity).getPendingItems()
        }
    }

    /**
     * Fills one card view from an item and makes it visible, then replaces its click listener with
     * one bound to this item.
     */
    fun bindCard(views: CardViews, cardItem: CardItem) {
        views.card.visibility = View.VISIBLE
        views.title.text = cardItem.title
        views.icon.setImageResource(cardItem.imageRes)
        views.title.setTypeface(null, Typeface.NORMAL)
        val shapes = listOf(ShapeType.ROUNDED_SQUARE, ShapeType.CIRCLE)
        val letterView = views.letter
        // Year-like titles show only their last digits
        if (cardItem.title.startsWith("201") || cardItem.title.startsWith("202")) {
            letterView.setLabel(cardItem.title.removePrefix("20"), true)
            // Sets the letter size again to the view's own current value.
            letterView.setLetterSize(letterView.letterSize)
            letterView.invalidate()
        } else {
            letterView.setLetter(cardItem.title)
        }
        // Shape and color are random on each bind, so rebinding a card changes how it looks; the
        // card background takes the same color as its letter view.
        letterView.shapeType = shapes.random()
        letterView.invalidate()
        val color = mColors.random()
        letterView.setColor(color)
        val cardShape = views.card
        val shapeManager = cardShape.superManager
        shapeManager.attrs.solidColor = color
        shapeManager.painter.paint()
        views.card.setOnClickListener { handleCardClick(cardItem) }
    }

    private class CardOrderComparator : Comparator<CardItem> {
        override fun compare(o1: CardItem, o2: CardItem): Int {
            // Ascending order by id.
            return compareValues(o1.id, o2.id)
        }
    }

    /**
     * Each card's id is its index in the list being iterated, and any exception thrown while
     * building one card drops that card silently.
     */
    fun loadCards(): ArrayList<CardItem> {
        val loadedCards = ArrayList<CardItem>()
        if (AppState.autoPlay) {
            // Favorites are sorted by category unless lastQuery is "bg", in which case the
            // AppState order is kept.
            var favorites: List<Element> = if (AppState.lastQuery != "bg") {
                AppState.favorites.sortedWith(ItemKeyComparator())
            } else {
                AppState.favorites
            }
            val docs = favorites
            // distinctBy keeps the first element of each category, so there is one card per
            // category.
            docs.distinctBy { it.category }.forEachIndexed { i, doc ->
                try {
                    var title = doc.category
                    val params = HashMap<String, String>()
                    // "Top:New.Rock" gives the title "Rock", and because "Top:New" holds a colon,
                    // params["LATEST"] = "New". Without a colon, no LATEST entry is added.
                    if (doc.category.contains(".")) {
                        val tokens = doc.category.split(".")
                        title = tokens[1].trim()
                        var latest = doc.category.split(".")[0].trim()
                        if (latest.contains(":")) {
                            latest = latest.split(":")[1].trim()
                            params["LATEST"] = latest
                        }
                    }
                    title = title.trim()
                    // The file name gets ".txt" appended here; handleCardClick checks for that
                    // suffix so it is not added twice.
                    loadedCards.add(
                        CardItem(i, title,
                            drawableFor(doc.category), AppState.currentCategory, doc.category, R.string.four,
                             ArrayList(), params, baseUrl, doc.fileName + ".txt"
                        )
                    )
                }catch (_: Exception){}
            }
        } else {
            // Outside autoPlay there is one card per favorite whose category equals currentTitle,
            // with no removal of duplicates.
            val docs = AppState.favorites.filter { it.category == AppState.currentTitle}
            docs.forEachIndexed { i, doc ->
                try {
                    // An empty tag yields an empty tag list; otherwise the list holds the single
                    // tag.
                    if(doc.tag.isEmpty()){
                        loadedCards.add(
                            CardItem(i, doc.title,
                                drawableFor(doc.title), AppState.currentCategory, doc.title, R.string.four, ArrayList(), HashMap(), baseUrl, doc.fileName
                            )
                        )
                    } else {
                       loadedCards.add(
                            CardItem(i, doc.title,
                                drawableFor(doc.title), AppState.currentCategory, doc.title, R.string.four, arrayListOf(doc.tag), HashMap(), baseUrl, doc.fileName
                            )
                        )
                    }
                } catch (_: Exception){}
            }
        }
        return loadedCards
    }

    private class ItemKeyComparator : Comparator<Element> {
        override fun compare(o1: Element, o2: Element): Int {
            // Sorts ascending by category string.
            return compareValues(o1.category, o2.category)
        }
    }

    fun handleCardClick(item: CardItem) {
        AppState.lastPage = item.title
        if(AppState.lastQuery == "bg"){
            // The URL is built from the file name with ".webp" appended.
            val url = "https://assets.example/bg/${item.fileName}.webp"
            // The dialog is built after switching to Dispatchers.Main, because views and dialogs
            // must be touched on the main thread.
            lifecycleScope.launch(Dispatchers.Default) {
                withContext(Dispatchers.Main) {
                    val apply = getString(R.string.apply)
                    val preview = getString(R.string.preview)
                    val msg = getString(R.string.apply_bg_prompt)

                    AlertDialog.Builder(this@PlaylistsActivity)
                        .setTitle(item.title)
                        .setMessage(msg)

                        .setPositiveButton(apply, ApplyBgListener(url, this@PlaylistsActivity))
                        .setNegativeButton(preview, PreviewBgListener( this@PlaylistsActivity, url))
                        .show()
                }
            }
        } else {
            var hasTxtSuffix = item.fileName.endsWith(".txt")
            var url = item.fileName
            if(!url.startsWith("http:") && !url.startsWith("https:")){
                url = baseUrl + item.fileName
            }
            if(!hasTxtSuffix){
                url += ".txt"
            }
            lifecycleScope.launch(Dispatchers.Default) {
                // If the stored list is null or empty, savedItems keeps its previous contents,
                // which start empty. The field is assigned from the background thread.
                if (settingsOf(this@PlaylistsActivity).getSavedItems()?.isNotEmpty() == true) {
                    savedItems = settingsOf(this@PlaylistsActivity).getSavedItems()!!
                }
                withContext(Dispatchers.Main) {

                    var actionLabel = getString(R.string.add)
                    var prompt = getString(R.string.add_prompt)
                    // Names and the title are both lowercased, so the match ignores case.
                    val addedItems: ArrayList<String> = ArrayList(savedItems.map {it.name.lowercase()  }) //lowercase
                    var actionDone = "added"
                    // A match turns the dialog into a remove prompt; AddRemoveListener receives
                    // the chosen label and the "added" or "removed" word.
                    if (addedItems.contains(item.title.lowercase())) {
                        actionLabel = getString(R.string.remove) //Remove
                        prompt = getString(R.string.remove_prompt)
                        actionDone = "removed"
                    }

                    AlertDialog.Builder(this@PlaylistsActivity)
                        .setTitle(item.title)
                        .setMessage(prompt)
                        .setPositiveButton(actionLabel,
                            AddRemoveListener(item, url, this@PlaylistsActivity, actionLabel, actionDone)
                        )

                        .setNegativeButton(
                            resources.getString(R.string.close),
                            DismissDialogListener.instance)
                        .show()
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with ViewPump so that view inflation passes through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onBackPressed() {
        // Back steps to the previous page through the Prev button's listener. On the first page it
        // sets autoPlay to true before the activity closes.
        if (page > 0 && pageCount > 1) {
            binding.prevBtn.performClick()
        } else {
            AppState.autoPlay = true
            super.onBackPressed()
        }
    }
}
