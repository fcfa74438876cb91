/*
 * Member-less interface, the value type of the custom template map.
 */
package app.media;

public interface CustomTemplateLoadedListener {
}
