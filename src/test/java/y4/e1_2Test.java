/*
 * Builds e1_2 from three arguments, the last an int kind, and calls run(). With kind 0 the
 * message's type and payload go to its callback, and any failure is logged and rethrown wrapped in
 * a RuntimeException. With kind 1 the exception is handed to the given listener.
 */
package y4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class e1_2Test {
    @Test
    public void kindZeroDeliversTheMessage() {
        List<Object> received = new ArrayList<>();
        // The callback gets type 7 and payload p, recorded as 7:p.
        o2_2 message = new o2_2((type, payload) -> received.add(type + ":" + payload), 7, "p");
        new e1_2(new g1(), message, 0).run();
        assertEquals(List.of("7:p"), received);
    }

    @Test
    public void kindZeroLogsAndRethrowsADeliveryError() {
        p_2 error = new p_2("bad");
        o2_2 message = new o2_2((type, payload) -> {
            throw error;
        }, 1, null);
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> new e1_2(new g1(), message, 0).run());
        assertSame(error, thrown.getCause());
        // The error must also be logged, with its throwable, under the ExoPlayerImplInternal tag.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("ExoPlayerImplInternal").get(0);
        assertSame(error, item.throwable);
    }

    @Test
    public void otherKindForwardsTheErrorToTheListener() {
        List<Exception> errors = new ArrayList<>();
        Exception error = new IllegalStateException("codec");
        new e1_2(new z6.u_2.a_2(errors::add), error, 1).run();
        assertEquals(List.of(error), errors);
    }
}
