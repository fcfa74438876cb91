/*
 * Holds one list_model row: its LinearLayout plus the letter icon and the title text. The only
 * inflate form takes a parent, because rows are created for a container. It passes the tree to
 * bind, which checks the two children and fails by naming the first missing id.
 */
package info.belnolor.androidlibraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kishannareshpal.lettericonview.LetterIconView;

import info.belnolor.androidlibraries.R;

/**
 * Views of one list_model row (ListingActivity lists).
 */
public final class ListModelBinding implements ViewBinding {
  public final LinearLayout root;

  public final LetterIconView letterIconView;

  public final TextView titleTV;

  public ListModelBinding(LinearLayout root, LetterIconView letterIconView, TextView titleTV) {
    this.root = root;
    this.letterIconView = letterIconView;
    this.titleTV = titleTV;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ListModelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the row LayoutParams from that container.
    // The row is added here only when attachToParent is true, so a container that adds rows itself
    // needs false.
    View rootView = inflater.inflate(R.layout.list_model, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Looks each view up once; a missing one is reported by its id name.
   */
  public static ListModelBinding bind(View rootView) {
    int id;
    // letterIconView is checked first, so if both children are absent the error names
    // letterIconView.
    missingId: {
      id = R.id.letterIconView;
      LetterIconView letterIconView = ViewBindings.findChildViewById(rootView, id);
      if (letterIconView == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The top view must be a LinearLayout or this cast throws ClassCastException.
      return new ListModelBinding((LinearLayout) rootView, letterIconView, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
