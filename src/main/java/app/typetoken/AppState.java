/*
 * Keeps the app's shared runtime state as public static fields, each with a starting default:
 * navigation choices, content lists, search terms, settings maps, flags and appearance values. Any
 * class can read or reassign these fields directly. There is no locking and no change
 * notification, so a reader sees whatever value was last written. MainMenuFactory reads
 * isPurchased while it builds the menu, so that flag must be set before the menu is built.
 */
package app.typetoken;

import model.Element;
import model.Item;
import model.PendingItem;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class AppState {

    /**
     * Every field is static, so this instance carries no state of its own.
     */
    public static final AppState instance = new AppState();

    // ── Navigation ────────────────────────────────────────────────────────
    public static String currentCategory = "VIDEOS_ONE";
    public static String currentLanguage = "";
    public static String currentTheme = "";
    public static String displayMode = "normal";

    // ── Lists ─────────────────────────────────────────────────────────────
    public static List<Item> videoList = Collections.emptyList();
    /**
     * Like videoList, this starts as the shared immutable empty list, so callers must assign a new
     * list rather than add to it, because add on it throws UnsupportedOperationException.
     */
    public static List<Item> playlistList = Collections.emptyList();
    public static ArrayList<Element> historyList = new ArrayList<>();

    // ── Search ────────────────────────────────────────────────────────────
    public static String selectedTopic = "";
    public static String sortOrder = "";

    // ── Subtitles ─────────────────────────────────────────────────────────
    public static List<Item> listItems = Collections.emptyList();

    // ── Bookmarks ─────────────────────────────────────────────────────────
    public static List<Element> bookmarkList = Collections.emptyList();
    public static HashMap<String, String> settingsMap = new HashMap<>();

    
    public static ArrayList<BaseActivity.CardItem> menuItems = new ArrayList<>();
    public static ArrayList<Element> downloads = new ArrayList<>();
    public static ArrayList<Element> favorites = new ArrayList<>();
    public static ArrayList<String> recentNames = new ArrayList<>();
    public static ArrayList<PendingItem> pendingItems = new ArrayList<>();

    public static boolean copyCodeEnabled = false;

    /**
     * MainMenuFactory.buildMenuItems reads this flag. When it is true, the ACTIVATE card is
     * dropped. When it is false, an UPGRADE card is inserted at index 4.
     */
    public static boolean isPurchased = false;
    public static boolean gridColorsEnabled = false;
    public static boolean isReady = false;
    public static boolean darkMode = false;
    public static String videoLanguage = "";
    public static HashMap<String, String> cacheMap = new HashMap<>();



    public static String lastPage = "";
    public static String lastUrl = "";
    public static String lastQuery = "";
    public static int pageCount = 0;
    public static int zoomLevel = 1;


    public static boolean autoPlay = true;

    public static String currentTitle = "";
    public static String background = "";
    public static String currentSource = "";
    public static int savedOrientation = -1;

    public static String stylesheet = "default.min.css";
    public static String fontName = "";
    public static String fontFamily = "";
    public static String backgroundColor = "#FAFAFA";


    public static BaseActivity.CardItem currentItem;
    public static String transitionName = "";

    public static String primaryColor = "#6200EE";
    public static String secondaryColor = "#03DAC5";
    public static int layoutOrientation = 1;
    public static HashMap<String, String> languages = new HashMap<>();
    public static Item activeMenu;
    public static String errorReport = "";
    public static int channelLevel = 0;
}
