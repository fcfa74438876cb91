/*
 * Turns two unrelated callbacks into work on one stored object. b() reads a value from the stored
 * object and hands it to the argument's T method. onSelected() turns a tapped card's type tag into
 * an action on the stored activity. It records the card in AppState.currentItem, then does one of
 * these: opens a screen through openActivity with the tag as parameters, shows a result dialog
 * built from string resources, starts an external store intent, finishes the activity, or opens
 * the card as a category. Which callback can run depends on what the constructor received.
 */
package y4;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.typetoken.AppSettings;
import app.typetoken.AppState;
import info.belnolor.androidlibraries.R;
import info.belnolor.androidlibraries.view.activities.AnimationsActivity;
import info.belnolor.androidlibraries.view.activities.CompilerActivity;
import info.belnolor.androidlibraries.view.activities.FrontChannelActivity;
import info.belnolor.androidlibraries.view.activities.ListingActivity;
import info.belnolor.androidlibraries.view.activities.SettingsActivity;
import info.belnolor.androidlibraries.view.activities.UpgradeActivity;
import model.Item;
import base.BaseActivity;
import app.navigation.StringResolver;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * The field b has a different type on each callback path: b() casts it to i2_2 and onSelected()
 * casts it to BaseActivity. An instance built with the other type fails with ClassCastException on
 * the first call.
 */
public final class e0_2 implements y6.p_2.a_2, search.SearchResultListener {
    /**
     * Final and assigned only in the constructor, so one instance can serve only the callback
     * whose cast matches the object it was built with.
     */
    public final Object b;

    /**
     * No null check is made; a null passes both casts and fails with NullPointerException at the
     * first use of the stored object.
     */
    public e0_2(Object obj) {
        this.b = obj;
    }

    @Override
    // y6.p_2.a_2
    public void b(Object obj) {
        // Reads field i of the stored object and then its field d, and passes that value to T on
        // the argument; an argument of any type other than l2_2.d_2 throws ClassCastException.
        i2_2 source = (i2_2) this.b;
        ((l2_2.d_2) obj).T(source.i.d);
    }

    @Override
    // search.SearchResultListener
    public void onSelected(search.SearchDialog dialog, Object selected, int position) {
        // onSelected() handles one tap on a card. Branches are tried in order and each one returns, so the
        // first tag that matches wins.
        ArrayList params;
        BaseActivity baseActivity = (BaseActivity) this.b;
        BaseActivity.CardItem cardItem = (BaseActivity.CardItem) selected;
        // The dialog is dismissed before any branch runs, so it closes even for CHANNELS, which
        // does nothing else.
        dialog.dismiss();
        // Set before dispatch, so every branch, including EXIT and the category fallback, leaves
        // the tapped card in AppState.currentItem.
        AppState.currentItem = cardItem;
        // Intrinsics.areEqual and the later contains check both return false for a null type, so a
        // null tag matches nothing and reaches the final branch, where null becomes the current
        // category and language.
        if (Intrinsics.areEqual(cardItem.type, "SETTINGS")) {
            // The tag is the only parameter; the SETTINGS card, for example, passes the one-item
            // list ["SETTINGS"].
            params = CollectionsKt.arrayListOf(new String[]{cardItem.type});
            baseActivity.openActivity(params, SettingsActivity.class);
            return;
        }
        if (Intrinsics.areEqual(cardItem.type, "SHORTCUT")) {
            baseActivity.createShortcut();
            return;
        }
        if (Intrinsics.areEqual(cardItem.type, "ANIMATIONS")) {
            params = CollectionsKt.arrayListOf(new String[]{cardItem.type});
            baseActivity.openActivity(params, AnimationsActivity.class);
            return;
        }
        // These defaults are shared by all dialog branches. action is the second argument of every
        // showResultDialog call except RESTART. starIcon is the icon for both BOOKMARK and RATE.
        String messageType = "SUCCESS";
        String action = "BACK";
        String noSecondButton = "";
        int starIcon = R.drawable.star_gradient_orange;
        if (Intrinsics.areEqual(cardItem.type, "EDITION")) {
            // AppState.isPurchased is read at tap time: a purchased copy gets one OK button, a
            // free copy gets a go-back button plus an upgrade button, each with its own icon.
            if (AppState.isPurchased) {
                String title = baseActivity.getString(R.string.full_edition);
                // The message comes from StringResolver.resolve, which receives the title already
                // fetched together with the message resource id; most dialog branches below build
                // their second string the same way.
                String message = StringResolver.resolve(title, "getString(R.string.full_edition)", baseActivity, R.string.full_edition_message, "getString(R.string.full_edition_message)");
                String okLabel = baseActivity.getString(R.string.ok);
                baseActivity.showResultDialog(messageType, action, title, message, okLabel, noSecondButton, AppState.transitionName, R.drawable.ok_thumbs_128);
                return;
            }
            String title = baseActivity.getString(R.string.free_edition);
            String message = StringResolver.resolve(title, "getString(R.string.free_edition)", baseActivity, R.string.free_edition_message, "getString(R.string.free_edition_message)");
            String goBack = baseActivity.getString(R.string.go_back);
            // The upgrade label is resolved from the go-back text together with R.string.upgrade,
            // and the two become the dialog's two button labels.
            String upgradeLabel = StringResolver.resolve(goBack, "getString(R.string.go_back)", baseActivity, R.string.upgrade, "getString(R.string.upgrade)");
            baseActivity.showResultDialog(messageType, action, title, message, goBack, upgradeLabel, AppState.transitionName, R.drawable.free_128);
            return;
        }
        if (Intrinsics.areEqual(cardItem.type, "ACTIVATE")) {
            String title = baseActivity.getString(R.string.activate_manually);
            String message = StringResolver.resolve(title, "getString(R.string.activate_manually)", baseActivity, R.string.activate_manually_msg, "getString(R.string.activate_manually_msg)");
            String goBack = baseActivity.getString(R.string.go_back);
            String activateLabel = StringResolver.resolve(goBack, "getString(R.string.go_back)", baseActivity, R.string.activate, "getString(R.string.activate)");
            baseActivity.showResultDialog(messageType, action, title, message, goBack, activateLabel, AppState.transitionName, R.drawable.unlock_keys_72);
            return;
        }
        if (Intrinsics.areEqual(cardItem.type, "BOOKMARK")) {
            // The parameter array is built before the bookmark check but used only when bookmarks
            // exist.
            String[] paramArray = {cardItem.type};
            // Bookmarks are read from a new AppSettings on every tap; a null or empty result shows
            // the favorites dialog instead of opening the list.
            List<Item> bookmarks = new AppSettings(baseActivity).getBookmarks();
            if (bookmarks == null || bookmarks.isEmpty()) {
                String title = baseActivity.getString(R.string.favorites_header);
                String message = StringResolver.resolve(title, "getString(R.string.favorites_header)", baseActivity, R.string.favorites_message_article, "getString(R.string.favorites_message_article)");
                String goBackLabel = baseActivity.getString(R.string.go_back);
                baseActivity.showResultDialog(messageType, action, title, message, goBackLabel, noSecondButton, AppState.transitionName, starIcon);
                return;
            }
            // The bookmarks travel through AppState.listItems, set before openActivity is called;
            // params carries only the tag.
            AppState.listItems = bookmarks;
            params = CollectionsKt.arrayListOf(paramArray);
            baseActivity.openActivity(params, ListingActivity.class);
            return;
        }
        // NOTE, like FAQ, opens the listing screen with only its tag and does not touch
        // AppState.listItems, so that field keeps whatever value it last held.
        if (Intrinsics.areEqual(cardItem.type, "NOTE")) {
            params = CollectionsKt.arrayListOf(new String[]{cardItem.type});
            baseActivity.openActivity(params, ListingActivity.class);
            return;
        }
        if (Intrinsics.areEqual(cardItem.type, "COMPILER")) {
            params = CollectionsKt.arrayListOf(new String[]{cardItem.type});
            baseActivity.openActivity(params, CompilerActivity.class);
            return;
        }
        if (Intrinsics.areEqual(cardItem.type, "FAQ")) {
            params = CollectionsKt.arrayListOf(new String[]{cardItem.type});
            baseActivity.openActivity(params, ListingActivity.class);
            return;
        }
        if (Intrinsics.areEqual(cardItem.type, "UPGRADE")) {
            params = CollectionsKt.arrayListOf(new String[]{cardItem.type});
            baseActivity.openActivity(params, UpgradeActivity.class);
            return;
        }
        // Only the listed tags open the channel screen. Any other tag not matched earlier reaches
        // the final openCardItem branch.
        if (CollectionsKt.arrayListOf(new String[]{"VIDEOS_TWO", "VIDEOS_THREE", "VIDEOS_FOUR", "VIDEOS_FIVE", "VIDEOS_SIX", "VIDEOS_SEVEN", "VIDEOS_EIGHT", "VIDEOS_NINE", "VIDEOS_TEN", "VIDEOS_ELEVEN", "VIDEOS_TWELVE", "VIDEOS_THIRTEEN", "VIDEOS_FOURTEEN", "VIDEOS_FIFTEEN", "VIDEOS_SIXTEEN", "VIDEOS_SEVENTEEN", "VIDEOS_EIGHTEEN", "VIDEOS_NINETEEN", "VIDEOS_TWENTY"}).contains(cardItem.type)) {
            // The channel screen receives the tag twice
            params = CollectionsKt.arrayListOf(new String[]{cardItem.type, cardItem.type});
            baseActivity.openActivity(params, FrontChannelActivity.class);
            return;
        }
        // CHANNELS is matched only so that it stops here instead of reaching the category
        // fallback.
        if (Intrinsics.areEqual(cardItem.type, "CHANNELS")) {
            return;
        }
        // RATE and UPDATE share the same two button labels, the here text and the at_gplay text
        // resolved from it; they differ in title, message and icon.
        if (Intrinsics.areEqual(cardItem.type, "RATE")) {
            String title = baseActivity.getString(R.string.rate_us);
            String message = StringResolver.resolve(title, "getString(R.string.rate_us)", baseActivity, R.string.rate_us_choose, "getString(R.string.rate_us_choose)");
            String hereLabel = baseActivity.getString(R.string.here);
            String atPlay = StringResolver.resolve(hereLabel, "getString(R.string.here)", baseActivity, R.string.at_gplay, "getString(R.string.at_gplay)");
            baseActivity.showResultDialog(messageType, action, title, message, hereLabel, atPlay, AppState.transitionName, starIcon);
            return;
        }
        if (Intrinsics.areEqual(cardItem.type, "UPDATE")) {
            String title = baseActivity.getString(R.string.update);
            String message = StringResolver.resolve(title, "getString(R.string.update)", baseActivity, R.string.update_message, "getString(R.string.update_message)");
            String hereLabel = baseActivity.getString(R.string.here);
            String atPlay = StringResolver.resolve(hereLabel, "getString(R.string.here)", baseActivity, R.string.at_gplay, "getString(R.string.at_gplay)");
            baseActivity.showResultDialog(messageType, action, title, message, hereLabel, atPlay, AppState.transitionName, R.drawable.update_128);
            return;
        }
        if (Intrinsics.areEqual(cardItem.type, "ABOUT")) {
            // ABOUT reads both strings straight from resources and uses no StringResolver call.
            String title = baseActivity.getResources().getString(R.string.about_us_header);
            String message = baseActivity.getResources().getString(R.string.about_us);
            String okLabel = baseActivity.getString(R.string.ok);
            baseActivity.showResultDialog(messageType, action, title, message, okLabel, noSecondButton, AppState.transitionName, R.drawable.man_ski_128);
            return;
        }
        if (Intrinsics.areEqual(cardItem.type, "CONTACT")) {
            String title = baseActivity.getString(R.string.contact_us_header);
            String message = StringResolver.resolve(title, "getString(R.string.contact_us_header)", baseActivity, R.string.contact_us, "getString(R.string.contact_us)");
            // contact_us_header is fetched a second time as the first button label, and the no
            // label is resolved from that copy.
            String contactHeader = baseActivity.getString(R.string.contact_us_header);
            String noLabel = StringResolver.resolve(contactHeader, "getString(R.string.contact_us_header)", baseActivity, R.string.no, "getString(R.string.no)");
            baseActivity.showResultDialog(messageType, action, title, message, contactHeader, noLabel, AppState.transitionName, R.drawable.add_email_128);
            return;
        }
        if (Intrinsics.areEqual(cardItem.type, "REQUEST_APP")) {
            String title = baseActivity.getString(R.string.app_request_header);
            String message = StringResolver.resolve(title, "getString(R.string.app_request_header)", baseActivity, R.string.app_request_msg, "getString(R.string.app_request_msg)");
            String requestApp = baseActivity.getString(R.string.request_app);
            String noLabel = StringResolver.resolve(requestApp, "getString(R.string.request_app)", baseActivity, R.string.no, "getString(R.string.no)");
            baseActivity.showResultDialog(messageType, action, title, message, requestApp, noLabel, AppState.transitionName, R.drawable.request_128);
            return;
        }
        if (Intrinsics.areEqual(cardItem.type, "PRIVACY")) {
            String title = baseActivity.getResources().getString(R.string.privacy);
            String message = baseActivity.getString(R.string.privacy_policy);
            // The OK label is resolved from the privacy message text, not from the title as in
            // most other branches.
            String okLabel = StringResolver.resolve(message, "getString(R.string.privacy_policy)", baseActivity, R.string.ok, "getString(R.string.ok)");
            baseActivity.showResultDialog(messageType, action, title, message, okLabel, noSecondButton, AppState.transitionName, R.drawable.privacy_read_128);
            return;
        }
        if (Intrinsics.areEqual(cardItem.type, "OUR_APPS")) {
            try {
                // The market: URI is tried first; an ActivityNotFoundException, thrown when no app
                // handles it, switches to the web store search with the same query.
                baseActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://search?q=pub:", "Jordan Avery"))));
                return;
            } catch (ActivityNotFoundException unused) {
                // This second start is not guarded. If nothing handles the web URL either, the
                // exception leaves onSelected().
                baseActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("http://play.google.com/store/search?q=pub:", "Jordan Avery"))));
                return;
            }
        }
        if (Intrinsics.areEqual(cardItem.type, "YOUTUBE_APP")) {
            String title = baseActivity.getString(R.string.optimize_loading);
            String message = StringResolver.resolve(title, "getString(R.string.optimize_loading)", baseActivity, R.string.install_youtube_message, "getString(R.string.install_youtube_message)");
            String installYoutube = baseActivity.getString(R.string.install_youtube);
            String noLabel = StringResolver.resolve(installYoutube, "getString(R.string.install_youtube)", baseActivity, R.string.no, "getString(R.string.no)");
            baseActivity.showResultDialog(messageType, action, title, message, installYoutube, noLabel, AppState.transitionName, R.drawable.tv_play_118);
            return;
        }
        // Any tag not matched above, other than RESTART and EXIT, is treated as a category. An
        // unexpected or misspelled tag therefore ends up in openCardItem.
        if (!Intrinsics.areEqual(cardItem.type, "RESTART")) {
            // EXIT closes the activity without showing any dialog.
            if (Intrinsics.areEqual(cardItem.type, "EXIT")) {
                baseActivity.finish();
                return;
            } else {
                // The same tag is written to both AppState.currentCategory and
                // AppState.currentLanguage before openCardItem; a tag such as VIDEOS_ONE, which is
                // missing from the channel list, ends up here too.
                AppState.currentLanguage = AppState.currentCategory = cardItem.type;
                baseActivity.openCardItem(cardItem);
                return;
            }
        }
        // Reached only for RESTART, because every other tag returned above.
        String title = baseActivity.getResources().getString(R.string.restart);
        String confirm = baseActivity.getString(R.string.are_you_sure_restart);
        String yesLabel = StringResolver.resolve(confirm, "getString(R.string.are_you_sure_restart)", baseActivity, R.string.yes, "getString(R.string.yes)");
        String noLabel = baseActivity.getString(R.string.no);
        // Unlike the other dialogs, the second argument here is the literal "RESTART" instead of
        // action. The positive button text is built from the confirmation string and R.string.yes.
        baseActivity.showResultDialog(messageType, "RESTART", title, confirm, yesLabel, noLabel, AppState.transitionName, R.drawable.restart_128);
    }
}
