// Stand-in for the creative view pager's adapter (creative view pager library, not served): the
// pages of a CreativeViewPager, each a header and a content view, and its background.
package creativeviewpager;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface CreativePagerAdapter {
    /** Whether the background changes with the page, to the bitmap of {@link #requestBitmapAtPosition}. */
    boolean isUpdatingBackgroundColor();

    int getCount();

    /** The header view of page {@code position}. */
    View instantiateHeaderItem(LayoutInflater inflater, ViewGroup container, int position);

    /** The content view of page {@code position}. */
    View instantiateContentItem(LayoutInflater inflater, ViewGroup container, int position);

    /** The background of page {@code position}, or null for none. */
    Bitmap requestBitmapAtPosition(int position);
}
