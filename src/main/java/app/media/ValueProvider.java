/*
 * Single-method supplier of an Object; the providers here all implement it.
 */
package app.media;

public interface ValueProvider {
    Object get();
}
