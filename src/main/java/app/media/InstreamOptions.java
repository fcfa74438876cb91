/*
 * Empty final class, the type of RequestParams' instream options field.
 */
package app.media;

public final class InstreamOptions {
}
