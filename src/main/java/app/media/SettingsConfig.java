/*
 * Field-less message: its schema lists zero fields, so parse collects no targets and skips every
 * value, returning a fresh empty SettingsConfig.
 */
package app.media;

/** The config inside SettingsMessage: a message with no fields known here. */
public final class SettingsConfig extends ProtoMessage {
    private static final SettingsConfig DEFAULT_INSTANCE = new SettingsConfig();

    static {
        // Registering here lets defaultInstanceOf find this instance once it has forced class
        // initialization.
        ProtoMessage.registerDefaultInstance(SettingsConfig.class, DEFAULT_INSTANCE);
    }

    // Parsing asks for the schema (3) and a new mutable instance (4).
    @Override
    public final Object dispatch(int method, Object arg, Object extraArg) {
        if (method == 3) {
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[0]);
        }
        return method == 4 ? new SettingsConfig() : null;
    }

    public static SettingsConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
