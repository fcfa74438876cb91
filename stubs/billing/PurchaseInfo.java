// Stand-in for the billing library's purchase record (Play billing, not served).
package billing;

public final class PurchaseInfo {
    public final String sku;

    public PurchaseInfo(String sku) {
        this.sku = sku;
    }
}
