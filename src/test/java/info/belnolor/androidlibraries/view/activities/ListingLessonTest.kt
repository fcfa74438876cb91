/*
 * Drives the listing and lesson screens under Robolectric: each activity is built from an intent,
 * then rows, buttons and dialog widgets are tapped, and the test checks the texts, dialogs, toasts
 * and next screens that follow. The shared AppState fields (current card, list items, purchase
 * flag) are set before an activity is built, because the screens read them during setup. The
 * openItem table changes them between calls on one listing, so each call must see the values
 * current at that moment. The lesson helper fixes one free item so that the ad and style behaviour
 * can be compared between the free and full editions.
 */
package info.belnolor.androidlibraries.view.activities

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.lesson.handlers.LessonWebViewClient
import app.typetoken.AppState
import app.typetoken.MainMenuFactory
import dialogs.NoteDialogHost
import info.belnolor.androidlibraries.R
import model.Item
import model.Note
import model.SavedItem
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
class ListingLessonTest : AppTestBase() {
    /**
     * Puts the given strings in the intent as the "params" string list; with no arguments the list
     * is empty, as in the test that fills AppState before building.
     */
    private fun listing(vararg params: String) = Robolectric.buildActivity(ListingActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ListingActivity::class.java).putStringArrayListExtra("params", arrayListOf(*params))).setup().get()
    /**
     * The recycler creates no view holders until it has been measured and laid out, so it gets a
     * 1000 by 2000 frame first; without that, findViewHolderForAdapterPosition returns null and
     * the !! throws.
     */
    private fun row(l: ListingActivity, i: Int): View = l.binding.recyclerView.let { it.measure(0, 0); it.layout(0, 0, 1000, 2000); it.findViewHolderForAdapterPosition(i)!!.itemView }
    private fun count(rv: RecyclerView) = rv.adapter!!.itemCount
    /**
     * Gives the short class name of the screen the activity started next, such as
     * "LessonActivity", or null when nothing was started.
     */
    private fun started(a: android.app.Activity) = next(a)?.component?.className?.substringAfterLast('.')

    @Test fun faqListsFourAnswersAndLeadsToContact() {
        val f = Robolectric.buildActivity(FrontActivity::class.java).setup().get()
        tapMenuCard(f, f.loadCardItems().single { it.title == str(R.string.faq) }) // the menu's FAQ card
        // The listing is built from the intent the front screen produced, so it sees the same
        // extras a real tap passes.
        val l = Robolectric.buildActivity(ListingActivity::class.java, next(f)).setup().get()
        assertEquals(str(R.string.frequently_asked), l.binding.headerTV.text.toString())
        assertEquals(4, count(l.binding.recyclerView))
        row(l, 0).performClick()
        assertEquals(str(R.string.about_us), dialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        l.binding.readAllBtn.performClick()
        assertEquals(str(R.string.contact_us_header), next(l)!!.getStringExtra("_TITLE"))
    }

    /**
     * A notes listing first offers, in an alert, to create a note; its positive button opens the
     * note dialog host.
     */
    @Test fun notesOfferCreateThenAddOpenRefreshDelete() {
        val l = listing("NOTE")
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling lets the posted note dialog appear before it is fetched as the latest dialog.
        ShadowLooper.idleMainLooper()
        var host = ShadowDialog.getLatestDialog() as NoteDialogHost
        // The indices follow the dialog's view order: the first EditText is the title, the first
        // Button saves and the second removes.
        host.window!!.decorView.all().filterIsInstance<EditText>()[0].setText("N1")
        host.window!!.decorView.all().filterIsInstance<Button>()[0].performClick() // save
        assertEquals(listOf("N1"), settings().loadNotes().map { it.title })
        // The read-all button reloads the list, which then holds the one saved note.
        l.binding.readAllBtn.performClick()
        waitFor { count(l.binding.recyclerView) == 1 }
        row(l, 0).performClick()
        host = ShadowDialog.getLatestDialog() as NoteDialogHost
        assertEquals("N1", host.window!!.decorView.all().filterIsInstance<EditText>()[0].text.toString())
        host.window!!.decorView.all().filterIsInstance<Button>()[1].performClick() // remove
        waitFor { settings().loadNotes().isEmpty() }
        assertEquals("Successfully DELETED note.", ShadowToast.getTextOfLatestToast())
        assertFalse(host.isShowing)
    }

    /**
     * Three items where two share the title "A". After the first row is tapped, AppState.listItems
     * is narrowed to the items titled A, with links a and a2, and B is dropped.
     */
    @Test fun itemListTapOpensTheLesson() {
        AppState.currentItem = card(1, "LIBS_ONE", code = "androidlibraries")
        AppState.selectedTopic = "Topic"
        AppState.listItems = listOf(Item(1, "A", link = "a"), Item(2, "B", link = "b"), Item(3, "A", link = "a2"))
        val l = listing()
        assertEquals("Topic", l.binding.headerTV.text.toString())
        assertEquals(3, count(l.binding.recyclerView))
        assertEquals(View.GONE, l.binding.readAllBtn.visibility)
        row(l, 0).performClick()
        assertEquals("LessonActivity", started(l))
        assertEquals(listOf("a", "a2"), AppState.listItems.map { it.link })
    }

    /**
     * In the first row the link "a_free" opens the player with params ["a"], so the suffix is
     * dropped. The same link without the suffix needs a purchase. A LIBS_ONE card opens the lesson
     * when its code is "c" but not when it is "a__b". OTHER opens the lesson only when its code is
     * MainMenuFactory.appFolder.
     */
    @Test fun openItemFollowsEditionAndFreeRules() {
        val l = listing("X")
        AppState.listItems = emptyList()
        val up = "UpgradeActivity"; val lesson = "LessonActivity"
        // (card type, code, file, page type, purchased, item link) to the screen it opens
        val cases = listOf(
            listOf("LIBS_ONE", "c", "x_v.txt", "", false, "a_free") to "OnlinePlayerActivity",
            listOf("LIBS_ONE", "c", "x_v.txt", "", false, "a") to up,
            listOf("LIBS_ONE", "c", "x_v.txt", "", true, "a") to "OnlinePlayerActivity",
            listOf("LIBS_TWO", "c", "f", "BOOKMARK", false, "a") to lesson,
            listOf("LIBS_TWO", "c", "f", "ONLINE_VIDEO", false, "a") to "VideosActivity",
            listOf("LIBS_TWO", "c", "f", "", true, "a") to lesson,
            listOf("LIBS_TWO", "c", "free", "", false, "a") to lesson,
            listOf("LIBS_TWO", "c", "a_free.txt", "", false, "a") to lesson,
            listOf("LIBS_TWO", "c", "f", "", false, "a_free") to lesson,
            listOf("LIBS_ONE", "a__b", "f", "", false, "a") to up,
            listOf("LIBS_TWO", "c", "f", "", false, "a") to up,
            listOf("LIBS_ONE", "c", "f", "", false, "a") to lesson,
            listOf("OTHER", "c", "f", "", false, "a") to up,
            listOf("OTHER", MainMenuFactory.appFolder, "f", "", false, "a") to lesson)
        // One activity is reused, and every input is reset on each pass. Passing c.toString() as
        // the message names the row that failed.
        for ((c, screen) in cases) {
            AppState.currentItem = card(1, c[0] as String, code = c[1] as String, file = c[2] as String)
            l.pageType = c[3] as String
            AppState.isPurchased = c[4] as Boolean
            l.openItem(Item(1, "A", link = c[5] as String))
            val i = next(l)
            assertEquals(c.toString(), screen, i?.component?.className?.substringAfterLast('.'))
            if (screen == "OnlinePlayerActivity") assertEquals(arrayListOf("a"), i!!.getStringArrayListExtra("params"))
            if (screen == "VideosActivity") assertEquals("ONLINE_VIDEO", i!!.getStringExtra("PageType"))
        }
        AppState.currentItem = card(1, "LIBS_ONE", file = "x_v.txt")
        // A null item starts nothing.
        l.openItem(null)
        assertNull(next(l))
    }

    /**
     * The intro screen builds the menu items asynchronously, so the test waits for the saved
     * "Networking" card before the front screen taps it.
     */
    @Test fun readingListCardLoadsItsLessonFromTheCardsFolder() {
        settings().apply { edition = "full_edition"; savedItems = arrayListOf(SavedItem("Networking", "VIDEOS_ONE", content + "index.txt")) }
        Robolectric.buildActivity(IntroActivity::class.java).setup()
        waitFor { AppState.menuItems.any { it.title == "Networking" } }
        val f = Robolectric.buildActivity(FrontActivity::class.java).setup().get()
        tapMenuCard(f, AppState.menuItems.single { it.title == "Networking" })
        var i: Intent? = null
        // Polls until the front screen has started something; the also captures that intent so the
        // listing can be built from it.
        waitFor { next(f)?.also { i = it } != null }
        val l = Robolectric.buildActivity(ListingActivity::class.java, i).setup().get()
        row(l, 0).performClick()
        val lesson = Robolectric.buildActivity(LessonActivity::class.java, next(l)).setup().get()
        // The row resolves to a page in the same folder as the card's index.txt, with an anchor
        // appended.
        assertEquals(content + "lesson.html#retrofit", shadowOf(lesson.binding.markdownView).lastLoadedUrl)
    }

    /**
     * Card url "androidlibraries/" and link "lesson.html_free" give a loaded page of
     * MainMenuFactory.baseUrl + "androidlibraries/lesson.html". The _free suffix is dropped, and
     * it marks the item free. The wait ends once the activity has set pageStyle.
     */
    private fun lesson(): LessonActivity {
        AppState.currentItem = card(1, "LIBS_ONE", url = "androidlibraries/")
        AppState.listItems = listOf(Item(1, "Lesson", "Sub", "p", link = "lesson.html_free"))
        return Robolectric.buildActivity(LessonActivity::class.java).setup().get().also { a -> waitFor { a.pageStyle != null } }
    }

    /**
     * On the free edition both the ad and the bottom bar show. Back with history goes back once
     * and clears the header; back with no history finishes the activity. Setting full_edition
     * before building is enough for isPurchased to become true and hide both views.
     */
    @Test fun lessonLoadsPageWithAdsWhenFreeAndBackWalksHistory() {
        val a = lesson()
        assertEquals("Lesson", a.binding.headerTV.text.toString())
        assertEquals(View.VISIBLE to View.VISIBLE, a.binding.adView.visibility to a.binding.bottomLayout.visibility)
        assertEquals(MainMenuFactory.baseUrl + "androidlibraries/lesson.html", shadowOf(a.binding.markdownView).lastLoadedUrl)
        assertEquals("#FAFAFA", AppState.backgroundColor)
        shadowOf(a.binding.markdownView).setCanGoBack(true)
        a.onBackPressed()
        assertEquals(1, shadowOf(a.binding.markdownView).goBackInvocations)
        assertEquals("", a.binding.headerTV.text.toString())
        shadowOf(a.binding.markdownView).setCanGoBack(false)
        a.onBackPressed()
        assertTrue(a.isFinishing)
        settings().edition = "full_edition"
        val full = lesson()
        assertTrue(AppState.isPurchased)
        assertEquals(View.GONE to View.GONE, full.binding.adView.visibility to full.binding.bottomLayout.visibility)
    }

    /**
     * The light view shows from onPageStarted until onPageFinished, which also hides it. On the
     * free edition nothing is injected. When purchased with dark mode and code copying on, the
     * last injected script carries script.type; with copying off it carries style.type.
     */
    @Test fun pageLoadShowsProgressAndAddsStylesForFull() {
        val a = lesson()
        val wv = a.binding.markdownView
        val client = LessonWebViewClient(a)
        client.onPageStarted(wv, "u", null)
        assertTrue(a.binding.light.isShowing())
        client.onPageFinished(wv, "u")
        assertFalse(a.binding.light.isShowing())
        assertEquals(View.GONE, a.binding.light.visibility)
        assertFalse(shadowOf(wv).lastLoadedUrl.startsWith("javascript:"))
        AppState.isPurchased = true; AppState.darkMode = true; AppState.copyCodeEnabled = true
        client.onPageFinished(wv, "u")
        assertTrue(shadowOf(wv).lastLoadedUrl.contains("script.type")) // copy script last
        AppState.copyCodeEnabled = false
        client.onPageFinished(wv, "u")
        assertTrue(shadowOf(wv).lastLoadedUrl.contains("style.type"))
    }

    /**
     * An upgrade link is consumed and opens UpgradeActivity. A loading-error link shows the
     * no-mail toast, because no mail app is registered. A page under the card url whose name
     * matches a video's fileName, here "glide", asks to open it, and confirming plays "v", with
     * the _free suffix dropped. Any other page under the card url gets the external-link prompt. A
     * foreign host raises no new dialog. With no current card, the link is still consumed.
     */
    @Test fun lessonLinksRouteToUpgradeMailVideosOrPrompt() {
        val a = lesson()
        val wv = a.binding.markdownView
        val client = LessonWebViewClient(a)
        AppState.currentItem = card(1, "LIBS_ONE", url = "http://h/androidlibraries/")
        assertTrue(client.shouldOverrideUrlLoading(wv, "https://lessons.example/upgrade"))
        assertEquals("UpgradeActivity", started(a))
        client.shouldOverrideUrlLoading(wv, "https://lessons.example/app_loading_error")
        assertEquals(str(R.string.rating_dialog_feedback_mail_no_mail_error), ShadowToast.getTextOfLatestToast())
        AppState.videoList = listOf(Item(7, "V", link = "v_free", fileName = "glide"))
        client.shouldOverrideUrlLoading(wv, "http://h/androidlibraries/x/glide.html#top")
        assertEquals(str(R.string.open_link), dialogTitle())
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(arrayListOf("v"), next(a)!!.getStringArrayListExtra("params"))
        client.shouldOverrideUrlLoading(wv, "http://h/androidlibraries/x/other.html")
        assertEquals(str(R.string.external_link), dialogTitle())
        dialog().dismiss()
        client.shouldOverrideUrlLoading(wv, "https://elsewhere.example/")
        assertFalse(dialog().isShowing)
        AppState.currentItem = null
        assertTrue(client.shouldOverrideUrlLoading(wv, "http://h/androidlibraries/x/other.html"))
    }

    /**
     * Reads the title view of the latest appcompat alert.
     */
    private fun dialogTitle() = dialog().findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
}
