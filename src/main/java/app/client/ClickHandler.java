/*
 * Interface with no members; it serves only as a type.
 */
package app.client;

public interface ClickHandler {
}
