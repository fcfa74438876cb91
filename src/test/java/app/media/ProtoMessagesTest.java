/*
 * Exercises the message classes: their shared default instances and builders, what dispatch
 * returns for each request code, and parsing from raw bytes. The parsing cases include skipped
 * unknown fields, a nested message, and input that must be refused. The bytes helper lets each
 * test write its input inline as small ints.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.BufferUnderflowException;
import org.junit.Test;

public class ProtoMessagesTest {
    /**
     * Each int is narrowed to a byte, so values above 127, such as 0xAC, still fit as their low
     * eight bits.
     */
    private static ByteData bytes(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return ByteData.copyFrom(data);
    }

    @Test
    public void defaultInstanceAndBuilders() {
        ConfigMessage config = ConfigMessage.getDefaultInstance();
        // getDefaultInstance returns the same object each time, and that object holds 0.
        assertSame(config, ConfigMessage.getDefaultInstance());
        assertEquals(0, config.getValue());
        ConfigMessageBuilder builder = ConfigMessage.newBuilder();
        // A builder refers to the shared default but works on a separate instance of its own, and
        // each newBuilder call gives a new builder.
        assertSame(config, builder.defaultInstance);
        assertTrue(builder.instance instanceof ConfigMessage);
        assertNotSame(config, builder.instance);
        assertNotSame(builder, ConfigMessage.newBuilder());

        assertSame(SettingsMessage.getDefaultInstance(), SettingsMessage.newBuilder().defaultInstance);
        assertSame(StoredConfigMessage.getDefaultInstance(), new DefaultConfigMessage().defaultInstance);
        // DefaultConfigMessage works on StoredConfigMessage instances, whether it is made with or
        // without an argument.
        assertTrue(new DefaultConfigMessage(null).instance instanceof StoredConfigMessage);
    }

    @Test
    public void dispatchAnswersTheRuntime() {
        ConfigMessage config = ConfigMessage.getDefaultInstance();
        // The test fixes the answer to each code: a byte for 1, nothing for 2 and 7, schema info
        // tied to the default for 3, and the instance itself for 6.
        assertEquals((byte) 1, config.dispatch(1, null, null));
        assertNull(config.dispatch(2, null, null));
        assertSame(config, ((MessageSchemaInfo) config.dispatch(3, null, null)).defaultInstance);
        assertSame(config, config.dispatch(6, null, null));
        assertNull(config.dispatch(7, null, null));
    }

    @Test
    public void parsesVarintsAndSkipsUnknownFields() {
        // field 1 = 300 (two-byte varint), field 2 = 5, field 9 varint, fixed64 and fixed32 fields skipped
        ConfigMessage config = ConfigMessage.parseFrom(bytes(0x08, 0xAC, 0x02, 0x10, 0x05, 0x48, 0x01,
                0x19, 1, 2, 3, 4, 5, 6, 7, 8, 0x25, 1, 2, 3, 4), null);
        assertEquals(300, config.getValue());
        // Parsing empty input still makes a new message rather than returning the shared default.
        assertNotSame(ConfigMessage.getDefaultInstance(), ConfigMessage.parseFrom(bytes(), null));
    }

    @Test
    public void parsesANestedMessage() {
        SettingsMessage settings = SettingsMessage.parseFrom(bytes(0x0A, 0x00, 0x10, 0x07), null);
        assertEquals(7, settings.getValue());
        // The nested config is parsed into its own SettingsConfig instance, not the shared
        // default.
        assertTrue(settings.getConfig() instanceof SettingsConfig);
        assertNotSame(SettingsConfig.getDefaultInstance(), settings.getConfig());
    }

    @Test
    public void rejectsBrokenInput() {
        // Input that runs out of bytes throws BufferUnderflowException from the reader; the other
        // two malformed inputs are refused with IllegalArgumentException.
        assertThrows(BufferUnderflowException.class, () -> ConfigMessage.parseFrom(bytes(0x08, 0x80), null));
        assertThrows(IllegalArgumentException.class, () -> ConfigMessage.parseFrom(bytes(0x0B), null));
        assertThrows(IllegalArgumentException.class, () -> SettingsMessage.parseFrom(bytes(0x0A, 0x05, 0x10), null));
    }
}
