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

import wf.VideosBinding;

import app.lesson.handlers.DrawerSetup;
import app.lesson.handlers.ForceReloadListener;
import app.lesson.handlers.ReadDismissListener;
import app.lesson.handlers.ShowSecondTabRunnable;
import app.lesson.handlers.VideosPageChangeListener;
import app.lesson.handlers.VideosSwitchTabRunnable;

import kotlin.text.StringsKt;

/**
 * Runs once the videos map has loaded. With data, it builds the navigation drawer, the tabs and
 * the title. Without data, it asks the user whether to force a reload. Either way it hides the
 * loading view.
 */
@DebugMetadata(c = "info.belnolor.androidlibraries.view.activities.VideosActivity$onCreate$3$2", f = "VideosActivity.kt", l = {}, m = "invokeSuspend")
public final class VideosActivityInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Holder filled before this runs. A null or empty value selects the reload branch.
    public final Ref.ObjectRef<Map<String, List<Element>>> videosRef;
    public final VideosActivity videosActivity;
    public final Bundle savedInstanceState;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, so the body never runs on a failed load.
        ResultKt.throwOnFailure(obj);
        Map<String, List<Element>> videos = this.videosRef.element;
        // Null and empty maps are treated alike.
        if (videos != null && !videos.isEmpty()) {
            VideosActivity activity = this.videosActivity;
            Bundle bundle = this.savedInstanceState;
            // Stores the map on the activity before DrawerSetup reads it.
            Map<String, List<Element>> map = activity.videosMap = this.videosRef.element;
            DrawerSetup drawerSetup = new DrawerSetup(bundle, activity, map);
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
            // Shared with the page change listener, which can change the title later.
            Ref.ObjectRef<String> actionHolder = new Ref.ObjectRef<>();
            actionHolder.element = activity.loadTitle();
            // On the "latest" page, the text before the first "(" is kept and the page name is put
            // in brackets. For example, "Videos (Old)" becomes "Videos (Latest)". A title without
            // "(" is replaced by the page name.
            if (Intrinsics.areEqual(AppState.lastPage, activity.getString(R.string.latest))) {
                actionHolder.element = StringsKt.contains((CharSequence) actionHolder.element, "(", false)
                        ? (String) StringsKt.split((CharSequence) actionHolder.element, new String[]{"("}, false, 0).get(0) + "(" + AppState.lastPage
                        + ")" : AppState.lastPage;
            }
            activity.titleHolder = actionHolder;
            Collection<String> tabNames = activity.tabNames;
            // With null or empty tabNames, all tab setup is skipped, but the loading view is still
            // hidden below.
            if (tabNames != null && !tabNames.isEmpty()) {
                ViewPagerItems tabBuilder = new ViewPagerItems(this.videosActivity);
                // With fewer than two names, setupSingleTab runs and no pages are added here. The
                // adapter is still built from this builder.
                if (this.videosActivity.tabNames.size() < 2) {
                    this.videosActivity.setupSingleTab();
                } else {
                    for (String str : this.videosActivity.tabNames) {
                        tabBuilder.add(ViewPagerItem.of(str, R.layout._recycler));
                    }
                }
                ViewPagerItemAdapter pager = new ViewPagerItemAdapter(tabBuilder);
                VideosBinding videosBinding = this.videosActivity.binding;
                if (videosBinding != null) {
                    videosBinding.viewPager.setPageTransformer(true, new DefaultPageTransformer());
                    VideosBinding videosBinding2 = this.videosActivity.binding;
                    if (videosBinding2 != null) {
                        videosBinding2.viewPager.setAdapter(pager);
                        VideosBinding videosBinding3 = this.videosActivity.binding;
                        if (videosBinding3 != null) {
                            VideosActivity videosActivity3 = this.videosActivity;
                            videosActivity3.tabLayout = videosBinding3.tabLayout;
                            // Themed tab and toolbar colours apply only when the app is purchased
                            // and the theme is dark.
                            if (AppState.isPurchased && videosActivity3.themeColors().isDarkMode()) {
                                HorizontalScrollView horizontalScrollView = this.videosActivity.tabLayout;
                                if (horizontalScrollView != null) {
                                    horizontalScrollView.setBackgroundColor(this.videosActivity.themeColors().primaryColor());
                                }
                                VideosBinding videosBinding4 = this.videosActivity.binding;
                                if (videosBinding4 != null) {
                                    videosBinding4.toolbar.setBackgroundColor(this.videosActivity.themeColors().primaryColor());
                                    VideosActivity videosActivity4 = this.videosActivity;
                                    if (videosActivity4.themeColors().isLightToolbar()) {
                                        VideosBinding videosBinding5 = this.videosActivity.binding;
                                        if (videosBinding5 != null) {
                                            videosBinding5.toolbar.setTitleTextColor(ContextCompat.getColor(videosActivity4, R.color.cardBackground));
                                            VideosBinding videosBinding6 = this.videosActivity.binding;
                                            if (videosBinding6 != null) {
                                                SmartTabLayout smartTabLayout = videosBinding6.tabLayout;
                                                if (smartTabLayout != null) {
                                                    smartTabLayout.setDefaultTabTextColor(ContextCompat.getColor(videosActivity4, R.color.cardBackground));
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
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            // Binds the tab strip only after the pager has its adapter, since the
                            // tabs are built from that adapter.
                            SmartTabLayout smartTabLayout2 = this.videosActivity.tabLayout;
                            if (smartTabLayout2 != null) {
                                VideosBinding videosBinding7 = this.videosActivity.binding;
                                if (videosBinding7 != null) {
                                    smartTabLayout2.setViewPager(videosBinding7.viewPager);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            SmartTabLayout smartTabLayout3 = this.videosActivity.tabLayout;
                            if (smartTabLayout3 != null) {
                                smartTabLayout3.setOnPageChangeListener(new VideosPageChangeListener(this.videosActivity, actionHolder, pager));
                            }
                            VideosActivity videosActivity5 = this.videosActivity;
                            Iterator<String> it = videosActivity5.tabNames.iterator();
                            // i is the index of the first tab name equal to the saved tabLangId,
                            // or -1 if no name matches.
                            int i = 0;
                            // Find the position of the saved tab, -1 if it is not among the tabs
                            while (true) {
                                if (!it.hasNext()) {
                                    i = -1;
                                    break;
                                }
                                String next = it.next();
                                // Guards against the index overflowing past Integer.MAX_VALUE.
                                if (i < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                                // Settings are read again for every tab compared.
                                AppSettings settings = new AppSettings(videosActivity5);
                                if (Intrinsics.areEqual(next, settings.getTabLangId())) {
                                    break;
                                } else {
                                    i++;
                                }
                            }
                            videosActivity5.selectedTabIndex = i;
                            // With one to three tabs, only one runnable is posted, after 100 ms.
                            if (this.videosActivity.tabNames.size() <= 3 && !this.videosActivity.tabNames.isEmpty()) {
                                Handler handler6 = this.videosActivity.handler;
                                if (handler6 != null) {
                                    handler6.postDelayed(new LateTabRunnable(this.videosActivity, 1), 100L);
                                }
                            } else {
                                int i2 = this.videosActivity.selectedTabIndex;
                                // Also taken when no saved tab matched, because i is then -1.
                                if (i2 <= 1) {
                                    Handler handler2 = this.videosActivity.handler;
                                    if (handler2 != null) {
                                        handler2.postDelayed(new VideosSwitchTabRunnable(this.videosActivity), 100L);
                                    }
                                } else if (i2 >= this.videosActivity.tabNames.size()) {
                                    Handler handler3 = this.videosActivity.handler;
                                    if (handler3 != null) {
                                        handler3.postDelayed(new ShowSecondTabRunnable(this.videosActivity), 100L);
                                    }
                                } else {
                                    Handler handler4 = this.videosActivity.handler;
                                    if (handler4 != null) {
                                        handler4.postDelayed(new ShowFirstTabRunnable(this.videosActivity), 200L);
                                    }
                                }
                                // Posted after the earlier runnable, at 400 ms, whichever branch
                                // ran above. Nothing is posted while the handler is null.
                                Handler handler5 = this.videosActivity.handler;
                                if (handler5 != null) {
                                    handler5.postDelayed(new LateTabRunnable(this.videosActivity, 1), 400L);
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
            VideosBinding videosBinding8 = this.videosActivity.binding;
            if (videosBinding8 != null) {
                // hide() is called only while the view is showing, but it is set to GONE in every
                // case.
                if (videosBinding8.loadingView.isShowing()) {
                    VideosBinding videosBinding9 = this.videosActivity.binding;
                    if (videosBinding9 != null) {
                        videosBinding9.loadingView.hide();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                VideosBinding videosBinding10 = this.videosActivity.binding;
                if (videosBinding10 != null) {
                    videosBinding10.loadingView.setVisibility(View.GONE);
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
            // Builds an Item carrying only the current theme. It is used to find and remove an
            // equal entry from the pending items.
            PendingItem item = new PendingItem();
            String str2 = AppState.currentTheme;
            // Throws if currentTheme is null.
            Intrinsics.checkNotNullParameter(str2, "<set-?>");
            item.theme = str2;
            ArrayList<PendingItem> arrayList = AppState.pendingItems;
            if (!(arrayList == null || arrayList.isEmpty())) {
                ArrayList<PendingItem> arrayList2 = AppState.pendingItems;
                Intrinsics.checkNotNull(arrayList2);
                if (arrayList2.contains(item)) {
                    ArrayList<PendingItem> arrayList3 = AppState.pendingItems;
                    Intrinsics.checkNotNull(arrayList3);
                    arrayList3.remove(item);
                    // Refreshes the adapter only when an item was actually removed.
                    this.videosActivity.getItemAdapter().setItems(AppState.pendingItems);
                }
            }
            VideosBinding videosBinding11 = this.videosActivity.binding;
            if (videosBinding11 != null) {
                if (videosBinding11.loadingView.isShowing()) {
                    VideosBinding videosBinding12 = this.videosActivity.binding;
                    if (videosBinding12 != null) {
                        videosBinding12.loadingView.hide();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                VideosBinding videosBinding13 = this.videosActivity.binding;
                if (videosBinding13 != null) {
                    videosBinding13.loadingView.setVisibility(View.GONE);
                    VideosActivity videosActivity6 = this.videosActivity;
                    // Yes forces a reload through ForceReloadListener. No just dismisses the
                    // dialog.
                    new AlertDialog.Builder(videosActivity6).setTitle(this.videosActivity.getString(R.string.force_reload)).setMessage(this.videosActivity.getString(R.string.force_reload_msg)).setPositiveButton(this.videosActivity.getResources().getString(R.string.yes), new ForceReloadListener(videosActivity6)).setNegativeButton(this.videosActivity.getResources().getString(R.string.no), ReadDismissListener.defaultDismiss).show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    // Arity 2: the scope and the continuation.
    public VideosActivityInitCoroutine(Ref.ObjectRef<Map<String, List<Element>>> actionHolder, VideosActivity videosActivity, Bundle bundle, Continuation<? super VideosActivityInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.videosRef = actionHolder;
        this.videosActivity = videosActivity;
        this.savedInstanceState = bundle;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VideosActivityInitCoroutine(this.videosRef, this.videosActivity, this.savedInstanceState, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        VideosActivityInitCoroutine coroutine = new VideosActivityInitCoroutine(this.videosRef, this.videosActivity, this.savedInstanceState, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
