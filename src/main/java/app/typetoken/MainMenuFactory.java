/*
 * Assembles the main-menu card list and the content URLs the cards carry. At class load, static
 * fields fix baseUrl, appFolder and languageUrl, and a static block may then replace the base with
 * the system property content.base.url. buildMenuItems constructs a fixed sequence of CardItem
 * entries and then reads AppState.isPurchased. When the flag is true, it strips the ACTIVATE card
 * and any UPGRADE card. Otherwise it inserts an UPGRADE card at index 4. The list is built anew on
 * each call, so the flag must hold its intended value before the call.
 */
package app.typetoken;

import kotlin.collections.CollectionsKt;

import info.belnolor.androidlibraries.R;

import android.content.Context;

import base.BaseActivity;
import base.BaseActivity.CardItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class MainMenuFactory {

    /**
     * Built through the private constructor, so its style is empty.
     */
    public static final MainMenuFactory instance        = new MainMenuFactory();
    public static final String languageName = "Kotlin";
    public static String baseUrl              = "https://apps.example/languages/";
    public static final List<String> defaultList    = CollectionsKt.listOf("");

    public static final List<String> blankList = CollectionsKt.listOf("","","");

    public static String prefix                             = "";
    public static String appFolder                        = "androidlibraries";
    public static String languageUrl =  baseUrl+appFolder+"/";

    // The content server: the setting "content.base.url" points it elsewhere (e.g. a local one).
    static {
        // Static initializers run in textual order, so this block sees the defaults above and can
        // override them.
        String url = System.getProperty("content.base.url");
        // getProperty returns null when the property is not set, and in that case both URLs keep
        // their defaults.
        if (url != null) {
            baseUrl = url;
            // languageUrl must be recomputed here because it was already derived from the old
            // baseUrl.
            languageUrl = baseUrl + appFolder + "/";
        }
    }

    /** Menu categories whose lessons open without the full edition. */
    public static final List<String> freeCategories = new ArrayList<>();

    /** The lesson page style ("DEFAULT_LIGHT"); empty for the menu factory itself. */
    public final String style;

    private MainMenuFactory() {
        style = "";
    }

    public MainMenuFactory(Context context, String style) {
        // Only the style is kept; the Context argument is not stored.
        this.style = style;
    }



    /** Builds the main menu card list. */
    public final ArrayList<CardItem> buildMenuItems(BaseActivity activity) {

        // arrayListOf returns a mutable ArrayList, so the removals and the insertion below work on
        // it. Card ids repeat (42, 43 and 49 each appear twice), so later code finds cards by
        // their type string rather than by id. The base list holds 23 cards, with BOOKMARK,
        // LIBS_ONE, COMPILER and ONLINE_VIDEO at indexes 0 to 3. The LIBS_ONE card takes appFolder
        // + "/" where most cards take languageUrl, and it carries 14 year strings from 2023 down
        // to 2010.
        ArrayList<CardItem> list = CollectionsKt.arrayListOf(new CardItem[]{

                new CardItem(0, activity.getString(R.string.my_reading_list), R.drawable.bookmark_folder, "BOOKMARK", "bookmarks",
                        R.string.one, new ArrayList<>(), new HashMap<>(), languageUrl, ""),

                // ── Knowledge pack ────────────────────────────────────────────────
                new CardItem(1, activity.getString(R.string.app_name),  R.drawable.app_icon, "LIBS_ONE", appFolder, R.string.thirteen,
                        CollectionsKt.arrayListOf(new String[]{"2023","2022","2021","2020",
                                "2019","2018","2017","2016","2015","2014","2013",
                                "2012","2011","2010"}), new HashMap<>(), appFolder+"/", ""),

                new CardItem(37, languageName + " Compiler",
                        R.drawable.syntax_highlight_128, "COMPILER", appFolder, R.string.four,
                        new ArrayList<>(), new HashMap<>(), languageUrl, ""),

                new CardItem(38, "Explainer Videos",
                        R.drawable.tv_play_118, "ONLINE_VIDEO", appFolder, R.string.four,
                        new ArrayList<>(), new HashMap<>(), languageUrl, "v.txt"),

                new CardItem(39, activity.getString(R.string.more), R.drawable.lister_128, "DOC", appFolder, R.string.four,
                        new ArrayList<>(), new HashMap<>(), languageUrl, "p.txt"),

                // ── User content ──────────────────────────────────────────────────
                new CardItem(40, activity.getString(R.string.my_notes),
                        R.drawable.edit2_48, "NOTE", "notes", R.string.three,
                        new ArrayList<>(), new HashMap<>(), languageUrl, ""),
                new CardItem(41, activity.getString(R.string.app_backgrounds),
                        R.drawable.bg_128, "DOC", "bg", R.string.four,
                        new ArrayList<>(), new HashMap<>(), languageUrl, "playlists.txt"),

                // ── Settings ──────────────────────────────────────────────────────
                new CardItem(42, activity.getString(R.string.change_app_theme),
                        R.drawable.colors_square_64, "APP_THEME", "", R.string.thirteen,
                        new ArrayList<>(), new HashMap<>(), languageUrl, ""),
                new CardItem(42, activity.getString(R.string.transition_animations),
                        R.drawable.flip_page, "ANIMATIONS", "", R.string.thirteen,
                        new ArrayList<>(), new HashMap<>(), languageUrl, ""),



                // ── App / community ───────────────────────────────────────────────
                new CardItem(43,   activity.getString(R.string.rate_us),
                        R.drawable.star_gradient_orange, "RATE", "", R.string.fourteen,
                        new ArrayList<>(), new HashMap<>(), languageUrl, ""),
                new CardItem(43, activity.getString(R.string.edition),
                        R.drawable.edition_128, "EDITION", "", R.string.fourteen,
                        new ArrayList<>(), new HashMap<>(), languageUrl, ""),
                new CardItem(44, activity.getString(R.string.activate_manually),
                        R.drawable.unlock_keys_72, "ACTIVATE", "", R.string.fourteen,
                        new ArrayList<>(), new HashMap<>(), languageUrl, ""),
                new CardItem(45, activity.getString(R.string.update),
                        R.drawable.update_128, "UPDATE", "", R.string.fourteen,
                        new ArrayList<>(), new HashMap<>(), languageUrl, ""),
                new CardItem(48, activity.getString(R.string.faq),
                        R.drawable.faq_reddish_48, "FAQ", "", R.string.one,
                        new ArrayList<>(), new HashMap<>(), languageUrl, ""),
                new CardItem(47, activity.getString(R.string.settings),
                        R.drawable.settings_tools_48, "SETTINGS", "", R.string.thirteen,
                        new ArrayList<>(), new HashMap<>(), languageUrl, ""),

                // ── About / legal ─────────────────────────────────────────────────
                new CardItem(49,   activity.getString(R.string.about_us_header),
                        R.drawable.m_about_128, "ABOUT", "", R.string.fourteen,
                        new ArrayList<>(), new HashMap<>(), languageUrl, ""),
                new CardItem(49, activity.getString(R.string.contact_us_header),
                        R.drawable.contact_us_128, "CONTACT", "", R.string.fourteen,
                        new ArrayList<>(), new HashMap<>(), languageUrl, ""),
                new CardItem(50, activity.getString(R.string.privacy),
                        R.drawable.privacy_read_128, "PRIVACY", "", R.string.fourteen,
                        new ArrayList<>(), new HashMap<>(), languageUrl, ""),
                new CardItem(51, activity.getString(R.string.our_apps),
                        R.drawable.grid_apps_128, "OUR_APPS", "", R.string.fourteen,
                        new ArrayList<>(), new HashMap<>(), languageUrl, ""),
                new CardItem(52, activity.getString(R.string.request_app),
                        R.drawable.syntax_highlight_128, "REQUEST_APP", "", R.string.fourteen,
                        new ArrayList<>(), new HashMap<>(), languageUrl, ""),

                // ── YouTube toggle ────────────────────────────────────────────────
                new CardItem(58, activity.getString(R.string.optimize_loading),
                        R.drawable.tv_play_118, "YOUTUBE_APP", "", R.string.fourteen,
                        new ArrayList<>(), new HashMap<>(), languageUrl, ""),

                // ── Session ───────────────────────────────────────────────────────
                new CardItem(59, activity.getString(R.string.restart),
                        R.drawable.restart_128, "RESTART", "", R.string.fourteen,
                        new ArrayList<>(), new HashMap<>(), languageUrl, ""),
                new CardItem(60, activity.getString(R.string.exit),
                        R.drawable.close_door_128, "EXIT", "", R.string.fourteen,
                        new ArrayList<>(), new HashMap<>(), languageUrl, ""),
        });


        // Checked after the list is built, so the flag's current value decides which cards appear
        // in this call's result.
        if (AppState.isPurchased) {
            // Remove the UPGRADE and ACTIVATE cards
            try {
                // Stays null when no card has type UPGRADE. indexOf(null) then returns -1, because
                // every element was created with new, and nothing is removed.
                CardItem upgradeItem = null;
                for (CardItem item : list) {
                    // Objects.equals tolerates a null type on a card without throwing.
                    if (Objects.equals(item.type, "UPGRADE")) {
                        upgradeItem = item;
                        break;
                    }
                }
                int upgradeIndex = list.indexOf(upgradeItem);
                if (upgradeIndex >= 0) {
                    // Passing an int selects remove(int), which removes by position rather than by
                    // object.
                    list.remove(upgradeIndex);
                }

                // The same first-match search as above, now for the ACTIVATE card (id 44). The
                // base list holds one ACTIVATE card, so 23 cards become 22.
                CardItem activateItem = null;
                for (CardItem item : list) {
                    if (Objects.equals(item.type, "ACTIVATE")) {
                        activateItem = item;
                        break;
                    }
                }
                int activateIndex = list.indexOf(activateItem);
                if (activateIndex >= 0) {
                    list.remove(activateIndex);
                }
            }catch (Exception ignored){}

        } else {
            // Not yet purchased — insert the upgrade card at position 4
            list.add(4, new CardItem(
                    4,
                    activity.getString(R.string.upgrade_now),
                    R.drawable.cart_buy, "UPGRADE", appFolder, R.string.one,
                    new ArrayList<>(), new HashMap<>(), languageUrl, ""));
        }


        // Returns 22 cards when purchased. When not purchased it returns 24, with UPGRADE at index
        // 4 pushing the first DOC card from index 4 to index 5.
        return list;
    }

}
