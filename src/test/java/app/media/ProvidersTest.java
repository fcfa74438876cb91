/*
 * Checks the small provider and mapping classes. The tests cover what each InjectionContainer
 * provider hands out, that a missing module is refused, and that ProviderFactory makes a new Clock
 * per call. They also check that ExoPlayerController's prepare reaches every registered listener,
 * and how NonEmptyListMapper and CallableTask wrap their inputs.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class ProvidersTest {
    @Test
    public void containerProvidesItselfAndItsModule() {
        AppGraph graph = new AppGraph() { };
        ComponentModule module = new ComponentModule() { };
        InjectionContainer container = new InjectionContainer(graph, null, module);

        // The self provider gives back the container; the instance and scoped providers both give
        // the module passed in.
        assertSame(container, container.selfProvider.get());
        assertSame(module, container.instanceProvider.get());
        assertSame(module, container.scopedProvider.get());
        assertEquals(List.of(container, module), container.factory.get());
        // The factory's list holds the container, then the module, and repeated gets return the
        // same list object.
        assertSame(container.factory.get(), container.factory.get());
        RequestComponent component = container.createRequestComponent();
        assertSame(graph, component.graph);
        // A request component holds the graph and this container.
        assertSame(container, component.container);
    }

    @Test
    public void containerNeedsAModule() {
        NullPointerException e = assertThrows(NullPointerException.class, () -> new InjectionContainer(null, null, null));
        // A null module fails at construction with this message, before any provider is used.
        assertEquals("instance cannot be null", e.getMessage());
    }

    @Test
    public void providerFactoryGivesANewClockEachTime() {
        ProviderFactory factory = new ProviderFactory();
        assertTrue(factory.get() instanceof Clock);
        // Two gets give two different clocks.
        assertNotSame(factory.get(), factory.get());
    }

    @Test
    public void prepareReachesEveryListener() {
        List<PlayerCallbacks> events = new ArrayList<>();
        // Only the AllocatorEvents argument matters here; its set holds one listener that records
        // each callback into events.
        new ExoPlayerController(null, null, null, null, null, null, null, null,
                new AllocatorEvents(Set.of(events::add)), null).onPrepare();
        assertEquals(List.of(PlayerCallbacks.ON_PREPARE), events);
    }

    @Test
    public void listMapperSkipsAnEmptyList() {
        // An empty list maps to null instead of a wrapper.
        assertNull(NonEmptyListMapper.INSTANCE.apply(new ArrayList<>()));
        ArrayList<String> list = new ArrayList<>(List.of("a"));
        SignalList signals = (SignalList) NonEmptyListMapper.INSTANCE.apply(list);
        // A non-empty list is wrapped as it is, the same object, with kind 0.
        assertSame(list, signals.list);
        assertEquals(0, signals.kind);
    }

    @Test
    public void signalTaskCollectsTheSourceSignals() {
        SignalSource source = new SignalSource(null, new SignalOptions("v1"), Map.of("k", 1));
        Signals signals = (Signals) new CallableTask(source, 0).call();
        // The version comes from SignalOptions, and the values map passes through to the signals.
        assertEquals("v1", signals.version);
        assertEquals(Map.of("k", 1), signals.values);
    }
}
