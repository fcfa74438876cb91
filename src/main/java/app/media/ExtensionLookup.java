/*
 * Empty final class, the type of parseMessage's registry parameter.
 */
package app.media;

public final class ExtensionLookup {
}
