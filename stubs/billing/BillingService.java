// Stand-in for the billing library's service (Play billing, not served): holds the purchase
// listeners. No store is reached, so it reports a purchase only when a test calls it to.
package billing;

import java.util.ArrayList;
import java.util.List;

public final class BillingService {
    public final List<PurchaseListener> purchaseListeners = new ArrayList<>();

    /** For tests only: reports {@code purchaseInfo} as just purchased. */
    public void notifyPurchaseSuccess(PurchaseInfo purchaseInfo) {
        for (PurchaseListener listener : new ArrayList<>(purchaseListeners)) listener.onPurchaseSuccess(purchaseInfo);
    }

    /** For tests only: reports {@code purchaseInfo} as owned (restored). */
    public void notifyPurchaseChecked(PurchaseInfo purchaseInfo) {
        for (PurchaseListener listener : new ArrayList<>(purchaseListeners)) listener.onPurchaseChecked(purchaseInfo);
    }
}
