/*
 * Binds the videos screen: toolbar, tab strip, header title, loading indicator and ViewPager, all
 * children of one LinearLayout. inflate(inflater) serves a screen with no parent. Both inflate
 * forms end in bind, which must find all five ids before it constructs the holder. The holder only
 * stores references and adds no behaviour.
 */
package info.belnolor.androidlibraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bitvale.lightprogress.LightProgress;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import info.belnolor.androidlibraries.R;

/**
 * Views of the videos layout (VideosActivity).
 */
public final class VideosBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts rootView to LinearLayout to fill it.
   */
  public final LinearLayout root;

  public final Toolbar toolbar;

  public final SmartTabLayout tabLayout;

  public final TextView headerTitle;

  public final LightProgress loadingView;

  public final ViewPager viewPager;

  public VideosBinding(LinearLayout root, Toolbar toolbar, SmartTabLayout tabLayout,
      TextView headerTitle, LightProgress loadingView, ViewPager viewPager) {
    this.root = root;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.headerTitle = headerTitle;
    this.loadingView = loadingView;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static VideosBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container, and the caller must
    // attach it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  public static VideosBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.videos, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Looks each view up once; a missing one is reported by its id name.
   */
  public static VideosBinding bind(View rootView) {
    int id;
    // Lookups run toolbar, tabLayout, headerTitle, loadingView, viewPager, and the first null
    // breaks out with id set. A layout lacking only viewPager passes the other four checks and
    // reports viewPager.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LightProgress loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new VideosBinding((LinearLayout) rootView, toolbar, tabLayout, headerTitle,
          loadingView, viewPager);
    }
    // Turns the numeric id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
