/*
 * Builder whose mutable instance starts from ConfigMessage's default instance, through
 * ProtoBuilder.
 */
package app.media;

public final class ConfigMessageBuilder extends ProtoBuilder implements MessageContract {
    public ConfigMessageBuilder(app.proto.ConstructorToken token) {
        super(ConfigMessage.getDefaultInstance());
    }
}
