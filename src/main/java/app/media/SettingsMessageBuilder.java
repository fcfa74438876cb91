/*
 * Builder whose mutable instance starts from SettingsMessage's default instance, through
 * ProtoBuilder.
 */
package app.media;

public final class SettingsMessageBuilder extends ProtoBuilder implements MessageContract {
    public SettingsMessageBuilder(app.proto.ConstructorToken token) {
        super(SettingsMessage.getDefaultInstance());
    }
}
