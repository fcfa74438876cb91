/*
 * Keeps the default instance beside the fresh instance from dispatch(4); a subclass chooses the
 * message by the default instance it passes.
 */
package app.media;

/** Builds on a new mutable instance of the default instance's message. */
public class ProtoBuilder {
    public final ProtoMessage defaultInstance;
    public final ProtoMessage instance;

    public ProtoBuilder(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (ProtoMessage) defaultInstance.dispatch(4, null, null);
    }
}
