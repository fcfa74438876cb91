package info.belnolor.androidlibraries.view.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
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
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The content stand-in runs before MainMenuFactory loads; the static AppState is reset after each test. */
abstract class AppTestBase {
    companion object {
        /** The stand-in's folder: absolute, so fetches reach it even when another class loaded MainMenuFactory first. */
        lateinit var content: String
        @JvmStatic @BeforeClass fun server() { content = ContentServer.start() + "androidlibraries/" }
        @JvmStatic @AfterClass fun stop() = ContentServer.stop()
    }

    @After fun reset() {
        AppState.isPurchased = false; AppState.isOffline = false; AppState.userToken = ""; AppState.currentAuthor = ""
        AppState.menuItems = ArrayList(); AppState.currentItem = null; AppState.subtitleList = emptyList()
        AppState.videoList = emptyList(); AppState.searchQuery = ""; AppState.isPlaying = false; AppState.isLoading = false
        AppState.cacheMap.clear(); AppState.channelLevel = 0; AppState.favorites.clear(); AppState.autoPlay = true
        PurchaseClient().billingService.purchaseListeners.clear()
        UpdateManager.v = null
    }
}

// Shared by the tests of this package: run the main looper until [done] (coroutines and loaders run off it).
fun waitFor(done: () -> Boolean) {
    repeat(500) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(10) }
    fail("timed out")
}

fun settings() = AppSettings(RuntimeEnvironment.getApplication())
fun str(id: Int): String = RuntimeEnvironment.getApplication().getString(id)
fun next(a: Activity): Intent? = shadowOf(a).nextStartedActivity
fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
fun card(id: Int, type: String, code: String = "", url: String = "", file: String = "") =
    CardItem(id, "t$id $type", R.drawable.app_icon, type, code, 0, ArrayList(), HashMap(), url, file)
/** A tap on a menu card of [f], through the listener FrontActivity puts on its cards. */
fun tap(f: FrontActivity, item: CardItem) =
    BaseActivity.Card(f.findViewById(R.id.cardOne), f.findViewById(R.id.tvOne), f.findViewById(R.id.imgOne), f.findViewById(R.id.viewOne))
        .let { CardClickListener(item, it, f, 0).onClick(it.card) }
fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

