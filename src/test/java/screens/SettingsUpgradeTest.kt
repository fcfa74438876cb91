/*
 * Walks the settings, animations, compiler, theme and upgrade screens, which behave differently by
 * edition. The edition is set through AppSettings and the AppState purchase flag before a screen
 * opens, and each tap is judged by the intent it starts. The upgrade tests drive the billing
 * service's callbacks directly, so purchases and restores can be checked without a store.
 */
package screens

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.typetoken.AppSettings
import app.typetoken.AppState
import billing.PurchaseInfo
import com.jaredrummler.cyanea.Cyanea
import com.jaredrummler.cyanea.prefs.CyaneaSettingsActivity
import info.belnolor.androidlibraries.R
import info.belnolor.androidlibraries.view.activities.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsUpgradeTest : AppTestBase() {
    /**
     * AppSettings gets the edition only for the full case, while AppState.isPurchased is set both
     * ways.
     */
    private fun settings(full: Boolean): SettingsActivity {
        if (full) AppSettings(RuntimeEnvironment.getApplication()).edition = "full_edition"
        AppState.isPurchased = full
        return open(SettingsActivity::class.java)
    }
    /**
     * Returns the intent started by the click; the !! fails the test when the click started
     * nothing.
     */
    private fun tap(a: android.app.Activity, id: Int) = a.findViewById<View>(id).performClick().let { next(a)!! }

    /**
     * On the full edition each feature button opens a MessageActivity that explains the feature
     * under its own title.
     */
    @Test fun fullEditionSettingsExplainEachFeature() {
        val a = settings(full = true)
        assertEquals(a.getString(R.string.fetch_latest_videos), tap(a, R.id.fetchVideosBtn).getStringExtra("_TITLE"))
        assertEquals(a.getString(R.string.syntax_highlighter), tap(a, R.id.syntaxHighlighterBtn).getStringExtra("_TITLE"))
        val search = tap(a, R.id.searchButton)
        assertEquals(MessageActivity::class.java.name, search.component!!.className)
        assertEquals(a.getString(R.string.search_content), search.getStringExtra("_TITLE"))
    }

    /**
     * On the free edition the feature buttons lead straight to UpgradeActivity, while the colours
     * button opens a message whose second button offers the upgrade.
     */
    @Test fun freeEditionSettingsLeadToTheUpgrade() {
        val a = settings(full = false)
        for (id in intArrayOf(R.id.fetchVideosBtn, R.id.syntaxHighlighterBtn, R.id.searchButton))
            assertEquals(UpgradeActivity::class.java.name, tap(a, id).component!!.className)
        assertEquals(a.getString(R.string.upgrade), tap(a, R.id.colorsButton).getStringExtra("_BUTTON_TEXT2")) // the colours button
    }

    /**
     * A free pick opens the upgrade offer, saves nothing and leaves fade checked. Once purchased,
     * picking slide stores "slide" in both AppSettings and AppState, and back then uses
     * slide_in_left as the enter animation.
     */
    @Test fun animationsShowTheTransitionsAndOnlyTheFullEditionSavesAPick() {
        val front = open(FrontActivity::class.java)
        tapMenuCard(front, front.loadCardItems().first { it.type == "ANIMATIONS" })
        val a = open(AnimationsActivity::class.java, next(front)!!)
        assertEquals(a.getString(R.string.transition_animations), a.findViewById<TextView>(R.id.titleTV).text.toString())
        val buttons = listOf(R.id.fadeBtn, R.id.slideBtn, R.id.noneBtn).map { a.findViewById<RadioButton>(it) }
        assertEquals(listOf(R.string.transition_fade, R.string.transition_slide, R.string.transition_none).map { a.getString(it) },
            buttons.map { it.text.toString() })
        buttons[1].performClick() // free: the upgrade offer, nothing saved
        val offer = next(a)!!
        assertEquals(a.getString(R.string.transition_animation_msg) to a.getString(R.string.upgrade),
            offer.getStringExtra("_MESSAGE") to offer.getStringExtra("_BUTTON_TEXT2"))
        assertEquals("", AppSettings(a).transitionName)
        assertTrue(buttons[0].isChecked)
        AppState.isPurchased = true
        buttons[1].performClick()
        assertEquals("slide" to "slide", AppSettings(a).transitionName to AppState.transitionName)
        assertTrue(buttons[1].isChecked)
        a.onBackPressed()
        assertEquals(android.R.anim.slide_in_left, shadowOf(a).pendingTransitionEnterAnimationResourceId)
    }

    /**
     * The compiler runs asynchronously, so the test waits for output; after trimming, two println
     * calls give "Hello\nWorld".
     */
    @Test fun fullEditionCompilerRunsTheCodeAndShowsItsOutput() {
        AppState.isPurchased = true
        val front = open(FrontActivity::class.java)
        tapMenuCard(front, front.loadCardItems().first { it.type == "COMPILER" })
        val a = open(CompilerActivity::class.java, next(front)!!)
        val output = a.binding.outputText
        assertEquals("Kotlin Compiler", a.binding.compilerTitle.text.toString())
        a.binding.codeEditor.setText("fun main() {\n    println(\"Hello\")\n    println(\"World\")\n}")
        a.binding.runButton.performClick()
        waitFor { output.text.isNotEmpty() }
        assertEquals("Hello\nWorld", output.text.toString().trim())
        a.binding.codeEditor.setText("")
        a.binding.runButton.performClick() // nothing sent: the last answer stays
        assertEquals(a.getString(R.string.compiler_no_code), ShadowToast.getTextOfLatestToast())
        assertEquals("Hello\nWorld", output.text.toString().trim())
    }

    /**
     * The theme prompt's second button is "restore default". Its first button opens the colour
     * settings screen and finishes.
     */
    @Test fun themeScreenOpensAndRestoreDefaultClearsTheSavedColours() {
        val s = settings(full = true)
        val prompt = tap(s, R.id.themeButton)
        assertEquals(s.getString(R.string.restore_default_theme), prompt.getStringExtra("_BUTTON_TEXT2"))
        val change = open(MessageActivity::class.java, prompt)
        change.binding.okTV.performClick()
        assertEquals(CyaneaSettingsActivity::class.java.name, next(change)!!.component!!.className)
        assertTrue(change.isFinishing)
        // Stores one primary colour so that the restore path has something to clear.
        Cyanea(s).prefs.edit().putInt(Cyanea.PRIMARY, 0xFF123456.toInt()).apply()
        val restore = open(MessageActivity::class.java, prompt)
        restore.binding.cancelTV.performClick()
        assertTrue(Cyanea(s).prefs.all.isEmpty())
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(s.getString(R.string.theme_restored_title), d.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // Confirming the restored-theme dialog restarts at IntroActivity.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); waitFor()
        assertEquals(IntroActivity::class.java.name, next(restore)!!.component!!.className)
    }

    /**
     * The feature list has 15 rows. A purchase callback for "full_edition" updates the header,
     * shows a toast, stores the edition and sets isPurchased; after that, the footer only closes
     * the screen.
     */
    @Test fun upgradeListsFeaturesAndAPurchaseActivatesTheFullEdition() {
        val a = open(UpgradeActivity::class.java)
        val list = a.binding.recyclerView
        assertEquals(15, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.title)
        assertEquals(a.getString(R.string.unlock_all_content), first.text.toString())
        a.binding.footerText.performClick() // the store stand-in sells nothing
        assertFalse(AppState.isPurchased)
        a.purchaseClient.billingService.notifyPurchaseSuccess(PurchaseInfo("full_edition"))
        assertEquals(a.getString(R.string.full_version_activated), a.binding.headerText.text.toString())
        assertEquals(a.getString(R.string.congrats_full_version), ShadowToast.getTextOfLatestToast())
        assertEquals("full_edition", AppSettings(a).edition)
        assertTrue(AppState.isPurchased)
        a.binding.footerText.performClick()
        assertTrue(a.isFinishing)
    }

    /**
     * Product ids other than "full_edition" change nothing, whether they come as a success or as a
     * check. A checked full_edition restores the edition, and a freshly opened screen then hides
     * the footer and shows the features header.
     */
    @Test fun upgradeIgnoresOtherProductsAndRestoresTheFullOne() {
        val a = open(UpgradeActivity::class.java)
        val store = a.purchaseClient.billingService
        store.notifyPurchaseSuccess(PurchaseInfo("coins"))
        store.notifyPurchaseChecked(PurchaseInfo("coins"))
        assertEquals("free_edition", AppSettings(a).edition)
        assertFalse(AppState.isPurchased)
        store.notifyPurchaseChecked(PurchaseInfo("full_edition"))
        assertEquals("full_edition", AppSettings(a).edition)
        val reopened = open(UpgradeActivity::class.java)
        assertEquals(View.GONE, reopened.binding.footerText.visibility)
        assertEquals(a.getString(R.string.app_features), reopened.binding.headerText.text.toString())
    }
}
