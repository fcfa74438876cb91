/*
 * HandlerBase subclass that passes the count to the parent constructor and stores the owning
 * component.
 */
package app.media;

public final class IndexedHandler extends HandlerBase {
    public final OwnerComponent owner;

    public IndexedHandler(int adEventCount, OwnerComponent owner) {
        super(adEventCount);
        this.owner = owner;
    }
}
