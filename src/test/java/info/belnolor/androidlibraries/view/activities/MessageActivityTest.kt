/*
 * Builds MessageActivity from an intent carrying the type, action, title, message, two button
 * texts and image, taps one button, and checks the dialog, toast, started intent or finishing
 * state that results. The first button chooses by header title and then by action. The second
 * button first looks at its own text, then the header, then the action.
 */
package info.belnolor.androidlibraries.view.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.typetoken.AppState
import com.sanojpunchihewa.updatemanager.UpdateManager
import info.belnolor.androidlibraries.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MessageActivityTest : AppTestBase() {
    /**
     * An image of 0 shows the ok_thumbs drawable, and an empty second text hides the cancel
     * button.
     */
    private fun open(title: String, action: String = "X", b2: String = "", text: String = "m", image: Int = 0) =
        Robolectric.buildActivity(MessageActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MessageActivity::class.java)
            .putExtra("_MESSAGE_TYPE", "SUCCESS").putExtra("_ACTION", action).putExtra("_TITLE", title)
            .putExtra("_MESSAGE", text).putExtra("_BUTTON_TEXT", "OK").putExtra("_BUTTON_TEXT2", b2).putExtra("_IMAGE", image)).setup().get()

    private fun title() = dialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
    private fun ok(title: Int, action: String = "X") = tap(open(str(title), action), true)
    private fun cancel(title: Int, action: String = "X", b2: String = "No") = tap(open(str(title), action, b2), false)
    /**
     * Idles the main looper after the click, so posted dialogs and starts have run before the
     * assertions.
     */
    private fun tap(m: MessageActivity, ok: Boolean) = m.also {
        (if (ok) it.binding.okTV else it.binding.cancelTV).performClick(); ShadowLooper.idleMainLooper()
    }

    /**
     * Thirty lines are folded behind a "more" span. Clicking that span restores the full text and
     * offers "less".
     */
    @Test fun showsExtrasAndFoldsLongText() {
        val long = (1..30).joinToString("\n") { "line $it" }
        val m = open("Title", text = long)
        assertEquals(listOf("Title", "OK"), listOf(m.binding.headerTV.text.toString(), m.binding.okTV.text.toString()))
        assertEquals(View.GONE, m.binding.cancelTV.visibility)
        assertEquals(R.drawable.ok_thumbs_128, shadowOf(m.binding.mImg.drawable).createdFromResId)
        ShadowLooper.idleMainLooper()
        assertTrue(m.binding.msgTV.text.toString().contains(str(R.string.more)))
        (m.binding.msgTV.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[0].onClick(m.binding.msgTV) }
        assertTrue(m.binding.msgTV.text.toString().startsWith(long))
        assertTrue(m.binding.msgTV.text.toString().contains(str(R.string.less)))
        val two = open("T", b2 = "No", image = R.drawable.free_128)
        assertEquals(View.VISIBLE to "No", two.binding.cancelTV.visibility to two.binding.cancelTV.text.toString())
        assertEquals(R.drawable.free_128, shadowOf(two.binding.mImg.drawable).createdFromResId)
    }

    /**
     * The header wins over the action: success with RELOAD goes back to FrontActivity with a
     * RELOAD extra and CLEAR_TOP, but removed_successfully with RELOAD restarts at IntroActivity.
     * With no mail app, contact starts nothing and shows a toast. Clearing the cache empties
     * AppState.cacheMap and reports removed_successfully. TRY_AGAIN and BACK finish, while an
     * unknown action does nothing.
     */
    @Test fun firstButtonActsByHeaderThenAction() {
        ok(R.string.rate_us)
        assertEquals(str(R.string.rate_us), title())
        ok(R.string.update)
        assertEquals(1, UpdateManager.instance!!.mode) // the in-app update is asked for, in immediate mode
        assertEquals("market://details?id=com.google.android.youtube", next(ok(R.string.optimize_loading))!!.dataString)
        assertNull(next(ok(R.string.contact_us_header)))
        assertEquals(str(R.string.rating_dialog_feedback_mail_no_mail_error), ShadowToast.getTextOfLatestToast())
        // Registering a handler for SENDTO mailto makes the app-request mail intent resolvable, so
        // it starts; its subject begins with the header followed by " - (".
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } })
        val mail = next(ok(R.string.app_request_header))!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith(str(R.string.app_request_header) + " - ("))
        assertTrue(ok(R.string.change_app_theme).isFinishing)
        AppState.cacheMap["k"] = "v"
        assertEquals(str(R.string.removed_successfully), next(ok(R.string.clear_cached_data_title))!!.getStringExtra("_TITLE"))
        assertTrue(AppState.cacheMap.isEmpty())
        val reload = next(ok(R.string.success, "RELOAD"))!!
        assertEquals(FrontActivity::class.java.name, reload.component!!.className)
        assertTrue(reload.getBooleanExtra("RELOAD", false) && reload.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        for ((t, action) in listOf(R.string.removed_successfully to "RELOAD", R.string.success to "RESTART")) {
            val m = ok(t, action)
            assertEquals(IntroActivity::class.java.name, next(m)!!.component!!.className)
            assertTrue(m.isFinishing)
        }
        for (action in listOf("TRY_AGAIN", "BACK")) assertTrue(ok(R.string.success, action).isFinishing)
        val other = ok(R.string.success, "OTHER")
        assertFalse(other.isFinishing)
        assertNull(next(other))
    }

    /**
     * An "upgrade" button text opens UpgradeActivity and finishes, whatever the header. Update
     * opens the store page of this app's own package. Manual activation is refused with a toast
     * and leaves the edition unpurchased. The theme header leads to the upgrade. RELOAD finishes,
     * but an unknown action does not.
     */
    @Test fun secondButtonActsByTextHeaderThenAction() {
        val up = cancel(R.string.edition, b2 = str(R.string.upgrade))
        assertEquals(UpgradeActivity::class.java.name, next(up)!!.component!!.className)
        assertTrue(up.isFinishing)
        cancel(R.string.rate_us)
        assertEquals(str(R.string.rate_us), title())
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().packageName, next(cancel(R.string.update))!!.dataString)
        val act = cancel(R.string.activate_manually, b2 = str(R.string.activate))
        assertEquals(str(R.string.activation_refused), ShadowToast.getTextOfLatestToast())
        assertFalse(AppState.isPurchased || act.isFinishing)
        assertEquals(UpgradeActivity::class.java.name, next(cancel(R.string.change_app_theme))!!.component!!.className)
        assertTrue(cancel(R.string.optimize_loading).isFinishing)
        assertTrue(cancel(R.string.success, "RELOAD").isFinishing)
        assertFalse(cancel(R.string.success, "OTHER").isFinishing)
    }
}
