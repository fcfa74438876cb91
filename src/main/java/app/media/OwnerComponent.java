/*
 * Marker interface with no members; it serves only as a type.
 */
package app.media;

public interface OwnerComponent {
}
