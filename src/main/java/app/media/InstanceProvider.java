/*
 * Sub-interface of ValueProvider that adds no members of its own.
 */
package app.media;

public interface InstanceProvider extends ValueProvider {
}
