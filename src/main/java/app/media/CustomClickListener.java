/*
 * Member-less interface, the value type of NativeListeners' custom click map.
 */
package app.media;

public interface CustomClickListener {
}
