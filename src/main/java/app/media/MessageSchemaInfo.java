/*
 * Schema answer for dispatch(3); ProtoMessage.parse reads only the length of fields, which caps
 * how many fields it fills.
 */
package app.media;

public final class MessageSchemaInfo {
    public final ProtoMessage defaultInstance;
    public final String info;
    public final Object[] fields;

    public MessageSchemaInfo(ProtoMessage defaultInstance, String info, Object[] fields) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.fields = fields;
    }
}
