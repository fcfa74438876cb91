/*
 * Any kind other than 2 sends the pager to page 0, and the move is a smooth scroll.
 */
package tasks

import info.belnolor.androidlibraries.view.activities.IntroActivity

/** The intro's swipe hint: kind 2 moves the pager to page 1, kind 1 back to page 0. */
class DelayedRunnable(private val activity: IntroActivity, private val kind: Int) : Runnable {
    override fun run() {
        // A delayed run can arrive after the intro has started closing, and then it does nothing.
        if (activity.isFinishing) return
        activity.binding.vp.setCurrentItem(if (kind == 2) 1 else 0, true)
    }
}
