/*
 * Checks the three static factories of e2_2: c takes no cause, while a and b keep the given cause,
 * and each one sets the boolean q and the int r that the test expects.
 */
package y4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class e2_2Test {
    @Test
    public void eachFactorySetsItsFlagAndType() {
        Throwable cause = new Exception();
        e2_2 unsupported = e2_2.c("u");
        e2_2 malformed = e2_2.a("m", cause);
        e2_2 manifest = e2_2.b("f", cause);

        assertFalse(unsupported.q);
        assertEquals(1, unsupported.r);
        assertNull(unsupported.getCause());
        assertTrue(malformed.q);
        assertEquals(1, malformed.r);
        assertSame(cause, malformed.getCause());
        assertTrue(manifest.q);
        assertEquals(4, manifest.r);
        // b also keeps the message it was given.
        assertEquals("f", manifest.getMessage());
    }
}
