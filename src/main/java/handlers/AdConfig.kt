/*
 * Gives the ads SDK one shared start-up listener whose completion callback does nothing.
 */
package handlers

import com.google.android.gms.ads.MobileAds

/** The ads start-up listener; nothing waits for the start-up to finish. */
class AdConfig private constructor() : MobileAds.InitListener {
    override fun onInitializationComplete() {}

    companion object {
        @JvmField
        val DEFAULT = AdConfig()
    }
}
