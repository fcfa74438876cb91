/*
 * Shows the app's front menu as a paged card grid and keeps the purchase state in step with stored
 * settings. onCreate loads the card items once into AppState, sorts them by id, works out the page
 * count and then attaches CardPagerAdapter, which fills one grid of up to six cards per page. The
 * activity registers itself as a purchase listener; the purchase callbacks and the startup
 * coroutine write the edition to AppSettings and set AppState.isPurchased, which drives the
 * "(PRO)" title suffix. Pressing back asks for confirmation before the app closes.
 */
package info.belnolor.androidlibraries.view.activities

import io.github.inflationx.viewpump.ViewPumpContextWrapper
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.lifecycleScope
import app.lesson.handlers.CardClickListener
import app.lesson.handlers.FrontDismissListener
import app.lesson.handlers.MultiModeClickListener
import app.typetoken.AppSettings
import app.typetoken.AppState
import art.HeaderArt
import base.BaseActivity
import base.BaseActivity.CardItem
import cn.gavinliu.android.lib.shapedimageview.ShapedImageView
import com.kingja.supershapeview.view.SuperShapeLinearLayout
import androidx.core.content.ContextCompat
import info.belnolor.androidlibraries.databinding.FrontBinding
import info.belnolor.androidlibraries.databinding.GridBinding
import info.belnolor.androidlibraries.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import billing.IapKeyPrice
import billing.PurchaseInfo
import billing.PurchaseClient
import billing.PurchaseListener
import rating.RatingPrompt
import creativeviewpager.CreativePagerAdapter
import kotlin.math.ceil

class FrontActivity : BaseActivity(), PurchaseListener {

    /**
     * Colour palette read in onCreate; bindCard picks a random entry from it, so it must be filled
     * before the adapter binds any card.
     */
    private lateinit var mColors: IntArray
    private lateinit var binding: FrontBinding
    /**
     * getCount returns this value, so it has to be computed before the adapter is attached.
     */
    private var pageCount: Int = 1
    /**
     * Page size shared by the page-count formula and by chunked in instantiateContentItem, so the
     * two always agree.
     */
    private val itemsPerPage = 6
    private var billingClient: PurchaseClient? = null

    /**
     * Shared by every instantiateContentItem call; it is cleared and refilled each time, so it
     * only holds the slots of the most recently built page.
     */
    private var cards = ArrayList<Card>()
    private var cardItems = ArrayList<CardItem>()

    /**
     * applyTheme runs before super.onCreate and before the layout is inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)

        binding = FrontBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Items are loaded only when AppState has none, so later creations reuse the list already
        // in memory.
        if (AppState.menuItems.isEmpty()) {
            AppState.menuItems = loadCardItems()
        }
        // This is the same list object as AppState.menuItems, so the sort below reorders the
        // shared state in place.
        cardItems = AppState.menuItems

        // Billing
        billingClient = getPurchaseClient().also { it.getBillingService().purchaseListeners.add(this) }

        //Init
        mColors = resources.getIntArray(R.array.common_colors)
        // Lists of zero or one item are already in order.
        if (cardItems.size > 1) {
            cardItems.sortWith(PriorityComparator())
        }
        // One page per six cards, a partly filled last page included
        pageCount =
            ceil(cardItems.size.toDouble() / itemsPerPage).toInt()
        // Example: 13 items give ceil(13 / 6.0) = ceil(2.17) = 3 pages, and the last page holds
        // one card; an empty list gives zero pages.
        binding.creativeViewPagerView.setCreativeViewPagerAdapter(CardPagerAdapter(this))

        //Rate app
        try {
            // Any exception while setting up or showing the rating prompt is caught and ignored,
            // so it cannot stop the screen from opening.
            val rater = RatingPrompt(this)
            rater.setMinLaunches(5)
            rater.setMinDays(7)
            rater.setLaunchesAgain(5)
            rater.setDaysAgain(10)
            rater.setStarCount(9)
            rater.setMessage(R.string.rate_us_message)
            rater.setCancelable(true)
            rater.build()
            rater.showIfDue()
        } catch (ex: Exception) {
        }

        binding.colorsImg.setOnClickListener(
            MultiModeClickListener(
                this, 0
            )
        )

        //Persist data to state
        lifecycleScope.launch(Dispatchers.IO) {
            //Persist freemium
            if (getPrefs(this@FrontActivity).edition == "full_edition") {
                // This only ever sets the flag to true; a free edition in settings leaves the
                // in-memory value unchanged.
                AppState.isPurchased = true
            }

            // A transition name already held in memory takes precedence over the stored one.
            if (AppState.transitionName.isEmpty()) {
                AppState.transitionName = getPrefs(this@FrontActivity).transitionName
            }

            AppState.gridColorsEnabled = getPrefs(this@FrontActivity).isGridColorsEnabled

            // The settings are read on the IO dispatcher, and the title is then set back on the
            // main thread because views must be updated there.
            withContext(Dispatchers.Main) {
                binding.titleTV.text = if (!AppState.isPurchased) {
                    getString(R.string.app_name)
                } else {
                    getString(R.string.app_name) + " (PRO)"
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        applyBackground(AppState.background, binding.bg)

        AppState.videoLanguage = ""
        // Reloads the items rather than using the cached list; first() throws if no item has id 1.
        val packCard = loadCardItems()
            .filter { it.id == 1 }
            .first()
        val packType = packCard.type
        AppState.currentCategory = packType

        AppState.currentLanguage = packType

        // Reads AppState.isPurchased as it is now, so a change made by the purchase callbacks
        // shows up when the screen resumes.
        if (AppState.isPurchased) {
            binding.titleTV.text = getString(R.string.app_name) + " (PRO)"
        } else {
            binding.titleTV.text = getString(R.string.app_name)
        }

        // Load pending items
        lifecycleScope.launch(Dispatchers.IO) {
            // AppState.pendingItems is updated asynchronously, so code that reads it right after
            // onResume may still see the old value.
            val cachedItems = getPrefs(this@FrontActivity).pendingItems
            AppState.pendingItems = cachedItems
        }
    }

    /**
     * Inner class, so it reads the activity's pageCount, cardItems and cards directly.
     */
    inner class CardPagerAdapter(private val context: Context) : CreativePagerAdapter {
        override fun isUpdatingBackgroundColor(): Boolean {
            return true
        }

        override fun getCount(): Int {
            return pageCount
        }

        override fun instantiateHeaderItem(
            inflater: LayoutInflater,
            container: ViewGroup,
            itemPosition: Int
        ): View {
            val layout = inflater.inflate(R.layout.header, container, false)
            val image = layout.findViewById<ImageView>(R.id.itemCreativeImage)
            // The header art is chosen by page index, so HeaderArt entries line up with pages in
            // order.
            image.setImageDrawable(ContextCompat.getDrawable(context, HeaderArt.values()[itemPosition].image))
            return layout
        }

        override fun instantiateContentItem(
            inflater: LayoutInflater,
            container: ViewGroup,
            itemPosition: Int
        ): View {
            // Each grid offers eight card slots, each with a shape, image, title and indicator
            // view.
            val grid = GridBinding.inflate(inflater, container, false)
            // Get shapes from grid
            val cardOne: SuperShapeLinearLayout = grid.cardOne
            val cardTwo: SuperShapeLinearLayout = grid.cardTwo
            val cardThree: SuperShapeLinearLayout = grid.cardThree
            val cardFour: SuperShapeLinearLayout = grid.cardFour
            val cardFive: SuperShapeLinearLayout = grid.cardFive
            val cardSix: SuperShapeLinearLayout = grid.cardSix
            val cardSeven: SuperShapeLinearLayout = grid.cardSeven
            val cardEight: SuperShapeLinearLayout = grid.cardEight
            val gridView: GridLayout = grid.gridView
            // Get images from grid
            val imgOne: ShapedImageView = grid.imgOne
            val imgTwo: ShapedImageView = grid.imgTwo
            val imgThree: ShapedImageView = grid.imgThree
            val imgFour: ShapedImageView = grid.imgFour
            val imgFive: ShapedImageView = grid.imgFive
            val imgSix: ShapedImageView = grid.imgSix
            val imgSeven: ShapedImageView = grid.imgSeven
            val imgEight: ShapedImageView = grid.imgEight
            // Get text from grid
            val tvOne: TextView = grid.tvOne
            val tvTwo: TextView = grid.tvTwo
            val tvThree: TextView = grid.tvThree
            val tvFour: TextView = grid.tvFour
            val tvFive: TextView = grid.tvFive
            val tvSix: TextView = grid.tvSix
            val tvSeven: TextView = grid.tvSeven
            val tvEight: TextView = grid.tvEight
            // Get indicators from grid
            val vOne: View = grid.viewOne
            val vTwo: View = grid.viewTwo
            val vThree: View = grid.viewThree
            val vFour: View = grid.viewFour
            val vFive: View = grid.viewFive
            val vSix: View = grid.viewSix
            val vSeven: View = grid.viewSeven
            val vEight: View = grid.viewEight

            // The slot list is rebuilt for this grid so that cards[i] refers to this page's views.
            cards.clear()
            cards.add(
                Card(
                    card = cardOne,
                    title = tvOne,
                    image = imgOne,
                    `view` = vOne
                )
            )
            cards.add(
                Card(
                    card = cardTwo,
                    title = tvTwo,
                    image = imgTwo,
                    `view` = vTwo
                )
            )
            cards.add(
                Card(
                    card = cardThree,
                    title = tvThree,
                    image = imgThree,
                    `view` = vThree
                )
            )
            cards.add(
                Card(
                    card = cardFour,
                    title = tvFour,
                    image = imgFour,
                    `view` = vFour
                )
            )
            cards.add(
                Card(
                    card = cardFive,
                    title = tvFive,
                    image = imgFive,
                    `view` = vFive
                )
            )
            cards.add(
                Card(
                    card = cardSix,
                    title = tvSix,
                    image = imgSix,
                    `view` = vSix
                )
            )
            cards.add(
                Card(
                    card = cardSeven,
                    title = tvSeven,
                    image = imgSeven,
                    `view` = vSeven
                )
            )
            cards.add(
                Card(
                    card = cardEight,
                    title = tvEight,
                    image = imgEight,
                    `view` = vEight
                )
            )

            // Example: 13 items chunk into pages of 6, 6 and 1, so page 2 binds only cards[0]. Any
            // exception here is caught, and the grid is returned as it was inflated.
            try {
                //populate menu from data model
                val pages: List<List<CardItem>> =
                    cardItems.chunked(itemsPerPage)
                val currentItems: List<CardItem> = pages[itemPosition]
                gridView.visibility = View.VISIBLE
                // Because a page holds at most six items, only the first six of the eight slots
                // are ever bound.
                for ((i, item) in currentItems.withIndex()) {
                    bindCard(cards[i], item)
                }
            } catch (ex: Exception) {
            }
            return grid.root
        }

        /**
         * When grid colours are enabled, each page gets its own HeaderArt background; otherwise
         * the transparent colour resource is decoded.
         */
        override fun requestBitmapAtPosition(itemPosition: Int): Bitmap? {
            val bitmap: Bitmap?
            bitmap = if (AppState.gridColorsEnabled) {
                BitmapFactory.decodeResource(context.resources, HeaderArt.values()[itemPosition].background)
            } else {
                BitmapFactory.decodeResource(context.resources, R.color.transparent)
            }
            return bitmap
        }
    }

    /**
     * Builds a new AppSettings on every call; nothing is cached.
     */
    private fun getPrefs(activity: AppCompatActivity): AppSettings {
        return AppSettings(activity)
    }

    /**
     * Shows the slot, sets the item's title and image, resets the typeface, sets the stroke and a
     * random fill, and attaches a click listener that carries both the item and the slot.
     */
    private fun bindCard(card: Card, item: CardItem) {
        card.card.visibility = View.VISIBLE
        with(card) {
            this.title.text = item.title
            this.image.setImageResource(item.imageRes)
            this.title.setTypeface(null, Typeface.NORMAL)
            this.card.superManager.setStrokeColor(
                ContextCompat.getColor(this@FrontActivity, R.color.transparent_two)
            )
            // Random fill colour from the palette, then redraw the shape
            val color = mColors.random()
            val superManager = this.card.superManager
            superManager.attrs.solidColor = color
            // The new solid colour only appears once the painter redraws the shape.
            superManager.painter.paint()
            this.card.setOnClickListener(
                CardClickListener(
                    item,
                    this, this@FrontActivity, 0
                )
            )
        }
    }

    /**
     * Only the positive button removes the purchase listener and ends the task with
     * finishAffinity; the negative button uses the shared dismiss listener.
     */
    override fun onBackPressed() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.close_app))
        builder.setMessage(getString(R.string.close_app_message))
        val exitListener = DialogInterface.OnClickListener { dialog, _ ->
            // exit
            billingClient?.removePurchaseListener(this)
            dialog.dismiss()
            super.onBackPressed()
            finishAffinity()
        }
        builder.setPositiveButton(getString(R.string.yes_exit), exitListener)
        builder.setNegativeButton(
            getString(R.string.dont_exit),
            FrontDismissListener.frontDismiss
        )
        val alertDialog = builder.create()
        alertDialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is also removed here in case the activity is destroyed without passing
        // through the back dialog.
        billingClient?.removePurchaseListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Because of this removal, purchase callbacks stop as soon as the activity pauses.
        billingClient?.removePurchaseListener(this)
    }

    // Price updates are not used
    override fun onPricesLoaded(iapKeyPrices: MutableMap<String, IapKeyPrice>) {
    }

    // Product purchased
    override fun onPurchaseSuccess(purchaseInfo: PurchaseInfo) {
        // Only the full_edition SKU persists the upgrade; other SKUs are ignored.
        if (purchaseInfo.sku == "full_edition") {
            //persist purchased state
            lifecycleScope.launch(Dispatchers.IO) {
                getPrefs(this@FrontActivity).edition = "full_edition"
                AppState.isPurchased = true
            }
        }
    }

    // Product restored
    override fun onPurchaseChecked(purchaseInfo: PurchaseInfo) {
        // A restore counts as purchased if the SKU matches or the settings already say purchased.
        // Otherwise free_edition is written, but AppState.isPurchased is left as it was.
        lifecycleScope.launch(Dispatchers.IO) {
            if (purchaseInfo.sku == "full_edition"
                || getPrefs(this@FrontActivity).isPurchased
            ) {
                //persist purchased state
                getPrefs(this@FrontActivity).edition = ("full_edition")
                AppState.isPurchased = true
            } else {
                getPrefs(this@FrontActivity).edition = ("free_edition")
            }
        }
    }

    private inner class PriorityComparator : Comparator<CardItem> {
        /**
         * Sorts by ascending id, and equal ids compare as 0. Example: ids 3, 1, 2 become 1, 2, 3.
         */
        override fun compare(first: CardItem, second: CardItem): Int {
            return first.id.compareTo(second.id)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with ViewPump so that view inflation in this activity passes
        // through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
