/*
 * Shows an intro screen or skips straight to FrontActivity, after loading settings into AppState
 * on a background coroutine. onCreate inflates the layout and sets the skip and switch listeners
 * at once. Meanwhile the coroutine reads AppSettings, merges saved items into the card list and
 * stores it in AppState.menuItems, then switches to the main thread. There, if the intro is
 * enabled, it reveals the intro views and builds a pager with up to three card tabs plus a
 * trailing Home tab, and IntroPageChangeListener handles its page changes. Otherwise it opens
 * FrontActivity and finishes.
 */
package info.belnolor.androidlibraries.view.activities

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import base.BaseActivity.CardItem
import com.ogaclejapan.smarttablayout.utils.ViewPagerItem
import com.ogaclejapan.smarttablayout.utils.ViewPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.ViewPagerItems
import handlers.CardComparator
import app.lesson.handlers.DelegatingClickListener
import handlers.IntroPageChangeListener
import handlers.IntroSwitchListener
import info.belnolor.androidlibraries.R
import info.belnolor.androidlibraries.databinding.ActivityIntroBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.SavedItem
import tasks.DelayedRunnable
import app.typetoken.AppSettings
import app.typetoken.AppState
import util.TabPageTransformer
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlin.jvm.internal.Ref

class IntroActivity : BaseActivity() {
    lateinit var binding: ActivityIntroBinding
    @JvmField
    val introItems: ArrayList<CardItem> = ArrayList()

    /**
     * Builds a new AppSettings on every call, so each read in onCreate goes through its own
     * instance bound to this activity.
     */
    fun createSettings(): AppSettings = AppSettings(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before the layout is inflated, so the theme is in place
        // when the views are created.
        applyTheme()
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Written on Dispatchers.Default and read later in the same coroutine after withContext,
        // so the read sees the loaded value.
        var showIntro = true
        // Settings reads and list building run off the main thread, and views are touched only
        // inside the withContext(Dispatchers.Main) block below.
        lifecycleScope.launch(Dispatchers.Default) {
            showIntro = createSettings().isIntroEnabled()
            AppState.gridColorsEnabled = createSettings().isGridColorsEnabled
            // Only this edition loads the transition and background. Otherwise AppState keeps
            // whatever values it already held.
            if (createSettings().edition == "full_edition") {
                AppState.isPurchased = true
                AppState.transitionName = createSettings().transitionName
                AppState.background =
                    createSettings().background
            }
            // Copied on every run, whatever the edition.
            AppState.pendingItems = createSettings().pendingItems
            val savedList: MutableList<SavedItem> = emptyList<SavedItem>().toMutableList()
            // A null or empty result leaves savedList empty. The !! relies on the second call
            // returning non-null again.
            if (!(createSettings().savedItems.isNullOrEmpty()))
                savedList.addAll(createSettings().savedItems!!)
            val cardItems = loadCardItems()
            cardItems.apply {
                // YOUTUBE_APP cards are dropped before saved items are appended, so only a saved
                // item can add that type back.
                removeAll {
                    it.type == "YOUTUBE_APP"
                }
                // Each saved item becomes a card whose id is its index plus 6, so three saved
                // items get ids 6, 7 and 8 in list order, and its value fills two constructor
                // slots.
                savedList.forEachIndexed { index, savedItem ->
                    add(
                        CardItem(
                            index + 6,
                            savedItem.name,
                            drawableFor(
                                savedItem.name
                            ),
                            savedItem.type, savedItem.value, R.string.about_us,
                            ArrayList(),
                            HashMap(),
                            savedItem.value,
                            savedItem.extra
                        )
                    )
                }
                // Sorting by id places the appended saved cards among the loaded ones, and lists
                // of zero or one card are left as they are.
                if (this.size > 1) sortWith(TabPositionComparator())
            }

            // keep only the first card of each title
            AppState.menuItems = ArrayList(cardItems.distinctBy { it.title })
            withContext(Dispatchers.Main) {
                // isPurchased is only ever set to true above, so without the full edition it keeps
                // any earlier value.
                if (AppState.isPurchased) {
                    binding.headerTV.text =
                        resources.getString(R.string.app_name) + " (PRO)"
                }
                if (showIntro) {
                    binding.topCard.visibility = View.VISIBLE
                    binding.vp.visibility = View.VISIBLE
                    binding.bottomLayout.visibility = View.VISIBLE
                    binding.loadingImg.visibility = View.GONE
                    binding.root.setBackgroundColor(ContextCompat.getColor(this@IntroActivity, R.color.bgColor))

                    // Four images and five texts, both passed to IntroPageChangeListener together
                    // with the tab cards.
                    val pageImages: Array<Int> = arrayOf(
                        R.drawable.app_icon,
                        R.drawable.shortcut_128,
                        R.drawable.planet,
                        R.drawable.earth_folder_128,
                    )

                    val pageTexts: Array<String> = arrayOf(
                        getString(R.string.one),
                        getString(R.string.two),
                        getString(R.string.three),
                        getString(R.string.privacy_policy),
                        getString(R.string.contact_us),
                    )

                    // Loads the cards again and sorts them with CardComparator, so the YOUTUBE_APP
                    // removal and the saved items above are not applied here.
                    val sortedCards = loadCardItems().apply {
                        if (this.size > 1) sortWith(
                            CardComparator()
                        )
                    }
                    // Removes the first BOOKMARK card. With none present, find gives null and
                    // indexOf gives -1, so removeAt throws and the empty catch leaves the list
                    // unchanged.
                    try {
                        sortedCards.removeAt(sortedCards.indexOf(sortedCards.find {
                            it.type == "BOOKMARK"
                        }))
                    } catch (e: Exception) {
                    }

                    ViewPagerItems(this@IntroActivity).let { pagerItems ->
                        val tabItems = Ref.ObjectRef<List<CardItem>>().apply {
                            // At most three cards become tabs; with two cards, take(3) yields two.
                            element = sortedCards.take(3)
                        }
                        tabItems.element.forEach { cardItem ->
                            pagerItems.add(
                                ViewPagerItem.of(
                                    cardItem.title,
                                    R.layout._intro
                                )
                            )
                        }
                        // Inserted at the index equal to the card count, after the card tabs: with
                        // three cards Home is the fourth tab, and with none it is the only tab.
                        pagerItems.add(
                            tabItems.element.size, ViewPagerItem.of("Home", R.layout._intro)
                        )
                        ViewPagerItemAdapter(pagerItems).let {

                            // The adapter is set before tabs.setViewPager, because the tab strip
                            // builds its tabs from the pager's adapter.
                            binding.vp.apply {
                                adapter = it
                                setPageTransformer(true, TabPageTransformer())
                            }

                            binding.tabs.apply {
                                setViewPager(binding.vp)
                            }
                            binding.tabs.setOnPageChangeListener(
                                IntroPageChangeListener(
                                    this@IntroActivity,
                                    it,
                                    tabItems,
                                    pageTexts,
                                    pageImages
                                )
                            )
                        }
                    }

                    // Both tasks run on the main looper: the one given 2 after 150 ms, then the
                    // one given 1 after 200 ms.
                    Handler(
                        Looper.getMainLooper()
                    ).postDelayed(DelayedRunnable(this@IntroActivity, 2), 150L)
                    Handler(
                        Looper.getMainLooper()
                    ).postDelayed(DelayedRunnable(this@IntroActivity, 1), 200L)

                } else {
                    // Passes an empty list to openActivity, and finish removes this screen so back
                    // does not return to it.
                    openActivity(ArrayList(), FrontActivity::class.java)
                    finish()
                }
            }
        }
        // Set synchronously, before the coroutine's main-thread block runs.
        binding.skipIntroTV.setOnClickListener(DelegatingClickListener(this, 0))
        binding.enableIntroSwitch.setOnCheckedChangeListener(IntroSwitchListener(this))
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with ViewPump so that view inflation in this activity goes
        // through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onResume() {
        super.onResume()
    }
}
