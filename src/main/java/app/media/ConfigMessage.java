/*
 * Message class with two int fields, of which only value_ has accessors. A single default instance
 * is created and registered with ProtoMessage during class initialisation. getDefaultInstance,
 * parseFrom and newBuilder all start from that instance, and dispatch answers the message
 * runtime's numbered requests.
 */
package app.media;

public final class ConfigMessage extends ProtoMessage implements MessageContract {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int value_;
    private int extra_;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        ProtoMessage.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    // Answers the message runtime's request selected by method.
    @Override
    public final Object dispatch(int method, Object arg, Object extraArg) {
        // method is 1-based: 1 yields the byte 1, 3 the schema description, 4 a new empty message,
        // 5 a new ConfigMessageBuilder and 6 the shared default instance; 2 and every other value
        // yield null.
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ConfigMessageBuilder((app.proto.ConstructorToken) null);
            }
            return new ConfigMessage();
        }
        Object[] fields = {"", ""};
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fields);
    }

    public static ConfigMessageBuilder newBuilder() {
        // The cast assumes createBuilder returns the ConfigMessageBuilder type that dispatch
        // creates for request 5.
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage parseFrom(ByteData data, ExtensionLookup registry) {
        return (ConfigMessage) ProtoMessage.parseMessage(DEFAULT_INSTANCE, data, registry);
    }

    /**
     * Writes value_ directly on the given message without a builder; a null message throws
     * NullPointerException.
     */
    public static void setValue(ConfigMessage message, int value) {
        message.value_ = value;
    }

    public final int getValue() {
        return value_;
    }
}
