/*
 * Two flags, each carrying a Boolean default as an Object in defaultValue.
 */
package app.media;

public enum ConfigFlags {
    EVENT_LOGGING_ENABLED(Boolean.TRUE),
    EVENT_COUNT_SUFFIX_ENABLED(Boolean.FALSE);

    public final Object defaultValue;

    ConfigFlags(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
