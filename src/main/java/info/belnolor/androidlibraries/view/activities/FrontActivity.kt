package info.belnolor.androidlibraries.view.activities

import io.github.inflationx.viewpump.ViewPumpContextWrapper
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import base.BaseActivity.CardItem as Items
import cn.gavinliu.android.lib.shapedimageview.ShapedImageView
import com.kingja.supershapeview.view.SuperShapeLinearLayout
import androidx.core.content.ContextCompat
import wf.FrontBinding
import wf.GridBinding
import info.belnolor.androidlibraries.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import billing.IapKeyPrice
import billing.PurchaseInfo
import billing.PurchaseClient as s_2
import billing.PurchaseListener as t_2
import ud.b_2
import zd.d_2
import kotlin.math.ceil

class FrontActivity : BaseActivity(), t_2 {

    private lateinit var mColors: IntArray
    private lateinit var b: FrontBinding
    private var pageCount: Int = 1
    private val itemsPerPage = 6
    private var billingClient: s_2? = null

    private var cards = ArrayList<Card>()
    private var cardItems = ArrayList<Items>()

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)

        b = FrontBinding.inflate(layoutInflater)
        setContentView(b.root)

        if (AppState.menuItems.isEmpty()) {
            AppState.menuItems = loadCardItems()
        }
        cardItems = AppState.menuItems

        // Billing
        billingClient = getPurchaseClient().also { it.getBillingService().purchaseListeners.add(this) }

        //Init
        val handler = Handler(Looper.getMainLooper())
        mColors = resources.getIntArray(R.array.common_colors)
        if (cardItems.size > 1) {
            cardItems.sortWith(PriorityComparator())
        }
        // One page per six cards, a partly filled last page included
        pageCount =
            ceil(cardItems.size.toDouble() / itemsPerPage).toInt()
        b.creativeViewPagerView.setCreativeViewPagerAdapter(CardPagerAdapter(this))

        //Rate app
        try {
            val rater = b_2(this)
            rater.e(5)
            rater.c(7)
            rater.f(5)
            rater.d(10)
            rater.g(9)
            rater.b(R.string.rate_us_message)
            rater.a(true)
            rater.j()
            rater.h()
        } catch (ex: Exception) {
        }

        b.colorsImg.setOnClickListener(
            MultiModeClickListener(
                this, 0
            )
        )

        //Persist data to state
        lifecycleScope.launch(Dispatchers.IO) {
            //Persist freemium
            if (getPrefs(this@FrontActivity).edition == "full_edition") {
                AppState.isPurchased = true
            }

            if (AppState.userToken.isEmpty()) {
                AppState.userToken = getPrefs(this@FrontActivity).userToken
            }

            AppState.isOffline = getPrefs(this@FrontActivity).isGridColorsEnabled

            withContext(Dispatchers.Main) {
                b.titleTV.text = if (!AppState.isPurchased) {
                    getString(R.string.app_name)
                } else {
                    getString(R.string.app_name) + " (PRO)"
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        applyBackground(AppState.currentAuthor, b.bg)

        AppState.pendingUrl = ""
        val topFilter = loadCardItems()
            .filter { it.id == 1 }
            .first()
        val catFilter = topFilter.type
        AppState.currentCategory = catFilter

        AppState.currentLanguage = catFilter

        if (AppState.isPurchased) {
            b.titleTV.text = getString(R.string.app_name) + " (PRO)"
        } else {
            b.titleTV.text = getString(R.string.app_name)
        }

        // Load pending items
        lifecycleScope.launch(Dispatchers.IO) {
            val cachedItems = getPrefs(this@FrontActivity).pendingItems
            AppState.pendingItems = cachedItems
        }
    }

    inner class CardPagerAdapter(private val context: Context) : d_2 {
        override fun a(): Boolean {
            return true
        }

        override fun getCount(): Int {
            return pageCount
        }

        override fun b(
            inflater: LayoutInflater,
            container: ViewGroup,
            itemPosition: Int
        ): View {
            val layout = inflater.inflate(R.layout.header, container, false)
            val image = layout.findViewById<ImageView>(R.id.itemCreativeImage)
            image.setImageDrawable(ContextCompat.getDrawable(context, HeaderArt.values()[itemPosition].image))
            return layout
        }

        override fun c(
            inflater: LayoutInflater,
            container: ViewGroup,
            itemPosition: Int
        ): View {
            val b = GridBinding.inflate(inflater, container, false)
            // Get shapes from grid
            val cardOne: SuperShapeLinearLayout = b.cardOne
            val cardTwo: SuperShapeLinearLayout = b.cardTwo
            val cardThree: SuperShapeLinearLayout = b.cardThree
            val cardFour: SuperShapeLinearLayout = b.cardFour
            val cardFive: SuperShapeLinearLayout = b.cardFive
            val cardSix: SuperShapeLinearLayout = b.cardSix
            val cardSeven: SuperShapeLinearLayout = b.cardSeven
            val cardEight: SuperShapeLinearLayout = b.cardEight
            val gridView: GridLayout = b.gridView
            // Get images from grid
            val imgOne: ShapedImageView = b.imgOne
            val imgTwo: ShapedImageView = b.imgTwo
            val imgThree: ShapedImageView = b.imgThree
            val imgFour: ShapedImageView = b.imgFour
            val imgFive: ShapedImageView = b.imgFive
            val imgSix: ShapedImageView = b.imgSix
            val imgSeven: ShapedImageView = b.imgSeven
            val imgEight: ShapedImageView = b.imgEight
            // Get text from grid
            val tvOne: TextView = b.tvOne
            val tvTwo: TextView = b.tvTwo
            val tvThree: TextView = b.tvThree
            val tvFour: TextView = b.tvFour
            val tvFive: TextView = b.tvFive
            val tvSix: TextView = b.tvSix
            val tvSeven: TextView = b.tvSeven
            val tvEight: TextView = b.tvEight
            // Get indicators from grid
            val vOne: View = b.viewOne
            val vTwo: View = b.viewTwo
            val vThree: View = b.viewThree
            val vFour: View = b.viewFour
            val vFive: View = b.viewFive
            val vSix: View = b.viewSix
            val vSeven: View = b.viewSeven
            val vEight: View = b.viewEight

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

            try {
                //populate menu from data model
                val pages: List<List<Items>> =
                    cardItems.chunked(itemsPerPage)
                val currentItems: List<Items> = pages[itemPosition]
                gridView.visibility = View.VISIBLE
                for ((i, item) in currentItems.withIndex()) {
                    bindCard(cards[i], item)
                }
            } catch (ex: Exception) {
            }
            return b.root
        }

        override fun d(itemPosition: Int): Bitmap? {
            val bitmap: Bitmap?
            bitmap = if (AppState.isOffline) {
                BitmapFactory.decodeResource(context.resources, HeaderArt.values()[itemPosition].background)
            } else {
                BitmapFactory.decodeResource(context.resources, R.color.transparent)
            }
            return bitmap
        }
    }

    private fun getPrefs(activity: AppCompatActivity): AppSettings {
        return AppSettings(activity)
    }

    private fun bindCard(card: Card, item: Items) {
        card.card.visibility = View.VISIBLE
        with(card) {
            this.title.text = item.title
            this.image.setImageResource(item.imageRes)
            this.title.setTypeface(null, Typeface.NORMAL)
            this.card.superManager.d(
                ContextCompat.getColor(this@FrontActivity, R.color.transparent_two)
            )
            // Random fill colour from the palette, then redraw the shape
            val color = mColors.random()
            val superManager = this.card.superManager
            superManager.b.r = color
            superManager.c.b()
            this.card.setOnClickListener(
                CardClickListener(
                    item,
                    this, this@FrontActivity, 0
                )
            )
        }
    }

    override fun onBackPressed() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.close_app))
        builder.setMessage(getString(R.string.close_app_message))
        val positiveButton = DialogInterface.OnClickListener { dialog, _ ->
            // exit
            billingClient?.removePurchaseListener(this)
            dialog.dismiss()
            super.onBackPressed()
            finishAffinity()
        }
        builder.setPositiveButton(getString(R.string.yes_exit), positiveButton)
        builder.setNegativeButton(
            getString(R.string.dont_exit),
            FrontDismissListener.frontDismiss
        )
        val alertDialog = builder.create()
        alertDialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        billingClient?.removePurchaseListener(this)
    }

    override fun onPause() {
        super.onPause()
        billingClient?.removePurchaseListener(this)
    }

    // Price updates are not used
    override fun onPricesLoaded(iapKeyPrices: MutableMap<String, IapKeyPrice>) {
    }

    // Product purchased
    override fun onPurchaseSuccess(purchaseInfo: PurchaseInfo) {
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

    private inner class PriorityComparator : Comparator<Items> {
        override fun compare(first: Items, second: Items): Int {
            return first.id.compareTo(second.id)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
