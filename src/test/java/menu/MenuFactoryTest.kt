/*
 * Builds the main menu through the singleton factory from a set-up AnimationsActivity and checks
 * the card count and types. The free state has 24 cards, with UPGRADE fifth (index 4) and an
 * ACTIVATE card. The purchased state has 22, the difference being exactly those two cards.
 */
package menu

import app.typetoken.AppState
import app.typetoken.MainMenuFactory
import info.belnolor.androidlibraries.R
import info.belnolor.androidlibraries.view.activities.AnimationsActivity
import info.belnolor.androidlibraries.view.activities.AppTestBase
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuFactoryTest : AppTestBase() {
    private fun menu() = MainMenuFactory.instance.buildMenuItems(Robolectric.buildActivity(AnimationsActivity::class.java).setup().get())

    @Test fun freeMenuAddsTheUpgradeCardFifth() {
        val items = menu()
        assertEquals(24, items.size)
        assertEquals("UPGRADE", items[4].type)
        assertEquals(R.drawable.cart_buy, items[4].imageRes)
        assertTrue(items.any { it.type == "ACTIVATE" })
    }

    @Test fun fullMenuDropsUpgradeAndActivate() {
        AppState.isPurchased = true
        val types = menu().map { it.type }
        assertEquals(22, types.size)
        assertFalse("UPGRADE" in types || "ACTIVATE" in types)
    }
}
