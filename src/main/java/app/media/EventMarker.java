/*
 * Marker interface with no members, so implementing it only marks a type.
 */
package app.media;

public interface EventMarker {
}
