/*
 * Buffers formatted event strings in a list that several threads can append to. The constructor
 * reads the logging-enabled flag from the client registry once and keeps the result. The static
 * recordEvent takes the logger explicitly, builds an entry string and appends it to that logger's
 * list.
 */
package app.media;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventLogger {
    public final app.events.EventSink eventSink;
    public final LoggerConfig config;
    public final Clock clock;
    public final LoggerSettings settings;
    public final boolean enabled;
    /**
     * The synchronized wrapper serialises each add, but iterating the list still requires holding
     * the list's own lock.
     */
    public final List events = Collections.synchronizedList(new ArrayList());

    public EventLogger(app.events.EventSink eventSink, LoggerSettings settings, LoggerConfig config, Clock clock) {
        this.eventSink = eventSink;
        this.settings = settings;
        // Read once here, so later changes to the registry flag do not affect this logger.
        this.enabled = ((Boolean) app.client.ClientRegistry.instance.flags.get(ConfigFlags.EVENT_LOGGING_ENABLED)).booleanValue();
        this.config = config;
        this.clock = clock;
    }

    // Queues an entry of the form "name.code.value[.label][.count]".
    public static void recordEvent(EventLogger eventLogger, String name, int code, long value, String label, Integer count) {
        String entry = name + "." + code + "." + value;
        // For example, name "play", code 3, value 120 and label "ad" give "play.3.120.ad"; a null
        // or empty label adds nothing.
        if (!TextUtils.isEmpty(label)) {
            entry = entry + "." + label;
        }
        // The count is appended only when the registry flag is on, count is non-null and a label
        // was added. So "play.3.120.ad" with count 2 becomes "play.3.120.ad.2", but without a
        // label the count is dropped.
        if (((Boolean) app.client.ClientRegistry.instance.flags.get(ConfigFlags.EVENT_COUNT_SUFFIX_ENABLED)).booleanValue() && count != null && !TextUtils.isEmpty(label)) {
            entry = entry + "." + count;
        }
        eventLogger.events.add(entry);
    }
}
