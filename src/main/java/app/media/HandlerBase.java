/*
 * Base class holding one ad event count, fixed at construction.
 */
package app.media;

public class HandlerBase {
    public final int adEventCount;

    public HandlerBase(int adEventCount) {
        this.adEventCount = adEventCount;
    }
}
