/*
 * Two ViewPager page transformers: one turns pages in 3D about an edge as they move, the other
 * keeps them flat and opaque.
 */
package util

import android.view.View
import androidx.viewpager.widget.ViewPager

/** The intro pager's turn: each page swings about its inner edge as it slides. */
class TabPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.pivotX = if (position < 0) page.width.toFloat() else 0f
        page.pivotY = page.height / 2f
        // Clamping caps the turn at 30 degrees for pages further off: position -0.5 gives -15, and
        // position -3 gives -30.
        page.rotationY = 30f * position.coerceIn(-1f, 1f)
    }
}

/** The videos pager's transformer: the plain slide, each page drawn as it is. */
class DefaultPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Resetting both means a page keeps no rotation or fade set on it earlier.
        page.rotationY = 0f
        page.alpha = 1f
    }
}
