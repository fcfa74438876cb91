// Stand-in for the billing library's client (Play billing, not served): answers unpaid. All clients
// share one service, as the app has one store connection.
package billing;

import android.app.Activity;

public final class PurchaseClient {
    private static final BillingService SERVICE = new BillingService();

    public BillingService getBillingService() {
        return SERVICE;
    }

    public void removePurchaseListener(PurchaseListener listener) {
        SERVICE.purchaseListeners.remove(listener);
    }

    /** Starts buying {@code sku}: no store is reached, so no purchase is made; returns whether one was. */
    public boolean purchase(Activity activity, String sku) {
        return false;
    }
}
