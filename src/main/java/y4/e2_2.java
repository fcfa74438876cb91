/*
 * IOException that carries a boolean q and an int code r; the factories fix both values: c gives
 * false with 1, a gives true with 1, and b gives true with 4.
 */
package y4;

import java.io.IOException;

public class e2_2 extends IOException {

    public final boolean q;
    public final int r;

    public e2_2(String message, Throwable cause, boolean recoverable, int errorType) {
        super(message, cause);
        this.q = recoverable;
        this.r = errorType;
    }

    public static e2_2 c(String message) {
        return new e2_2(message, null, false, 1);
    }

    public static e2_2 a(String message, Throwable cause) {
        return new e2_2(message, cause, true, 1);
    }

    public static e2_2 b(String message, Throwable cause) {
        return new e2_2(message, cause, true, 4);
    }
}
