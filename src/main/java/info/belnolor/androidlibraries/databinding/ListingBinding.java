/*
 * Holds the listing screen's views: header text, search icon, the RecyclerView of entries and the
 * read-all button. inflate(inflater) is the form with no parent. The three-argument form inflates
 * against a parent and hands the tree to bind. bind resolves four children in a fixed order and
 * either constructs the holder or throws with the resource name of the first absent id.
 */
package info.belnolor.androidlibraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.belnolor.androidlibraries.R;

/**
 * Views of the listing layout (ListingActivity); bg is the root.
 */
public final class ListingBinding implements ViewBinding {
  public final LinearLayout root;

  /**
   * Same object as root; both fields come from casting the one rootView in bind.
   */
  public final LinearLayout bg;

  public final TextView headerTV;

  public final ImageView searchImg;

  public final RecyclerView recyclerView;

  public final TextView readAllBtn;

  public ListingBinding(LinearLayout root, LinearLayout bg, TextView headerTV, ImageView searchImg,
      RecyclerView recyclerView, TextView readAllBtn) {
    this.root = root;
    this.bg = bg;
    this.headerTV = headerTV;
    this.searchImg = searchImg;
    this.recyclerView = recyclerView;
    this.readAllBtn = readAllBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ListingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here whatever the flag says; the flag only decides the addView call
    // below, made after inflation.
    View rootView = inflater.inflate(R.layout.listing, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Looks each view up once; a missing one is reported by its id name.
   */
  public static ListingBinding bind(View rootView) {
    int id;
    // The checks run headerTV, searchImg, recyclerView, readAllBtn, and that order decides which
    // id the error names when several are missing.
    missingId: {
      id = R.id.headerTV;
      TextView headerTV = ViewBindings.findChildViewById(rootView, id);
      if (headerTV == null) {
        break missingId;
      }

      id = R.id.searchImg;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.readAllBtn;
      TextView readAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (readAllBtn == null) {
        break missingId;
      }

      return new ListingBinding((LinearLayout) rootView, (LinearLayout) rootView, headerTV,
          searchImg, recyclerView, readAllBtn);
    }
    // Only reached through a break, so id always holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
