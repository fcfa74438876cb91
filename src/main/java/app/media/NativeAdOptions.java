/*
 * Empty final class, the type of RequestParams' native ad options.
 */
package app.media;

public final class NativeAdOptions {
}
