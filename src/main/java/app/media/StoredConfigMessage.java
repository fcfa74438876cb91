/*
 * Message type answering only dispatch(4), with a new instance; every other method number gets
 * null.
 */
package app.media;

/** A message with no fields known here; DefaultConfigMessage builds on it. */
public final class StoredConfigMessage extends ProtoMessage implements MessageContract {
    private static final StoredConfigMessage DEFAULT_INSTANCE = new StoredConfigMessage();

    static {
        // Registered at class initialization, so the shared DEFAULT_INSTANCES map holds it under
        // StoredConfigMessage.class.
        ProtoMessage.registerDefaultInstance(StoredConfigMessage.class, DEFAULT_INSTANCE);
    }

    // Only a new mutable instance (4) is asked of it.
    @Override
    public final Object dispatch(int method, Object arg, Object extraArg) {
        return method == 4 ? new StoredConfigMessage() : null;
    }

    public static StoredConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
