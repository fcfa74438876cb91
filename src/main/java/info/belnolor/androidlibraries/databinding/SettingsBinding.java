/*
 * Binds the settings layout: a LinearLayout root with five SuperShapeTextView buttons, which
 * SettingsActivity wires to click listeners. Both inflate paths end in bind, which resolves the
 * five buttons by id in declaration order. It returns the holder only when all five are present. A
 * missing button stops the lookups at that point and raises a NullPointerException whose message
 * carries the resource name of that button's id.
 */
package info.belnolor.androidlibraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kingja.supershapeview.view.SuperShapeTextView;

import info.belnolor.androidlibraries.R;

/**
 * Views of the settings layout (SettingsActivity).
 */
public final class SettingsBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns; bind fills it by casting rootView.
   */
  public final LinearLayout root;

  public final SuperShapeTextView fetchVideosBtn;

  public final SuperShapeTextView syntaxHighlighterBtn;

  public final SuperShapeTextView searchButton;

  public final SuperShapeTextView themeButton;

  public final SuperShapeTextView colorsButton;

  public SettingsBinding(LinearLayout root, SuperShapeTextView fetchVideosBtn,
      SuperShapeTextView syntaxHighlighterBtn, SuperShapeTextView searchButton,
      SuperShapeTextView themeButton, SuperShapeTextView colorsButton) {
    this.root = root;
    this.fetchVideosBtn = fetchVideosBtn;
    this.syntaxHighlighterBtn = syntaxHighlighterBtn;
    this.searchButton = searchButton;
    this.themeButton = themeButton;
    this.colorsButton = colorsButton;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static SettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent, which bind needs.
    View rootView = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Looks each view up once; a missing one is reported by its id name.
   */
  public static SettingsBinding bind(View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break leaves the failing id for the
    // message after the block. For example, with themeButton gone, fetchVideosBtn through
    // searchButton resolve, the break fires at themeButton, and colorsButton is never looked up.
    missingId: {
      id = R.id.fetchVideosBtn;
      SuperShapeTextView fetchVideosBtn = ViewBindings.findChildViewById(rootView, id);
      if (fetchVideosBtn == null) {
        break missingId;
      }

      id = R.id.syntaxHighlighterBtn;
      SuperShapeTextView syntaxHighlighterBtn = ViewBindings.findChildViewById(rootView, id);
      if (syntaxHighlighterBtn == null) {
        break missingId;
      }

      id = R.id.searchButton;
      SuperShapeTextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.themeButton;
      SuperShapeTextView themeButton = ViewBindings.findChildViewById(rootView, id);
      if (themeButton == null) {
        break missingId;
      }

      id = R.id.colorsButton;
      SuperShapeTextView colorsButton = ViewBindings.findChildViewById(rootView, id);
      if (colorsButton == null) {
        break missingId;
      }

      return new SettingsBinding((LinearLayout) rootView, fetchVideosBtn, syntaxHighlighterBtn,
          searchButton, themeButton, colorsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
