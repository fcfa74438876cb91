/*
 * Clock backed by System.currentTimeMillis: wall-clock milliseconds since the epoch.
 */
package app.common;

public final class DefaultClock implements app.media.Clock {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
