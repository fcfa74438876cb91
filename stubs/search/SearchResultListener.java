// Stand-in for the search dialog's item listener (search dialog library, not served).
package search;

public interface SearchResultListener {
    /** Called with the item picked in {@code dialog} and its index in the dialog's item list. */
    void onSelected(SearchDialog dialog, Object item, int position);
}
