/*
 * Finishes building the videos screen from a map of string keys to Element lists, read from a
 * shared reference. With a non-empty map it saves the map on the activity, builds and stores the
 * navigation drawer, and works out the title into a shared holder. When tab names exist it also
 * fills the ViewPager and tab strip, may apply theme colours, finds the saved tab and posts
 * delayed tab runnables on the activity's handler. With a null or empty map it removes the current
 * theme's pending item and shows a dialog offering a forced reload. Both paths hide the loading
 * view, and invoke runs the whole body at once on the calling thread.
 */
package info.belnolor.androidlibraries.view.activities;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mikepenz.materialize.view.ScrimInsetsRelativeLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import androidx.core.content.ContextCompat;

import kotlin.ResultKt;

import androidx.appcompat.app.ActionBarDrawerToggle;

import app.lesson.handlers.LateTabRunnable;
import app.lesson.handlers.ShowFirstTabRunnable;

import kotlin.Unit;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import kotlin.coroutines.Continuation;

import info.belnolor.androidlibraries.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.mikepenz.materialdrawer.Drawer;

import co.zsmb.materialdrawerkt.builders.DrawerBuilderKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

import kotlin.collections.CollectionsKt;


import app.typetoken.AppSettings;
import app.typetoken.AppState;

import util.DefaultPageTransformer;

import model.Element;
import model.PendingItem;

import com.ogaclejapan.smarttablayout.utils.ViewPagerItem;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItems;

import info.belnolor.androidlibraries.databinding.VideosBinding;

import app.lesson.handlers.DrawerSetup;
import app.lesson.handlers.ForceReloadListener;
import app.lesson.handlers.ReadDismissListener;
import app.lesson.handlers.ShowSecondTabRunnable;
import app.lesson.handlers.VideosPageChangeListener;
import app.lesson.handlers.VideosSwitchTabRunnable;

import kotlin.text.StringsKt;

@DebugMetadata(c = "info.belnolor.androidlibraries.view.activities.VideosActivity$onCreate$3$2", f = "VideosActivity.kt", l = {}, m = "invokeSuspend")
public final class VideosActivityInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Holder shared with the code that created this block; its element is read only when the body
    // runs, so it must be assigned before then.
    public final Ref.ObjectRef<Map<String, List<Element>>> videosRef;
    // Activity whose drawer, title holder, tab, pager and loading-view state this block sets.
    public final VideosActivity videosActivity;
    // Saved state handed unchanged to DrawerSetup.
    public final Bundle savedInstanceState;

    // Runs the whole setup in one pass with no suspension points; whether the map is empty decides
    // between the screen setup and the reload prompt.
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result is a failure; invoke passes Unit, so this only matters
        // when the block is resumed some other way.
        ResultKt.throwOnFailure(result);
        Map<String, List<Element>> videos = this.videosRef.element;
        // A null map and an empty map both take the reload branch below.
        if (videos != null && !videos.isEmpty()) {
            VideosActivity activity = this.videosActivity;
            Bundle savedState = this.savedInstanceState;
            // Stores the map in the activity's videosMap field and keeps the same reference
            // locally.
            Map<String, List<Element>> loadedVideos = activity.videosMap = this.videosRef.element;
            // DrawerSetup must configure the builder before build is called, because build uses
            // whatever configuration the builder holds at that point.
            DrawerSetup drawerSetup = new DrawerSetup(savedState, activity, loadedVideos);
            DrawerBuilderKt drawerBuilder = new DrawerBuilderKt(activity);
            drawerSetup.invoke(drawerBuilder);
            // materialdrawer-kt's build(), which does the following:
            // A builder is single use. mUsed is set only after the activity check passes, so a
            // missing activity does not mark it used.
            // Falls back to a default drawer layout when none was configured.
            // Move the current content into the drawer layout and put the drawer layout at the root
            // The child must leave rootView before it can be added elsewhere, because a view can
            // have only one parent. Only the child at index 0 is moved.
            // Both window changes apply only with a translucent status bar and API 21 or higher.
            // Colour 0 makes the status bar fully transparent.
            // A toggle is built only when it is enabled, none was supplied and a toolbar exists.
            // Starts the arrow in the drawer's current state, so a drawer that is already
            // open shows as open.
            // Index 1 keeps the moved content at index 0 and places the slider after it.
            Drawer drawerResult = drawerBuilder.build$materialdrawer_kt_release();
            activity.drawerResult = drawerResult;
            // The title goes into a holder rather than a plain string so that the activity and the
            // page-change listener below share one object.
            Ref.ObjectRef<String> titleHolder = new Ref.ObjectRef<>();
            titleHolder.element = activity.loadTitle();
            // Example: when lastPage equals the latest string, a title of "Videos (Old)" is cut at
            // the first parenthesis to "Videos " and becomes "Videos (" plus lastPage plus ")"; a
            // title without a parenthesis is replaced by lastPage outright.
            if (Intrinsics.areEqual(AppState.lastPage, activity.getString(R.string.latest))) {
                titleHolder.element = StringsKt.contains(titleHolder.element, "(", false)
                        ? StringsKt.split(titleHolder.element, new String[]{"("}, false, 0).get(0) + "(" + AppState.lastPage
                        + ")" : AppState.lastPage;
            }
            // The activity's titleHolder field points at the same holder that the page-change
            // listener receives.
            activity.titleHolder = titleHolder;
            Collection<String> tabNames = activity.tabNames;
            // A null or empty tab list skips all pager, tab and handler setup; the loading view is
            // still hidden afterwards.
            if (tabNames != null && !tabNames.isEmpty()) {
                ViewPagerItems tabBuilder = new ViewPagerItems(this.videosActivity);
                // With fewer than two names, setupSingleTab runs instead and no pages are added,
                // so the adapter built below has no items.
                if (this.videosActivity.tabNames.size() < 2) {
                    this.videosActivity.setupSingleTab();
                } else {
                    for (String tabName : this.videosActivity.tabNames) {
                        // Every page uses the same _recycler layout and is titled with its tab
                        // name.
                        tabBuilder.add(ViewPagerItem.of(tabName, R.layout._recycler));
                    }
                }
                // The same adapter is later handed to the page-change listener, so both refer to
                // the same pages.
                ViewPagerItemAdapter pagerAdapter = new ViewPagerItemAdapter(tabBuilder);
                VideosBinding transformerBinding = this.videosActivity.binding;
                if (transformerBinding != null) {
                    // The true argument asks ViewPager to draw pages in reverse order while the
                    // transformer is active.
                    transformerBinding.viewPager.setPageTransformer(true, new DefaultPageTransformer());
                    VideosBinding adapterBinding = this.videosActivity.binding;
                    if (adapterBinding != null) {
                        adapterBinding.viewPager.setAdapter(pagerAdapter);
                        VideosBinding tabsBinding = this.videosActivity.binding;
                        if (tabsBinding != null) {
                            VideosActivity themedActivity = this.videosActivity;
                            // The colour, pager-link and listener steps below read the tab strip
                            // from this activity field, not from the binding.
                            themedActivity.tabLayout = tabsBinding.tabLayout;
                            // Colours change only when both the purchase flag and dark mode are
                            // set; otherwise none of the colour calls below run.
                            if (AppState.isPurchased && themedActivity.themeColors().isDarkMode()) {
                                HorizontalScrollView tabStrip = this.videosActivity.tabLayout;
                                if (tabStrip != null) {
                                    tabStrip.setBackgroundColor(this.videosActivity.themeColors().primaryColor());
                                }
                                VideosBinding toolbarBinding = this.videosActivity.binding;
                                if (toolbarBinding != null) {
                                    toolbarBinding.toolbar.setBackgroundColor(this.videosActivity.themeColors().primaryColor());
                                    VideosActivity toolbarActivity = this.videosActivity;
                                    // With a light toolbar, the title text and the tab text both
                                    // switch to the cardBackground colour.
                                    if (toolbarActivity.themeColors().isLightToolbar()) {
                                        VideosBinding titleColorBinding = this.videosActivity.binding;
                                        if (titleColorBinding != null) {
                                            titleColorBinding.toolbar.setTitleTextColor(ContextCompat.getColor(toolbarActivity, R.color.cardBackground));
                                            VideosBinding tabColorBinding = this.videosActivity.binding;
                                            if (tabColorBinding != null) {
                                                SmartTabLayout tabLayout = tabColorBinding.tabLayout;
                                                if (tabLayout != null) {
                                                    tabLayout.setDefaultTabTextColor(ContextCompat.getColor(toolbarActivity, R.color.cardBackground));
                                                }
                                            } else {
                                                // Any missing binding ends in an
                                                // UninitializedPropertyAccessException, so the throw
                                                // null after it is never reached.
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            SmartTabLayout boundTabs = this.videosActivity.tabLayout;
                            if (boundTabs != null) {
                                VideosBinding pagerBinding = this.videosActivity.binding;
                                if (pagerBinding != null) {
                                    // Linked only after the adapter has been set, because the
                                    // strip builds its tabs from the pager's adapter.
                                    boundTabs.setViewPager(pagerBinding.viewPager);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            SmartTabLayout watchedTabs = this.videosActivity.tabLayout;
                            if (watchedTabs != null) {
                                // The listener gets the same title holder and adapter created
                                // above.
                                watchedTabs.setOnPageChangeListener(new VideosPageChangeListener(this.videosActivity, titleHolder, pagerAdapter));
                            }
                            VideosActivity tabActivity = this.videosActivity;
                            Iterator<String> tabIterator = tabActivity.tabNames.iterator();
                            // savedTabIndex is the index of the first tab name equal to the saved tabLangId,
                            // or -1 if no name matches.
                            int savedTabIndex = 0;
                            // Find the position of the saved tab, -1 if it is not among the tabs
                            while (true) {
                                if (!tabIterator.hasNext()) {
                                    savedTabIndex = -1;
                                    break;
                                }
                                String tabName = tabIterator.next();
                                // The index goes negative only if the increments overflow an int,
                                // and counting then stops with an exception.
                                if (savedTabIndex < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                                // Settings are read again for each name compared. Example: names
                                // A, B, C with saved id B give 1; saved id Z gives -1.
                                AppSettings settings = new AppSettings(tabActivity);
                                if (Intrinsics.areEqual(tabName, settings.getTabLangId())) {
                                    break;
                                } else {
                                    savedTabIndex++;
                                }
                            }
                            // Stored even when it is -1, so the branch below can see -1.
                            tabActivity.selectedTabIndex = savedTabIndex;
                            // With one to three tabs, only LateTabRunnable is posted, after 100
                            // ms; the saved index is stored but chooses no runnable.
                            if (this.videosActivity.tabNames.size() <= 3 && !this.videosActivity.tabNames.isEmpty()) {
                                Handler handler = this.videosActivity.handler;
                                // No runnable is posted when the activity has no handler.
                                if (handler != null) {
                                    handler.postDelayed(new LateTabRunnable(this.videosActivity, 1), 100L);
                                }
                            } else {
                                // Example with six tabs: a saved index of -1, 0 or 1 posts
                                // VideosSwitchTabRunnable after 100 ms, and a saved index of 3
                                // posts ShowFirstTabRunnable after 200 ms.
                                int selectedIndex = this.videosActivity.selectedTabIndex;
                                // Also taken when no saved tab matched, because savedTabIndex is then -1.
                                if (selectedIndex <= 1) {
                                    Handler handler = this.videosActivity.handler;
                                    if (handler != null) {
                                        handler.postDelayed(new VideosSwitchTabRunnable(this.videosActivity), 100L);
                                    }
                                } else if (selectedIndex >= this.videosActivity.tabNames.size()) {
                                    Handler handler = this.videosActivity.handler;
                                    if (handler != null) {
                                        handler.postDelayed(new ShowSecondTabRunnable(this.videosActivity), 100L);
                                    }
                                } else {
                                    Handler handler = this.videosActivity.handler;
                                    if (handler != null) {
                                        handler.postDelayed(new ShowFirstTabRunnable(this.videosActivity), 200L);
                                    }
                                }
                                // On this path of four or more tabs, LateTabRunnable is also
                                // posted after 400 ms, later than whichever runnable was chosen
                                // above.
                                Handler handler = this.videosActivity.handler;
                                if (handler != null) {
                                    handler.postDelayed(new LateTabRunnable(this.videosActivity, 1), 400L);
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Both branches end the same way: hide the loading view if it is showing, then set it
            // GONE whether or not it was showing.
            VideosBinding loadingBinding = this.videosActivity.binding;
            if (loadingBinding != null) {
                if (loadingBinding.loadingView.isShowing()) {
                    VideosBinding hideBinding = this.videosActivity.binding;
                    if (hideBinding != null) {
                        hideBinding.loadingView.hide();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                VideosBinding goneBinding = this.videosActivity.binding;
                if (goneBinding != null) {
                    goneBinding.loadingView.setVisibility(View.GONE);
                    boolean purchased = AppState.isPurchased;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // Builds a PendingItem whose theme is the current theme, to match against the pending
            // list; contains and remove compare by PendingItem's equals.
            PendingItem themeItem = new PendingItem();
            String theme = AppState.currentTheme;
            // A null current theme throws a NullPointerException here, before anything is changed.
            Intrinsics.checkNotNullParameter(theme, "<set-?>");
            themeItem.theme = theme;
            ArrayList<PendingItem> pendingItems = AppState.pendingItems;
            // A null or empty pending list skips both the trim and the adapter refresh.
            if (!(pendingItems == null || pendingItems.isEmpty())) {
                ArrayList<PendingItem> currentItems = AppState.pendingItems;
                Intrinsics.checkNotNull(currentItems);
                if (currentItems.contains(themeItem)) {
                    ArrayList<PendingItem> itemsToTrim = AppState.pendingItems;
                    Intrinsics.checkNotNull(itemsToTrim);
                    // remove drops only the first equal item, and the adapter is refreshed from
                    // the trimmed list only when something matched.
                    itemsToTrim.remove(themeItem);
                    this.videosActivity.getItemAdapter().setItems(AppState.pendingItems);
                }
            }
            VideosBinding loadingBinding = this.videosActivity.binding;
            if (loadingBinding != null) {
                if (loadingBinding.loadingView.isShowing()) {
                    VideosBinding hideBinding = this.videosActivity.binding;
                    if (hideBinding != null) {
                        hideBinding.loadingView.hide();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                VideosBinding goneBinding = this.videosActivity.binding;
                if (goneBinding != null) {
                    goneBinding.loadingView.setVisibility(View.GONE);
                    VideosActivity activity = this.videosActivity;
                    // Yes hands the activity to ForceReloadListener; no uses the shared
                    // ReadDismissListener.defaultDismiss.
                    new AlertDialog.Builder(activity).setTitle(this.videosActivity.getString(R.string.force_reload)).setMessage(this.videosActivity.getString(R.string.force_reload_msg)).setPositiveButton(this.videosActivity.getResources().getString(R.string.yes), new ForceReloadListener(activity)).setNegativeButton(this.videosActivity.getResources().getString(R.string.no), ReadDismissListener.defaultDismiss).show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Unit is returned on both paths, so this block never reports a suspended state.
        return Unit.INSTANCE;
    }

    // The 2 passed up is the function arity, matching invoke's two arguments.
    public VideosActivityInitCoroutine(Ref.ObjectRef<Map<String, List<Element>>> videosRef, VideosActivity videosActivity, Bundle savedInstanceState, Continuation<? super VideosActivityInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.videosRef = videosRef;
        this.videosActivity = videosActivity;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VideosActivityInitCoroutine(this.videosRef, this.videosActivity, this.savedInstanceState, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        VideosActivityInitCoroutine coroutine = new VideosActivityInitCoroutine(this.videosRef, this.videosActivity, this.savedInstanceState, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
