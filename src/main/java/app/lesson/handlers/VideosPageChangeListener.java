/*
 * Page-change handler for the videos screen's pager that refreshes the toolbar and the newly
 * selected page's views. On each selection it marks the activity as having changed page and looks
 * up the page's views through the adapter. When the current item carries a non-empty LATEST
 * parameter and the language is not "CATEGORY", page 0 shows a "latest" message. Any other page
 * sets its title and schedules a VideosLoadTask with the found views; scroll callbacks do nothing.
 */
package app.lesson.handlers;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bitvale.lightprogress.LightProgress;
import com.kingja.supershapeview.view.SuperShapeTextView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import com.ogaclejapan.smarttablayout.utils.ViewPagerItemAdapter;

import app.typetoken.AppState;
import app.typetoken.MainMenuFactory;

import base.BaseActivity;

import info.belnolor.androidlibraries.databinding.VideosBinding;

import info.belnolor.androidlibraries.R;
import info.belnolor.androidlibraries.view.activities.VideosActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class VideosPageChangeListener implements ViewPager.OnPageChangeListener {
    public final VideosActivity activity;
    /**
     * Its element is read on every selection, so text put there after construction still reaches
     * the toolbar.
     */
    public final Ref.ObjectRef<String> titleHolder;
    public final ViewPagerItemAdapter adapter;

    public VideosPageChangeListener(VideosActivity activity, Ref.ObjectRef<String> titleHolder, ViewPagerItemAdapter adapter) {
        this.activity = activity;
        this.titleHolder = titleHolder;
        this.adapter = adapter;
    }

    /**
     * Intermediate scroll events need no work; only a settled selection updates the screen.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        this.activity.pageChanged = true;
        VideosBinding binding = this.activity.binding;
        // An unassigned binding ends in UninitializedPropertyAccessException at the bottom of the
        // method.
        if (binding != null) {
            binding.toolbar.setTitle(this.titleHolder.element);
            View pageView = this.adapter.getPage(position);
            DiscreteScrollView discreteScrollView = null;
            RecyclerView recyclerView = null;
            TextView headerView = null;
            TextView msgView = null;
            TextView latestButton = null;
            LightProgress lightProgress = null;
            // Views found before a failing lookup are kept; the rest stay null
            try {
                // A null page from the adapter leaves every view null; later steps check each one
                // before use.
                if (pageView != null) {
                    discreteScrollView = (DiscreteScrollView) pageView.findViewById(R.id.mDiscView);
                }
                recyclerView = pageView == null ? null : (RecyclerView) pageView.findViewById(R.id.mRv);
                headerView = pageView == null ? null : pageView.findViewById(R.id.mHeaderTV);
                msgView = pageView == null ? null : pageView.findViewById(R.id.mMsgTV);
                latestButton = pageView == null ? null : (SuperShapeTextView) pageView.findViewById(R.id.mViewLatestBtn);
                RelativeLayout sectionLayout = pageView == null ? null : pageView.findViewById(R.id.mSectionLayout);
                // The section background is applied only for purchased users and only when the
                // page has that layout.
                if (AppState.isPurchased && sectionLayout != null) {
                    this.activity.applyBackground(AppState.background, sectionLayout);
                }
                if (pageView != null) {
                    lightProgress = (LightProgress) pageView.findViewById(R.id.mLight);
                }
                if (lightProgress != null) {
                    // The progress indicator starts on every selection; the latest branch hides it
                    // again, while the load branch passes it to VideosLoadTask.
                    lightProgress.show();
                }
                BaseActivity.CardItem card = AppState.currentItem;
                String latestUrl = card == null ? null : card.params.get("LATEST");
                // The latest button may be hidden here, but the branch after the try block sets
                // its final visibility.
                if (latestUrl != null && latestUrl.length() != 0 && !Intrinsics.areEqual(AppState.currentLanguage, "CATEGORY") && latestButton != null) {
                    latestButton.setVisibility(View.GONE);
                }
                if (latestButton != null) {
                    VideosActivity owner = this.activity;
                    // The button gets a fresh handler with mode 1 each time a page is selected.
                    latestButton.setOnClickListener(new VideosButtonClickListener(owner, 1));
                }
            } catch (Exception ignored) {
            }
            // The LATEST check is repeated outside the try block, so the branch choice holds even
            // if a lookup threw.
            BaseActivity.CardItem currentCard = AppState.currentItem;
            String currentUrl = currentCard == null ? null : currentCard.params.get("LATEST");
            boolean hasLatest = currentUrl != null && currentUrl.length() != 0;
            // With a LATEST value present and language not CATEGORY, position 0 goes to the latest
            // message below and position 1 goes here to load videos; with no LATEST value every
            // position loads.
            if (!hasLatest || Intrinsics.areEqual(AppState.currentLanguage, "CATEGORY") || position != 0) {
                // getOrNull gives a null title instead of throwing when position is beyond titles.
                this.activity.currentTitle = CollectionsKt.getOrNull(this.activity.titles, position);
                if (headerView != null) {
                    headerView.setVisibility(View.GONE);
                }
                VideosActivity owner = this.activity;
                VideosBinding headerBinding = owner.binding;
                if (headerBinding != null) {
                    headerBinding.headerTitle.setText(owner.currentTitle);
                    if (msgView != null) {
                        msgView.setVisibility(View.GONE);
                    }
                    if (latestButton != null) {
                        latestButton.setVisibility(View.GONE);
                    }
                    // Loading is handed to TaskScheduler with the views found above, any of which
                    // may be null.
                    com.silencedut.taskscheduler.TaskScheduler.execute(new VideosLoadTask(this.activity, discreteScrollView, recyclerView, lightProgress));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (msgView != null) {
                msgView.setVisibility(View.VISIBLE);
            }
            if (latestButton != null) {
                latestButton.setVisibility(View.VISIBLE);
            }
            // The message text depends on purchase state: grab_message when purchased,
            // grab_update_message otherwise.
            if (AppState.isPurchased) {
                if (msgView != null) {
                    msgView.setText(this.activity.getResources().getString(R.string.grab_message));
                }
            } else {
                MainMenuFactory mainMenuFactory = MainMenuFactory.instance;
                if (msgView != null) {
                    msgView.setText(this.activity.getResources().getString(R.string.grab_update_message));
                }
            }
            // Nothing is loaded on this branch, so the indicator started above is hidden, then
            // removed from layout if still visible (getVisibility() 0 is View.VISIBLE).
            if ((lightProgress == null || !lightProgress.isShowing()) ? false : true) {
                if (lightProgress != null) {
                    lightProgress.hide();
                }
            }
            if ((lightProgress != null && lightProgress.getVisibility() == 0) == true) {
                if (lightProgress != null) {
                    lightProgress.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
