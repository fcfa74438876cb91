// Stand-in for the search dialog's item listener (search dialog library, not served).
package eg;

public interface e_2 {
    /** Called with the item picked in {@code dialog} and its index in the dialog's item list. */
    void c(b_2 dialog, Object item, int position);
}
