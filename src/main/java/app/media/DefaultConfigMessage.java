/*
 * Builder that starts from StoredConfigMessage's default instance; both constructors behave the
 * same, and the token argument is ignored.
 */
package app.media;

public final class DefaultConfigMessage extends ProtoBuilder implements MessageContract {
    public DefaultConfigMessage() {
        super(StoredConfigMessage.getDefaultInstance());
    }

    public DefaultConfigMessage(app.proto.ConstructorToken token) {
        super(StoredConfigMessage.getDefaultInstance());
    }
}
