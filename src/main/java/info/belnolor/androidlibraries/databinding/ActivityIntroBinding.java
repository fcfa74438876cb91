/*
 * Binds the intro screen's views: inflate builds the layout, and bind looks up eight child views
 * by id and stores them with the root in final fields. bind needs the root to be a LinearLayout
 * and every id to be present. The first id that is missing stops the lookups and is reported by
 * its resource name in a NullPointerException.
 */
package info.belnolor.androidlibraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.kingja.supershapeview.view.SuperShapeLinearLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import info.belnolor.androidlibraries.R;

/**
 * Views of the activity_intro layout (IntroActivity).
 */
public final class ActivityIntroBinding implements ViewBinding {
  /**
   * The layout's root view, which getRoot returns.
   */
  public final LinearLayout root;

  public final SuperShapeLinearLayout topCard;

  public final TextView headerTV;

  public final SmartTabLayout tabs;

  public final ViewPager vp;

  public final ImageView loadingImg;

  public final LinearLayout bottomLayout;

  public final SwitchCompat enableIntroSwitch;

  public final TextView skipIntroTV;

  public ActivityIntroBinding(LinearLayout root, SuperShapeLinearLayout topCard, TextView headerTV,
      SmartTabLayout tabs, ViewPager vp, ImageView loadingImg, LinearLayout bottomLayout,
      SwitchCompat enableIntroSwitch, TextView skipIntroTV) {
    this.root = root;
    this.topCard = topCard;
    this.headerTV = headerTV;
    this.tabs = tabs;
    this.vp = vp;
    this.loadingImg = loadingImg;
    this.bottomLayout = bottomLayout;
    this.enableIntroSwitch = enableIntroSwitch;
    this.skipIntroTV = skipIntroTV;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ActivityIntroBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  public static ActivityIntroBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than parent; a
    // non-null parent still supplies the root's layout params.
    View rootView = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws.
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Looks each view up once; a missing one is reported by its id name.
   */
  public static ActivityIntroBinding bind(View rootView) {
    int id;
    // A labeled block: a failed lookup breaks out of it with id still holding the id of the
    // missing view.
    missingId: {
      id = R.id.topCard;
      SuperShapeLinearLayout topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.headerTV;
      TextView headerTV = ViewBindings.findChildViewById(rootView, id);
      if (headerTV == null) {
        break missingId;
      }

      id = R.id.tabs;
      SmartTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.loadingImg;
      ImageView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.enableIntroSwitch;
      SwitchCompat enableIntroSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableIntroSwitch == null) {
        break missingId;
      }

      id = R.id.skipIntroTV;
      TextView skipIntroTV = ViewBindings.findChildViewById(rootView, id);
      if (skipIntroTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityIntroBinding((LinearLayout) rootView, topCard, headerTV, tabs, vp,
          loadingImg, bottomLayout, enableIntroSwitch, skipIntroTV);
    }
    // Reached only through a break. Example: if topCard, headerTV and tabs were found but vp was
    // not, id is R.id.vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
