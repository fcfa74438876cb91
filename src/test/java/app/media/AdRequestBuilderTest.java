/*
 * Checks how AdRequestBuilder turns the listeners it is given into the parameters of the
 * NativeAdLoader it builds. The tests cover the format codes and their order, the custom template
 * ids, the ad size, and which click listeners are kept. JUnit creates a new instance per test
 * method, so each test starts from a fresh builder.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.client.AdSizeSpec;
import java.util.List;
import org.junit.Test;

public class AdRequestBuilderTest {
    private final AdRequestBuilder builder = new AdRequestBuilder(null, null, "unit");

    @Test
    public void buildGivesEachFormatCodeTemplateIdsAndDefaultSize() {
        builder.setInstreamAdListener(new InstreamAdLoadedListener() { });
        builder.setContentAdListener(new ContentAdLoadedListener() { });
        builder.addCustomTemplateListener("t1", new CustomTemplateLoadedListener() { }, null);
        builder.setInstallAdListener(new InstallAdLoadedListener() { });
        builder.setUnifiedAdListener(new UnifiedAdLoadedListener() { });

        // build returns the loader as a general type, and these tests rely on it being a
        // NativeAdLoader.
        NativeAdLoader loader = (NativeAdLoader) builder.build();

        // The loader holds the builder's own parameter object, not a separate one.
        assertSame(builder.builder, loader.params);
        assertEquals("unit", loader.params.adUnitId);
        // Five listeners give five codes, and the test pins both the codes and their order.
        assertEquals(List.of("6", "1", "2", "3", "7"), loader.params.adTypes);
        assertEquals(List.of("t1"), loader.params.templateIds);
        // No banner listener was set, yet a size is still present.
        assertNotNull(loader.params.adSize);
    }

    @Test
    public void bannerOnlyBuildHasNoFormatCodeAndKeepsItsSize() {
        AdSizeSpec size = AdSizeSpec.createDefault();
        builder.setBannerAdListener(new BannerAdLoadedListener() { }, size);

        NativeAdLoader loader = (NativeAdLoader) builder.build();

        // A banner listener alone adds no format code and no template id, and its size object is
        // passed through unchanged.
        assertTrue(loader.params.adTypes.isEmpty());
        assertTrue(loader.params.templateIds.isEmpty());
        assertSame(size, loader.params.adSize);
        assertSame(builder.callbacks.bannerAdListener, loader.listeners.bannerAdListener);
    }

    @Test
    public void clickListenerIsKeptOnlyWhenGiven() {
        builder.addCustomTemplateListener("t1", new CustomTemplateLoadedListener() { }, null);
        builder.addCustomTemplateListener("t2", new CustomTemplateLoadedListener() { }, new CustomClickListener() { });

        assertEquals(2, builder.callbacks.customTemplateListeners.size);
        assertEquals(1, builder.callbacks.customClickListeners.size);
        // t1 was added with a null click listener, so only t2 is stored.
        assertEquals("t2", builder.callbacks.customClickListeners.keyAt(0));
        // Template ids keep the order they were added in, whether or not they have a click
        // listener.
        assertEquals(List.of("t1", "t2"), ((NativeAdLoader) builder.build()).params.templateIds);
    }
}
