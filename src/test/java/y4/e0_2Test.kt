/*
 * Feeds e0_2 a selection holding a marker object and checks, by identity, that the same object
 * reaches the listener passed to b.
 */
package y4

import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class e0_2Test {
    // the player event half of e0_2 hands the playback state's tracks to each listener
    @Test fun playerEventHandsTheTracksToTheListener() {
        val tracks = Any()
        var told: Any? = null
        e0_2(i2_2(i2_2.Selection(tracks))).b(l2_2.d_2 { told = it })
        assertSame(tracks, told)
    }
}
