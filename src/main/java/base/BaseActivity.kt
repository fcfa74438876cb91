/*
 * Shared screen base. It tracks the resumed screen in a static field, opens other screens with
 * string-list or message extras, and maps names to drawables. It also loads a card's JSON content
 * file on one background thread, then parses it into AppState on the main thread and opens the
 * screen for the card's type. Screens read the parsed lists from AppState, so each list is stored
 * before its screen starts.
 */
package base

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.typetoken.AppState
import app.typetoken.MainMenuFactory
import billing.PurchaseClient
import cn.gavinliu.android.lib.shapedimageview.ShapedImageView
import com.bitvale.lightprogress.LightProgress
import com.google.gson.Gson
import com.jaredrummler.cyanea.Cyanea
import com.kingja.supershapeview.view.SuperShapeLinearLayout
import com.kishannareshpal.lettericonview.LetterIconView
import dialogs.NoteDialogHost
import info.belnolor.androidlibraries.R
import info.belnolor.androidlibraries.view.activities.IntroActivity
import info.belnolor.androidlibraries.view.activities.ListingActivity
import info.belnolor.androidlibraries.view.activities.MessageActivity
import info.belnolor.androidlibraries.view.activities.PlaylistsActivity
import info.belnolor.androidlibraries.view.activities.TopicActivity
import info.belnolor.androidlibraries.view.activities.VideosActivity
import model.Element
import model.Item
import model.Note
import search.SearchDialog
import java.net.URL
import java.util.concurrent.Executors

/** The base of every screen: navigation, the message screen, menu cards, content loading and theme. */
open class BaseActivity : AppCompatActivity() {

    /** A menu card. */
    class CardItem(
        @JvmField val id: Int,
        @JvmField val title: String,
        @JvmField val imageRes: Int,
        @JvmField val type: String,
        @JvmField val key: String,
        @JvmField val labelRes: Int,
        @JvmField val options: ArrayList<String>,
        @JvmField val params: HashMap<String, String>,
        @JvmField val url: String,
        @JvmField var fileName: String,
    )

    /** The views of one menu grid cell. */
    class Card(
        @JvmField val card: SuperShapeLinearLayout,
        @JvmField val title: TextView,
        @JvmField val image: ShapedImageView,
        @JvmField val view: View,
    )

    /** The views of one topic or playlist card. */
    class CardViews(
        @JvmField val card: SuperShapeLinearLayout,
        @JvmField val title: TextView,
        @JvmField val icon: ShapedImageView,
        @JvmField val letter: LetterIconView,
        @Suppress("UNUSED_PARAMETER") layout: LinearLayout,
    )

    companion object {
        /** The screen in front, for handlers that act on it. */
        @JvmStatic
        var instance: BaseActivity? = null

        /**
         * A single worker runs card loads one at a time, in the order they were requested.
         */
        private val loader = Executors.newSingleThreadExecutor()
        private val gson = Gson()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so instance follows the screen most recently brought to the front.
        instance = this
    }

    override fun onDestroy() {
        // Cleared only if no other screen has resumed since, so a newer screen's reference
        // survives this one's destruction.
        if (instance === this) instance = null
        super.onDestroy()
    }

    /** Sets the theme; runs before super.onCreate. */
    fun applyTheme() {
        setTheme(R.style.AppTheme)
        // The status bar takes the theme's primary colour only in the full edition; the free
        // edition keeps the theme's own.
        if (AppState.isPurchased) window.statusBarColor = themeColors().primaryColor()
    }

    /** The theme colours (the Cyanea stand-in). */
    fun themeColors(): Cyanea = Cyanea(this)

    val baseUrl: String
        get() = MainMenuFactory.baseUrl

    /** The code of the menu's own pack (the id 1 card), whose lessons are free. */
    val activeSubjectCode: String
        get() = MainMenuFactory.appFolder

    /**
     * Falls back to the app name when no card is current.
     */
    fun screenTitle(): String = AppState.currentItem?.title ?: getString(R.string.app_name)

    fun loadCardItems(): ArrayList<CardItem> = MainMenuFactory.instance.buildMenuItems(this)

    fun getPurchaseClient(): PurchaseClient = PurchaseClient()

    /** Opens the message screen; [transitionName] names the transition it opens with. */
    fun showResultDialog(
        type: String, action: String, title: String, message: String,
        firstButtonText: String, secondButtonText: String, transitionName: String, imageRes: Int,
    ) {
        startActivity(
            Intent(this, MessageActivity::class.java)
                .putExtra("_MESSAGE_TYPE", type)
                .putExtra("_ACTION", action)
                .putExtra("_TITLE", title)
                .putExtra("_MESSAGE", message)
                .putExtra("_BUTTON_TEXT", firstButtonText)
                .putExtra("_BUTTON_TEXT2", secondButtonText)
                .putExtra("_IMAGE", imageRes)
        )
        // Called right after startActivity, because an overridePendingTransition call affects only
        // the transition just started.
        onLeave(transitionName)
    }

    fun openActivity(params: ArrayList<String>, cls: Class<*>) {
        startActivity(Intent(this, cls).putStringArrayListExtra("params", params))
    }

    /**
     * A missing extra gives a new empty list, so screens opened without params read the same as
     * those given an empty list.
     */
    fun getReceivedParams(intent: Intent): ArrayList<String> =
        intent.getStringArrayListExtra("params") ?: ArrayList()

    /** Starts [cls] as a fresh task, e.g. to restart the app. */
    fun restartActivity(intent: Intent, cls: Class<*>) {
        // NEW_TASK with CLEAR_TASK removes every activity of the task before starting cls, and
        // finish closes this screen as well.
        startActivity(intent.setClass(this, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    fun openWithExtra(key: String, value: String) {
        startActivity(Intent(this, VideosActivity::class.java).putExtra(key, value))
    }

    /** The exit transition the user chose (full edition), else the default one. */
    fun onLeave(transitionName: String) {
        // Only "slide" and "none" are matched exactly; every other name, unknown ones included,
        // gets the cross-fade.
        when (transitionName) {
            "slide" -> overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            "none" -> overridePendingTransition(0, 0)
            else -> ScreenTransitions.crossFade(this)
        }
    }

    /** Manual activation has no key to check against: it always refuses. */
    fun activateManually() {
        Toast.makeText(this, R.string.activation_refused, Toast.LENGTH_LONG).show()
    }

    fun createShortcut() {
        // The shortcut starts IntroActivity with ACTION_MAIN; requestPinShortcut returns false
        // where the launcher cannot pin shortcuts.
        val shortcut = ShortcutInfoCompat.Builder(this, "intro")
            .setShortLabel(getString(R.string.app_name))
            .setIcon(IconCompat.createWithResource(this, R.drawable.app_icon))
            .setIntent(Intent(this, IntroActivity::class.java).setAction(Intent.ACTION_MAIN))
            .build()
        ShortcutManagerCompat.requestPinShortcut(this, shortcut, null)
    }

    /**
     * "Grid Apps!" lowercases to "grid apps!", and each run of other characters becomes one
     * underscore, giving "grid_apps_"; getIdentifier returns 0 when no drawable has that name.
     */
    private fun drawableId(name: String): Int =
        resources.getIdentifier(name.lowercase().replace(Regex("[^a-z0-9]+"), "_"), "drawable", packageName)

    /** The drawable named like [name] (e.g. a card title), else the app icon. */
    fun drawableFor(name: String): Int = drawableId(name).takeIf { it != 0 } ?: R.drawable.app_icon

    /** Paints the background the user chose: a drawable name, or a URL whose file names one. */
    fun applyBackground(name: String, view: View) {
        if (name.isEmpty()) return
        // For "img/curtain_smaller.png", the part after the last slash, cut at its first dot, is
        // "curtain_smaller". An empty name or an unknown drawable leaves the view's background as
        // it was.
        val id = drawableId(name.substringAfterLast('/').substringBefore('.'))
        if (id != 0) view.setBackgroundResource(id)
    }

    /**
     * Any string starting with "http", https included, is taken as absolute; anything else is
     * appended to baseUrl unchanged.
     */
    private fun resolve(url: String): String = if (url.startsWith("http")) url else baseUrl + url

    /**
     * Loads the lesson page of [item] (its link less the "_free" mark) into [webView], showing [progress].
     * A relative link is resolved against the folder of the card's url (which may name a list file).
     */
    fun loadPage(webView: WebView, progress: LightProgress, item: Item) {
        progress.visibility = View.VISIBLE
        progress.show()
        // replace drops every "_free" in the link, so "intro_free.html" becomes "intro.html".
        val link = item.link.replace("_free", "")
        // A relative link sits beside the current card's file: card url "packs/a/list.json"
        // resolves to baseUrl plus that path, loses "/list.json", then gains "/intro.html".
        webView.loadUrl(if (link.startsWith("http")) link else resolve(AppState.currentItem?.url ?: "").substringBeforeLast('/') + "/" + link)
    }

    fun openNote(note: Note?) {
        NoteDialogHost(this, note).show()
    }

    /**
     * Loads the card's content file off the main thread, stores it where its screen reads it and
     * opens that screen: video topics, playlists, the videos screen, or else the item list.
     */
    @JvmOverloads
    fun openCardItem(item: CardItem, useCache: Boolean = true) {
        val url = resolve(item.url) + item.fileName
        // Bound to the main looper whatever thread calls this, so showContent runs where views and
        // startActivity may be used.
        val mainHandler = Handler(Looper.getMainLooper())
        loader.execute {
            // With useCache the cached text wins; otherwise, or on a miss, the file is downloaded
            // and its cache entry refreshed. Any download failure, caught by runCatching, falls
            // through to the empty list.
            val text = (if (useCache) AppState.cacheMap[url] else null)
                ?: runCatching { URL(url).readText() }.getOrNull()?.also { AppState.cacheMap[url] = it }
                ?: "[]" // nothing loaded: the screen opens empty and offers its own reload
            mainHandler.post { showContent(item, text) }
        }
    }

    /**
     * Blank text parses as an empty array; malformed JSON throws, and showContent catches it.
     */
    private fun <T> parse(text: String, type: Class<Array<T>>): List<T> = gson.fromJson(text.ifBlank { "[]" }, type).toList()

    private fun showContent(item: CardItem, text: String) {
        try {
            // "DOC" and "CATEGORY" share the parsed Element list and differ only in the screen,
            // PlaylistsActivity or VideosActivity; every type not named here goes to
            // ListingActivity.
            when (item.type) {
                "ONLINE_VIDEO" -> {
                    AppState.videoList = parse(text, Array<Item>::class.java)
                    openActivity(ArrayList(), TopicActivity::class.java)
                }
                "DOC", "CATEGORY" -> {
                    AppState.favorites = ArrayList(parse(text, Array<Element>::class.java))
                    AppState.lastQuery = item.key // "bg": the backgrounds list
                    openActivity(ArrayList(), if (item.type == "DOC") PlaylistsActivity::class.java else VideosActivity::class.java)
                }
                else -> {
                    AppState.listItems = parse(text, Array<Item>::class.java)
                    AppState.selectedTopic = item.title
                    // activeMenu keeps the resolved folder path, not the file name, beside the
                    // card title.
                    AppState.activeMenu = Item(title = item.title, path = resolve(item.url))
                    openActivity(ArrayList(), ListingActivity::class.java)
                }
            }
        } catch (e: Exception) {
            // not a list: stay here
            Toast.makeText(this, getString(R.string.no_content, item.title), Toast.LENGTH_LONG).show()
        }
    }

    /** Reloads the current card's content (e.g. in another language) and closes this screen. */
    fun reloadCurrentCard() {
        // With no current card nothing reloads, but the screen still closes; a reload finishes
        // later, after the loader thread returns.
        AppState.currentItem?.let { openCardItem(it, false) }
        finish()
    }

    /** The search dialog over the menu cards; a pick is routed like a card tap. */
    fun onSearchClick() {
        val items = AppState.menuItems
        // The titles are mapped from items in the same order, so the nth title belongs to the nth
        // item.
        SearchDialog(this, getString(R.string.search_content), items, items.map { it.title }, y4.e0_2(this)).show()
    }
}
