/*
 * Minimal reflective reader of the protocol buffer wire format, plus a registry of default
 * instances keyed by class. parse gets a fresh instance and a field count, then writes decoded
 * values into underscore-suffixed fields by position. Nested messages recurse through
 * defaultInstanceOf, which needs each message class to register itself in a static initializer.
 */
package app.media;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the messages. dispatch(method) answers the runtime: 1 is-initialized, 3 the schema, 4 a new
 * mutable instance, 5 a new builder, 6 the default instance.
 */
public abstract class ProtoMessage {
    private static final Map<Class<?>, ProtoMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public abstract Object dispatch(int method, Object arg, Object extraArg);

    protected static void registerDefaultInstance(Class<?> type, ProtoMessage defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    protected final ProtoBuilder createBuilder() {
        return (ProtoBuilder) dispatch(5, null, null);
    }

    /** Reads the wire format: field number k goes to the k-th field of the message (the fields named with a trailing _). */
    protected static ProtoMessage parseMessage(ProtoMessage defaultInstance, ByteData data, ExtensionLookup registry) {
        return parse(defaultInstance, ByteBuffer.wrap(data.toByteArray()));
    }

    private static ProtoMessage parse(ProtoMessage defaultInstance, ByteBuffer in) {
        ProtoMessage message = (ProtoMessage) defaultInstance.dispatch(4, null, null);
        // The schema supplies only a count; it caps how many underscore fields, in
        // getDeclaredFields order, can be targets.
        int count = ((MessageSchemaInfo) defaultInstance.dispatch(3, null, null)).fields.length;
        List<Field> fields = new ArrayList<>();
        for (Field field : message.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && field.getName().endsWith("_") && fields.size() < count) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        try {
            while (in.hasRemaining()) {
                long tag = readVarint(in);
                // Tag byte 0x12 is 18, so number 18 >>> 3 = 2 and wire type 18 & 7 = 2: a
                // length-delimited value for the second collected field.
                long number = tag >>> 3;
                // Number 0, or a number past the collected fields, gives no target; the value is
                // still consumed so the reader stays aligned.
                Field field = number >= 1 && number <= fields.size() ? fields.get((int) number - 1) : null;
                switch ((int) tag & 7) {
                    case 0:
                        long value = readVarint(in);
                        // Only int fields take varints; the cast keeps the low 32 bits, so a
                        // ten-byte encoding of -1 still becomes -1.
                        if (field != null && field.getType() == int.class) {
                            field.setInt(message, (int) value);
                        }
                        break;
                    case 1:
                        // Fixed 64-bit and 32-bit values are skipped by moving the position; no
                        // field receives them.
                        in.position(in.position() + 8);
                        break;
                    case 2:
                        int length = (int) readVarint(in);
                        // The slice starts at the current position and is limited to length bytes,
                        // so the nested parse cannot read past its own value.
                        ByteBuffer body = in.slice().limit(length);
                        in.position(in.position() + length);
                        if (field != null && ProtoMessage.class.isAssignableFrom(field.getType())) {
                            field.set(message, parse(defaultInstanceOf(field.getType()), body));
                        }
                        break;
                    case 5:
                        in.position(in.position() + 4);
                        break;
                    default:
                        // Group wire types 3 and 4, and the undefined 6 and 7, stop parsing with
                        // this exception.
                        throw new IllegalArgumentException("Unsupported wire type in tag " + tag);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return message;
    }

    private static ProtoMessage defaultInstanceOf(Class<?> type) {
        try {
            // Initializing the class runs its static block, which is what puts its default
            // instance into DEFAULT_INSTANCES.
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return DEFAULT_INSTANCES.get(type);
    }

    /**
     * Base-128 with low groups first: bytes 0x96 0x01 give 0x16 + (0x01 << 7) = 150. A byte with
     * its high bit clear reads as non-negative and ends the number; ten bytes without that end are
     * malformed.
     */
    private static long readVarint(ByteBuffer in) {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = in.get();
            result |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return result;
            }
        }
        throw new IllegalArgumentException("Malformed varint");
    }
}
