/*
 * Single-method interface that writes something into a target object.
 */
package app.media;

public interface SignalWriter {
    void writeTo(Object target);
}
