package screens

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.lesson.handlers.CardClickListener
import base.BaseActivity
import cn.gavinliu.android.lib.shapedimageview.ShapedImageView
import com.kingja.supershapeview.view.SuperShapeLinearLayout
import org.robolectric.Robolectric
import android.view.View
import android.widget.TextView
import app.typetoken.AppState
import base.BaseActivity.CardItem
import info.belnolor.androidlibraries.R
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test helpers: run the main looper until [done] (background loads post back to it), read cards. */
fun waitFor(done: () -> Boolean = { true }) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

private val CARDS = intArrayOf(R.id.cardOne, R.id.cardTwo, R.id.cardThree, R.id.cardFour,
    R.id.cardFive, R.id.cardSix, R.id.cardSeven, R.id.cardEight)
private val TITLES = intArrayOf(R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvFour,
    R.id.tvFive, R.id.tvSix, R.id.tvSeven, R.id.tvEight)

/** The titles of the cards a person sees, in order. */
fun shownCards(a: Activity): List<String> = CARDS.indices
    .filter { a.findViewById<View>(CARDS[it]).visibility == View.VISIBLE }
    .map { a.findViewById<TextView>(TITLES[it]).text.toString() }

fun visible(a: Activity, id: Int) = a.findViewById<View>(id).visibility == View.VISIBLE

fun card(type: String, url: String = "", file: String = "", title: String = "Videos") =
    CardItem(1, title, R.drawable.tv_play_118, type, "androidlibraries", R.string.four, ArrayList(), HashMap(), url, file)

fun <T : Activity> open(cls: Class<T>, i: Intent? = null): T =
    (if (i == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, i)).setup().get().also { waitFor() }

fun next(a: Activity): Intent = shadowOf(a).nextStartedActivity

/** Taps the menu card [item] as FrontActivity's grid does. */
fun tapMenuCard(front: Activity, item: CardItem) {
    val views = BaseActivity.Card(SuperShapeLinearLayout(front), TextView(front), ShapedImageView(front), View(front))
    CardClickListener(item, views, front as BaseActivity, 0).onClick(views.card)
}

/** Puts back the AppState fields these tests change. */
fun resetState() {
    AppState.videoList = emptyList(); AppState.playlistList = emptyList(); AppState.subtitleList = emptyList()
    AppState.favorites = ArrayList(); AppState.menuItems = ArrayList(); AppState.currentItem = null
    AppState.searchQuery = ""; AppState.pendingUrl = ""; AppState.languages.clear(); AppState.cacheMap.clear()
    AppState.isPurchased = false; AppState.autoPlay = true; AppState.lastQuery = ""; AppState.lastPage = ""
    AppState.currentTitle = ""; AppState.currentLanguage = ""; AppState.currentCategory = "VIDEOS_ONE"
    AppState.currentAuthor = ""; AppState.selectedIndex = -1; AppState.channelLevel = 0
    billing.PurchaseClient().billingService.purchaseListeners.clear()
}
