/*
 * Binds the front screen's views: inflate builds the layout, and bind looks up three child views
 * by id and stores them, together with the root, in final fields. Every view is required. A
 * missing one stops bind with a NullPointerException that names its id.
 */
package info.belnolor.androidlibraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import creativeviewpager.CreativeViewPager;

import info.belnolor.androidlibraries.R;

/**
 * Views of the front layout (FrontActivity); bg is the root.
 */
public final class FrontBinding implements ViewBinding {
  public final LinearLayout root;

  public final LinearLayout bg;

  public final TextView titleTV;

  public final ImageView colorsImg;

  public final CreativeViewPager creativeViewPagerView;

  public FrontBinding(LinearLayout root, LinearLayout bg, TextView titleTV, ImageView colorsImg,
      CreativeViewPager creativeViewPagerView) {
    this.root = root;
    this.bg = bg;
    this.titleTV = titleTV;
    this.colorsImg = colorsImg;
    this.creativeViewPagerView = creativeViewPagerView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FrontBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FrontBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the call returns the layout's root and not parent; a non-null parent
    // still supplies the root's layout params.
    View rootView = inflater.inflate(R.layout.front, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws.
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Looks each view up once; a missing one is reported by its id name.
   */
  public static FrontBinding bind(View rootView) {
    int id;
    // Each break leaves id on the view that was not found, so the code after the block can name
    // it.
    missingId: {
      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.colorsImg;
      ImageView colorsImg = ViewBindings.findChildViewById(rootView, id);
      if (colorsImg == null) {
        break missingId;
      }

      id = R.id.creativeViewPagerView;
      CreativeViewPager creativeViewPagerView = ViewBindings.findChildViewById(rootView, id);
      if (creativeViewPagerView == null) {
        break missingId;
      }

      // Both casts need the layout's root to be a LinearLayout.
      return new FrontBinding((LinearLayout) rootView, (LinearLayout) rootView, titleTV, colorsImg,
          creativeViewPagerView);
    }
    // Example: if titleTV is found but colorsImg is not, id is R.id.colorsImg and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
