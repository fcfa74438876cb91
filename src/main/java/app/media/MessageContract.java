/*
 * Marker interface implemented by the builders and StoredConfigMessage; it declares nothing.
 */
package app.media;

public interface MessageContract {
}
