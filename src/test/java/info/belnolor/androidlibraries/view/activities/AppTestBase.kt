/*
 * A base class and helper functions for the Robolectric activity tests. ContentServer is started
 * once per test class and stopped after it. After every test, the static AppState, the purchase
 * listeners and the update manager go back to the values the tests expect, since all of them
 * outlive a single activity. The helpers drive the main looper until a condition holds, read
 * started intents and the latest dialog, build menu cards and tap them, and list the views on
 * screen.
 */
package info.belnolor.androidlibraries.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.lesson.handlers.CardClickListener
import app.typetoken.AppSettings
import app.typetoken.AppState
import base.BaseActivity
import base.BaseActivity.CardItem
import billing.PurchaseClient
import com.sanojpunchihewa.updatemanager.UpdateManager
import content.ContentServer
import info.belnolor.androidlibraries.R
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The content stand-in runs before MainMenuFactory loads; the static AppState is reset after each test. */
abstract class AppTestBase {
    companion object {
        /** The stand-in's folder: absolute, so fetches reach it even when another class loaded MainMenuFactory first. */
        lateinit var content: String
        @JvmStatic @BeforeClass fun server() { content = ContentServer.start() + "androidlibraries/" }
        @JvmStatic @AfterClass fun stop() = ContentServer.stop()
    }

    /**
     * AppState is a static object, so without this a value set by one test would change what the
     * next one sees; each line restores the starting value the tests assume.
     */
    @After fun reset() {
        AppState.isPurchased = false; AppState.gridColorsEnabled = false; AppState.transitionName = ""; AppState.background = ""
        AppState.menuItems = ArrayList(); AppState.currentItem = null; AppState.listItems = emptyList()
        AppState.videoList = emptyList(); AppState.selectedTopic = ""; AppState.darkMode = false; AppState.copyCodeEnabled = false
        AppState.cacheMap.clear(); AppState.channelLevel = 0; AppState.favorites = ArrayList(); AppState.autoPlay = true
        AppState.playlistList = emptyList(); AppState.videoLanguage = ""; AppState.languages.clear(); AppState.lastQuery = ""
        AppState.lastPage = ""; AppState.currentTitle = ""; AppState.currentLanguage = ""; AppState.currentCategory = "VIDEOS_ONE"
        AppState.savedOrientation = -1
        // Empties the billing service's listener list, so listeners left by earlier activities get
        // no purchase events from later tests.
        PurchaseClient().billingService.purchaseListeners.clear()
        // Dropping the instance makes the next test start without the previous update manager.
        UpdateManager.instance = null
    }
}

// Shared by the tests: run the main looper, its clock too, until [done] (coroutines and loaders run off it and post back).
fun waitFor(done: () -> Boolean = { true }) {
    // Gives up after ten seconds of real time. Each pass also moves the looper's clock on by 50 ms
    // so that delayed posts come due, and the default condition returns after one pass.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        // check throws IllegalStateException with "timed out" once the deadline passes.
        check(System.currentTimeMillis() < end) { "timed out" }
        // The short real sleep lets background threads run between passes.
        Thread.sleep(10)
    }
}

fun settings() = AppSettings(RuntimeEnvironment.getApplication())
fun str(id: Int): String = RuntimeEnvironment.getApplication().getString(id)
/**
 * Returns the next intent the activity started and removes it from Robolectric's queue, or returns
 * null if there is none.
 */
fun next(a: Activity): Intent? = shadowOf(a).nextStartedActivity
/**
 * The cast fails if no dialog has been shown or the latest one is not an AlertDialog.
 */
fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
/**
 * With the defaults, card(3, "FAQ") gets the title "t3 FAQ" and an empty code, url and file.
 */
fun card(id: Int, type: String, code: String = "", url: String = "", file: String = "", title: String = "t$id $type") =
    CardItem(id, title, R.drawable.app_icon, type, code, 0, ArrayList(), HashMap(), url, file)
/**
 * setup runs the activity through create, start and resume; waitFor then runs the looper for one
 * pass.
 */
fun <T : Activity> open(cls: Class<T>, i: Intent? = null): T =
    (if (i == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, i)).setup().get().also { waitFor() }
/** A tap on a menu card of [front], through the listener FrontActivity puts on its cards. */
fun tapMenuCard(front: FrontActivity, item: CardItem) =
    BaseActivity.Card(front.findViewById(R.id.cardOne), front.findViewById(R.id.tvOne), front.findViewById(R.id.imgOne), front.findViewById(R.id.viewOne))
        .let { CardClickListener(item, it, front, 0).onClick(it.card) }
/**
 * Depth-first with the view itself first: a group with two plain children gives [group, child1,
 * child2].
 */
fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

/**
 * CARDS and TITLES are parallel: index i is a card slot and the title inside it.
 */
private val CARDS = intArrayOf(R.id.cardOne, R.id.cardTwo, R.id.cardThree, R.id.cardFour,
    R.id.cardFive, R.id.cardSix, R.id.cardSeven, R.id.cardEight)
private val TITLES = intArrayOf(R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvFour,
    R.id.tvFive, R.id.tvSix, R.id.tvSeven, R.id.tvEight)

/** The titles of the cards a person sees, in order. */
fun shownCards(a: Activity): List<String> = CARDS.indices
    .filter { a.findViewById<View>(CARDS[it]).visibility == View.VISIBLE }
    .map { a.findViewById<TextView>(TITLES[it]).text.toString() }

fun visible(a: Activity, id: Int) = a.findViewById<View>(id).visibility == View.VISIBLE
