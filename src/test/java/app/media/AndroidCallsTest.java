/*
 * Runs under Robolectric so that real Android classes are available. It covers the AVC codec query
 * against a fake codec list, the entries EventLogger builds under two config flags, which JSON
 * JsonBundleWriter writes, and how CallableTask passes a bundle on. Flags live in the shared
 * ClientRegistry instance, so every test's changes are undone afterwards.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Bundle;
import app.client.ClientRegistry;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class AndroidCallsTest {
    /**
     * Without this reset, a flag set in one test would still be set in the next, because the
     * registry instance outlives each test.
     */
    @After
    public void resetFlags() {
        for (ConfigFlags flag : ConfigFlags.values()) {
            ClientRegistry.instance.flags.put(flag, flag.defaultValue);
        }
    }

    @Test
    public void codecQueryListsTheDeviceCodecs() {
        // Registers one decoder with a 320x240 AVC format in Robolectric's shadow codec list,
        // which is all the query can see.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 320, 240))
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                .build());
        AvcCodecQuery query = new AvcCodecQuery();
        assertEquals(1, query.getCodecCount());
        MediaCodecInfo info = query.getCodecInfoAt(0);
        assertEquals("avc.decoder", info.getName());
        // The registered type with its capabilities counts as supported; an unregistered type with
        // null capabilities does not, and no secure decoder is named explicitly.
        assertTrue(query.isSecurePlaybackSupported("video/avc", info.getCapabilitiesForType("video/avc")));
        assertFalse(query.isSecurePlaybackSupported("video/hevc", null));
        assertFalse(query.secureDecodersExplicit());
    }

    @Test
    public void eventEntriesTakeLabelAndCountSuffix() {
        ClientRegistry.instance.flags.put(ConfigFlags.EVENT_LOGGING_ENABLED, false);
        ClientRegistry.instance.flags.put(ConfigFlags.EVENT_COUNT_SUFFIX_ENABLED, true);
        EventLogger logger = new EventLogger(null, null, null, null);
        // Logging is switched off, yet the calls below still append to events.
        assertFalse(logger.enabled);
        EventLogger.recordEvent(logger, "ad", 3, 100L, null, 5);
        EventLogger.recordEvent(logger, "ad", 3, 100L, "x", 5);
        ClientRegistry.instance.flags.put(ConfigFlags.EVENT_COUNT_SUFFIX_ENABLED, false);
        EventLogger.recordEvent(logger, "ad", 3, 100L, "x", 5);
        // Each entry joins the label, 3 and 100 with dots. A null extra adds nothing; "x" with the
        // count suffix on adds ".x.5"; with the suffix off, only ".x" is added.
        assertEquals(List.of("ad.3.100", "ad.3.100.x.5", "ad.3.100.x"), logger.events);
    }

    @Test
    public void writerPutsTheLastJsonGiven() throws Exception {
        JSONObject data = new JSONObject().put("d", 1);
        JSONObject tokens = new JSONObject().put("t", 2);
        Bundle bundle = new Bundle();
        new JsonBundleWriter(data, null).writeTo(bundle);
        // Given data alone, the writer stores data's JSON text.
        assertEquals(data.toString(), bundle.getString(""));
        new JsonBundleWriter(data, tokens).writeTo(bundle);
        // When tokens are present, tokens' text is written in place of data.
        assertEquals(tokens.toString(), bundle.getString(""));
        Bundle empty = new Bundle();
        new JsonBundleWriter(null, null).writeTo(empty);
        // With both null, nothing is written.
        assertTrue(empty.isEmpty());
    }

    @Test
    public void bundleTaskPassesTheBundleOn() {
        Bundle bundle = new Bundle();
        // call returns a BundleSignal carrying the very bundle the source held, and a null bundle
        // comes through as null.
        assertSame(bundle, ((BundleSignal) new CallableTask(new BundleSource(bundle), 1).call()).bundle);
        assertNull(((BundleSignal) new CallableTask(new BundleSource(null), 2).call()).bundle);
    }
}
