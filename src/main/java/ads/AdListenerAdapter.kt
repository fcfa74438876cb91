/*
 * An AdListener that overrides nothing and ignores the Builder it receives.
 */
package ads

import com.google.android.gms.ads.AdListener

/** The banner's listener: the banner keeps its place whether or not an ad loads. */
class AdListenerAdapter(@Suppress("UNUSED_PARAMETER") builder: Builder) : AdListener() {
    class Builder
}
