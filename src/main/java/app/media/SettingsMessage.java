/*
 * Message class holding a SettingsConfig sub-message and an int value. One default instance is
 * created and registered with ProtoMessage at class initialisation and backs getDefaultInstance,
 * parseFrom and newBuilder. Static helpers change a given message's fields directly. getConfig
 * substitutes SettingsConfig's default instance when no config is set, so it never returns null.
 */
package app.media;

import java.util.Objects;

public final class SettingsMessage extends ProtoMessage implements MessageContract {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private SettingsConfig config_;
    private int value_;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        ProtoMessage.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    // Answers the message runtime's request selected by method.
    @Override
    public final Object dispatch(int method, Object arg, Object extraArg) {
        // method is 1-based: 1 yields the byte 1, 3 the schema description, 4 a new empty message,
        // 5 a new SettingsMessageBuilder and 6 the shared default instance; 2 and every other
        // value yield null.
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
                return new SettingsMessageBuilder((app.proto.ConstructorToken) null);
            }
            return new SettingsMessage();
        }
        Object[] fields = {"", ""};
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fields);
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsMessage parseFrom(ByteData data, ExtensionLookup registry) {
        return (SettingsMessage) ProtoMessage.parseMessage(DEFAULT_INSTANCE, data, registry);
    }

    /**
     * Resets value_ to 0, so getValue then reports the same as for a value that was never set.
     */
    public static void clearValue(SettingsMessage message) {
        message.value_ = 0;
    }

    public static void setConfig(SettingsMessage message, SettingsConfig config) {
        // Null is rejected with NullPointerException, so within this class config_ is null only
        // while never set.
        Objects.requireNonNull(config);
        message.config_ = config;
    }

    public final SettingsConfig getConfig() {
        SettingsConfig config = this.config_;
        // Unset falls back to the shared SettingsConfig default, so callers cannot tell an unset
        // config from one that is explicitly the default.
        return config == null ? SettingsConfig.getDefaultInstance() : config;
    }

    public final int getValue() {
        return value_;
    }
}
