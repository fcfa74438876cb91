/*
 * Typed wrapper over one private SharedPreferences file. Scalar settings are read with a fixed
 * fallback and written with apply(). List settings round-trip as JSON strings through one shared
 * Gson. Each getter asks the preferences on every call rather than keeping a copy here.
 */
package app.typetoken;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import model.Item;
import model.Note;
import model.PendingItem;
import model.SavedItem;

/** The user's settings, one preference per concept; lists are stored as JSON. */
public final class AppSettings {

    private static final Gson gson = new Gson();
    private final SharedPreferences prefs;

    public AppSettings(Context context) {
        // MODE_PRIVATE limits the file to this app; every AppSettings instance opens the same
        // file.
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    private String string(String key, String fallback) {
        return prefs.getString(key, fallback);
    }

    private void put(String key, String value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // reporting no failure.
        prefs.edit().putString(key, value).apply();
    }

    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key parses as "[]", an empty list, and a stored JSON null is replaced by a new
     * empty list, so callers never get null. Malformed JSON makes Gson throw JsonSyntaxException.
     */
    private <T> ArrayList<T> list(String key, Type type) {
        ArrayList<T> list = gson.fromJson(prefs.getString(key, "[]"), type);
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Passing null stores "null", which list() reads back as an empty list.
     */
    private void putList(String key, ArrayList<?> list) {
        put(key, gson.toJson(list));
    }

    public String getEdition() { return string("edition", "free_edition"); }
    public void setEdition(String edition) { put("edition", edition); }

    /**
     * This class only reads the purchase flag; it has no setter for it.
     */
    public boolean isPurchased() { return prefs.getBoolean("purchased", false); }

    public boolean isGridColorsEnabled() { return prefs.getBoolean("grid_colors", false); }
    public void setGridColorsEnabled(boolean enabled) { put("grid_colors", enabled); }

    /**
     * Unlike the other flags, intro defaults to true, so a fresh install reads it as enabled.
     */
    public boolean isIntroEnabled() { return prefs.getBoolean("intro", true); }
    public void setIntroEnabled(boolean enabled) { put("intro", enabled); }

    public String getTransitionName() { return string("user_token", ""); }
    public void setTransitionName(String name) { put("user_token", name); }

    public String getBackground() { return string("current_author", ""); }
    public void setBackground(String url) { put("current_author", url); }

    /**
     * The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
     * PendingItem objects instead of generic maps.
     */
    public ArrayList<PendingItem> getPendingItems() {
        return list("pending_items", new TypeToken<ArrayList<PendingItem>>() {}.getType());
    }

    public ArrayList<SavedItem> getSavedItems() {
        return list("saved_items", new TypeToken<ArrayList<SavedItem>>() {}.getType());
    }
    public void setSavedItems(ArrayList<SavedItem> items) { putList("saved_items", items); }

    public ArrayList<Note> loadNotes() {
        return list("notes", new TypeToken<ArrayList<Note>>() {}.getType());
    }
    public void setNotes(ArrayList<Note> notes) { putList("notes", notes); }

    public ArrayList<Item> getBookmarks() {
        return list("bookmarks", new TypeToken<ArrayList<Item>>() {}.getType());
    }
    public void setBookmarks(ArrayList<Item> items) { putList("bookmarks", items); }

    public ArrayList<Item> getLessons() {
        return list("lessons", new TypeToken<ArrayList<Item>>() {}.getType());
    }

    public ArrayList<String> getTutorialFiles() {
        return list("tutorial_files", new TypeToken<ArrayList<String>>() {}.getType());
    }
    public void setTutorialFiles(ArrayList<String> files) { putList("tutorial_files", files); }

    public String getTabLangId() { return string("tab_lang_id", ""); }
    public void setTabLangId(String id) { put("tab_lang_id", id); }

    /**
     * Colours are stored as hex strings, and these getters return them unparsed.
     */
    public String getPrimaryColor() { return string("primary_color", "#6200EE"); }
    public void setPrimaryColor(String color) { put("primary_color", color); }

    public String getSecondaryColor() { return string("secondary_color", "#03DAC5"); }
    public void setSecondaryColor(String color) { put("secondary_color", color); }

    public String getBackgroundColor() { return string("background_color", "#FAFAFA"); }
    public void setBackgroundColor(String color) { put("background_color", color); }

    /**
     * Display mode, stylesheet and copy code have getters but no setters here, so this class
     * returns only their defaults or values already in the file.
     */
    public String getDisplayMode() { return string("display_mode", "normal"); }

    public String getStylesheet() { return string("stylesheet", "default.min.css"); }

    public boolean isCopyCodeEnabled() { return prefs.getBoolean("copy_code", false); }
}
