// Stand-in for the billing library's purchase listener (Play billing, not served).
package billing;

import java.util.Map;

public interface PurchaseListener {
    void onPricesLoaded(Map<String, IapKeyPrice> iapKeyPrices);

    void onPurchaseSuccess(PurchaseInfo purchaseInfo);

    /** A purchase found when the owned products are checked (restored). */
    void onPurchaseChecked(PurchaseInfo purchaseInfo);
}
