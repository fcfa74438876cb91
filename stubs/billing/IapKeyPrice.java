// Stand-in for the billing library's product price (Play billing, not served): no store answers,
// so no price is ever loaded.
package billing;

public final class IapKeyPrice {
}
