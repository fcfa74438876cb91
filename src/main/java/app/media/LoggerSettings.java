/*
 * Empty final class with no fields and no methods.
 */
package app.media;

public final class LoggerSettings {
}
