/*
 * Single-method interface mapping one Object value to another.
 */
package app.media;

public interface ValueFunction {
    Object apply(Object value);
}
