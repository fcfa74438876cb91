/*
 * Runnable that, when run, moves the videos pager to the page at index 2, the third page.
 */
package app.lesson.handlers;

import info.belnolor.androidlibraries.databinding.VideosBinding;

import info.belnolor.androidlibraries.view.activities.VideosActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideosSwitchTabRunnable implements Runnable{
    public final VideosActivity activity;

    public VideosSwitchTabRunnable(VideosActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideosActivity owner = activity;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        VideosBinding binding = owner.binding;
        // setCurrentItem notifies registered page-change listeners when the page actually changes;
        // an unassigned binding throws UninitializedPropertyAccessException instead.
        if (binding != null) {
            binding.viewPager.setCurrentItem(2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
