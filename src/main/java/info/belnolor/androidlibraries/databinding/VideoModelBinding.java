/*
 * Holds the single TextView that makes up a video_model row. inflate creates it under a parent and
 * casts the inflated top view straight to TextView, since the row has no children to look up.
 */
package info.belnolor.androidlibraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import info.belnolor.androidlibraries.R;

/**
 * One video_model row of the videos lists: the root TextView holds the label.
 */
public final class VideoModelBinding implements ViewBinding {
  public final TextView root;

  public VideoModelBinding(TextView root) {
    this.root = root;
  }

  @Override
  public TextView getRoot() {
    return root;
  }

  public static VideoModelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.video_model, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // There is no bind step: the cast throws ClassCastException if the layout's top view is not a
    // TextView.
    return new VideoModelBinding((TextView) rootView);
  }
}
