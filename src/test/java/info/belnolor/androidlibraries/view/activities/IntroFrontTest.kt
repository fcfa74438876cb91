/*
 * Robolectric tests of the intro screen and the front menu. They check the intro's tabs, swipe
 * hint, switch and skip button, and the path that bypasses the intro. They also check how the
 * front menu splits cards into pages of six and where each card type leads in the free and
 * purchased editions. The last tests cover the grid-colours, back, purchase, rating and search
 * flows. Much of the work is posted or run in coroutines, so each test drives the main looper
 * through waitFor or ShadowLooper.
 */
package info.belnolor.androidlibraries.view.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import java.time.Duration
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import app.typetoken.AppState
import art.HeaderArt
import billing.PurchaseClient
import billing.PurchaseInfo
import com.kingja.supershapeview.view.SuperShapeLinearLayout
import info.belnolor.androidlibraries.R
import model.Item
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IntroFrontTest : AppTestBase() {
    /**
     * There is no waitFor here, so tests that need loaded content wait for it themselves.
     */
    private fun front() = Robolectric.buildActivity(FrontActivity::class.java).setup().get()
    /**
     * The pager is the container's second child; the first holds the header art.
     */
    private fun pager(a: Activity) = (a.findViewById<ViewGroup>(R.id.creativeViewPagerView).getChildAt(1) as ViewPager)

    @Test fun introShowsTabsThenSkipAndSwitch() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // The adapter is only set after loading finishes, so the test waits for it.
        waitFor { intro.binding.vp.adapter != null }
        val a = intro.binding.vp.adapter!!
        assertEquals(listOf(str(R.string.app_name), str(R.string.upgrade_now), "Kotlin Compiler", "Home"),
            (0 until a.count).map { a.getPageTitle(it).toString() })
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) // the swipe hint: to page 1 and back, each page filled
        // After the hint has gone forward and back, the pager rests on page 0 again.
        assertEquals(0, intro.binding.vp.currentItem)
        // Page 0 has been filled and shows the text of R.string.one.
        assertTrue(intro.binding.vp.all().any { it is TextView && it.text.toString() == str(R.string.one) })
        intro.binding.enableIntroSwitch.isChecked = !intro.binding.enableIntroSwitch.isChecked
        // Flipping the switch saves the new state straight into the settings.
        assertEquals(intro.binding.enableIntroSwitch.isChecked, settings().isIntroEnabled)
        intro.binding.skipIntroTV.performClick()
        // Skip starts the front menu and finishes the intro.
        assertEquals(FrontActivity::class.java.name, next(intro)!!.component!!.className)
        assertTrue(intro.isFinishing)
    }

    @Test fun introOffLoadsSettingsAndOpensFront() {
        // These are written before launch so that the intro reads them; with the intro off, it
        // goes straight to the front menu.
        settings().apply { isIntroEnabled = false; edition = "full_edition"; transitionName = "slide"; background = "planet" }
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        waitFor { intro.isFinishing }
        assertEquals(FrontActivity::class.java.name, next(intro)!!.component!!.className)
        // The full edition in settings marks the app as purchased, and the transition and
        // background are copied into AppState.
        assertTrue(AppState.isPurchased)
        assertEquals("slide" to "planet", AppState.transitionName to AppState.background)
        // A purchased edition adds " (PRO)" to the header.
        assertEquals(str(R.string.app_name) + " (PRO)", intro.binding.headerTV.text.toString())
    }

    @Test fun frontShowsPagesOfSixHeaderArtAndTitle() {
        val f = front()
        assertEquals(str(R.string.app_name), f.findViewById<TextView>(R.id.titleTV).text.toString())
        assertEquals(4, pager(f).adapter!!.count) // 24 cards when free
        assertEquals(str(R.string.my_reading_list), f.findViewById<TextView>(R.id.tvOne).text.toString())
        // The art is the first ImageView under the container's first child, and it shows the first
        // HeaderArt image.
        val art = f.findViewById<ViewGroup>(R.id.creativeViewPagerView).getChildAt(0).all().filterIsInstance<ImageView>()[0]
        assertEquals(HeaderArt.values()[0].image, shadowOf(art.drawable).createdFromResId)
        settings().apply { edition = "full_edition"; isGridColorsEnabled = true }
        val full = front()
        // The title takes its PRO form only after the edition loads, hence the wait.
        waitFor { full.findViewById<TextView>(R.id.titleTV).text.toString() == str(R.string.app_name) + " (PRO)" }
        assertTrue(AppState.isPurchased && AppState.gridColorsEnabled)
    }

    @Test fun pagingAtPageEdges() {
        for ((n, pages) in listOf(6 to 1, 7 to 2)) { // a full last page, and one more card
            // Seven cards need a second page; its other five slots stay hidden, so the visible
            // cards still count 7.
            AppState.menuItems = ArrayList((1..n).map { card(it, "X$it") })
            val p = pager(front())
            // Visible card layouts are counted across every page the pager has built.
            val shown = p.all().filter { it is SuperShapeLinearLayout && it.visibility == View.VISIBLE }
            assertEquals("$n cards", pages to n, p.adapter!!.count to shown.size)
        }
    }

    @Test fun cardTapOpensItsScreen() {
        val f = front()
        f.findViewById<View>(R.id.cardOne).performClick() // the reading list, free edition
        val i = next(f)!!
        assertEquals(MessageActivity::class.java.name, i.component!!.className)
        // The reading list opens as a message screen titled with favorites_header.
        assertEquals(str(R.string.favorites_header), i.getStringExtra("_TITLE"))
    }

    @Test fun cardTypesRouteToTheirScreens() {
        val f = front()
        val msg = MessageActivity::class.java
        // These are the free-edition routes, and every message-screen type lands on
        // MessageActivity.
        val routes = listOf(
            "SETTINGS" to SettingsActivity::class.java, "ANIMATIONS" to AnimationsActivity::class.java,
            "COMPILER" to msg, "FAQ" to ListingActivity::class.java, "NOTE" to ListingActivity::class.java,
            "UPGRADE" to UpgradeActivity::class.java, "BOOKMARK" to msg, "VIDEOS_TWO" to FrontChannelActivity::class.java,
            "VIDEOS_NINE" to FrontChannelActivity::class.java,            "VIDEOS_TWENTY" to FrontChannelActivity::class.java, "APP_THEME" to msg, "EDITION" to msg, "ACTIVATE" to msg,
            "RATE" to msg, "UPDATE" to msg, "ABOUT" to msg, "PRIVACY" to msg, "CONTACT" to msg, "REQUEST_APP" to msg,
            "YOUTUBE_APP" to msg, "RESTART" to msg, "ONLINE_VIDEO" to TopicActivity::class.java,
            "DOC" to PlaylistsActivity::class.java, "CATEGORY" to VideosActivity::class.java, "LIBS_ONE" to ListingActivity::class.java)
        for ((type, cls) in routes) {
            // Every card points at the content folder; only ONLINE_VIDEO also needs a file, v.txt.
            val item = card(1, type, url = content, file = if (type == "ONLINE_VIDEO") "v.txt" else "")
            tapMenuCard(f, item)
            var i: Intent? = null
            // Some routes load content before starting their screen, so the intent is captured
            // whenever it appears.
            waitFor { next(f)?.also { i = it } != null }
            assertEquals(type, cls.name, i!!.component!!.className)
            // The tapped card is kept as AppState.currentItem.
            assertSame(item, AppState.currentItem)
            // Message screens get the BACK action, except RESTART, which carries RESTART.
            if (cls == msg) assertEquals(type, if (type == "RESTART") "RESTART" else "BACK", i!!.getStringExtra("_ACTION"))
            if (type == "ONLINE_VIDEO") assertEquals(9, AppState.videoList.size) // v.txt's rows
        }
        assertEquals(1, AppState.channelLevel)
        // The app counts as purchased from here on, so the same card types can route differently.
        AppState.isPurchased = true
        settings().bookmarks = arrayListOf(Item(5, "B", link = "b"))
        AppState.listItems = emptyList()
        tapMenuCard(f, card(1, "BOOKMARK", url = content))
        // Once the saved bookmarks are loaded into listItems, the started screen carries params
        // [BOOKMARK].
        waitFor { AppState.listItems.isNotEmpty() }
        assertEquals(arrayListOf("BOOKMARK"), next(f)!!.getStringArrayListExtra("params"))
        tapMenuCard(f, card(1, "COMPILER"))
        // When purchased, COMPILER opens CompilerActivity itself instead of a message screen.
        assertEquals(CompilerActivity::class.java.name, next(f)!!.component!!.className)
        tapMenuCard(f, card(1, "EDITION"))
        // EDITION's message now names the full edition.
        assertEquals(str(R.string.full_edition), next(f)!!.getStringExtra("_TITLE"))
        tapMenuCard(f, card(1, "OUR_APPS"))
        // OUR_APPS opens a market: link instead of an app screen.
        assertEquals("market", next(f)!!.data!!.scheme)
        tapMenuCard(f, card(1, "LIBS_ONE", url = content, file = "lesson.html"))
        waitFor { ShadowToast.getTextOfLatestToast() != null } // not a list: a toast, no screen
        assertNull(next(f))
        tapMenuCard(f, card(1, "LIBS_ONE", url = content, file = "missing.txt"))
        waitFor { next(f) != null } // nothing loaded: the list opens empty
        assertTrue(AppState.listItems.isEmpty())
        tapMenuCard(f, card(1, "EXIT"))
        // EXIT finishes the front menu.
        assertTrue(f.isFinishing)
    }

    @Test fun colorsIconTogglesGridColours() {
        val f = front()
        // The first pass enables the colours and the second disables them, so each dialog title
        // names the change about to be made.
        for (on in listOf(true, false)) {
            f.findViewById<View>(R.id.colorsImg).performClick()
            val d = dialog()
            assertEquals(str(if (on) R.string.enable_grid_colors else R.string.disable_grid_colors),
                d.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Runs the work posted by the positive button before the saved setting is checked.
            ShadowLooper.idleMainLooper()
            assertEquals(on, settings().isGridColorsEnabled)
            assertEquals(on, AppState.gridColorsEnabled)
            val i = next(f)!!
            // Each change restarts through a message screen with the RELOAD action and a success
            // title.
            assertEquals("RELOAD" to str(R.string.success), i.getStringExtra("_ACTION") to i.getStringExtra("_TITLE"))
        }
    }

    @Test fun backAsksBeforeClosing() {
        val f = front()
        f.onBackPressed()
        // The negative button only dismisses the dialog, and the activity stays open.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog().isShowing)
        assertFalse(f.isFinishing)
        f.onBackPressed()
        assertEquals(str(R.string.close_app), dialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The positive button on the close_app dialog finishes the activity.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(f.isFinishing)
    }

    @Test fun purchaseAndRestoreSetTheEdition() {
        front()
        // Events sent through this service reach the front menu opened above, as the edition
        // changes below show.
        val service = PurchaseClient().billingService
        // An unknown edition value, set so the test can see it replaced.
        settings().edition = "x"
        service.notifyPurchaseSuccess(PurchaseInfo("other"))
        service.notifyPurchaseChecked(PurchaseInfo("other"))
        // A purchase or a check for another product sets the edition to free_edition.
        waitFor { settings().edition == "free_edition" }
        // Gives any late callbacks time to land, so the check below sees the final state.
        Thread.sleep(100)
        assertFalse(AppState.isPurchased || settings().edition != "free_edition")
        // A successful full_edition purchase sets both the edition and AppState.isPurchased.
        service.notifyPurchaseSuccess(PurchaseInfo("full_edition"))
        waitFor { settings().edition == "full_edition" && AppState.isPurchased }
        AppState.isPurchased = false
        settings().edition = "free_edition"
        // A purchase check for full_edition restores the same state after it was reset to free.
        service.notifyPurchaseChecked(PurchaseInfo("full_edition"))
        waitFor { settings().edition == "full_edition" && AppState.isPurchased }
    }

    @Test fun ratingPromptAfterLaunchesAndDays() {
        front()
        // A first launch shows no rating dialog.
        assertNull(ShadowDialog.getLatestDialog())
        // Mode 0 is MODE_PRIVATE. 8 * 86_400_000 ms puts the start date eight days back, and
        // together with four launches this brings up the prompt on the next launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_rating", 0).edit()
            .putInt("launches", 4).putLong("since", System.currentTimeMillis() - 8 * 86_400_000L).apply()
        front()
        assertTrue(dialog().isShowing)
    }

    @Test fun searchFiltersPicksAndRoutesAMenuCard() {
        // Each card's default title contains its type, for example "t2 NOTE".
        AppState.menuItems = arrayListOf(card(1, "SETTINGS"), card(2, "NOTE"), card(3, "FAQ"), card(4, "VIDEOS_NINE"))
        AppState.autoPlay = false
        val p = Robolectric.buildActivity(PlaylistsActivity::class.java).setup().get()
        for ((type, cls) in listOf("NOTE" to ListingActivity::class.java, "VIDEOS_NINE" to FrontChannelActivity::class.java)) {
            p.findViewById<View>(R.id.searchImg).performClick()
            val views = dialog().window!!.decorView.all()
            // Typing the lowercased type narrows the list to the one card of that type.
            views.filterIsInstance<EditText>().single().setText(type.lowercase())
            val list = views.filterIsInstance<ListView>().single()
            assertEquals(listOf(AppState.menuItems.single { it.type == type }.title), (0 until list.adapter.count).map { list.adapter.getItem(it) })
            // Picking the entry opens that card's screen with its type as the first params entry
            // and closes the dialog.
            shadowOf(list).performItemClick(0)
            val i = next(p)!!
            assertEquals(cls.name, i.component!!.className)
            assertEquals(type, i.getStringArrayListExtra("params")!![0])
            assertFalse(dialog().isShowing)
        }
    }
}
