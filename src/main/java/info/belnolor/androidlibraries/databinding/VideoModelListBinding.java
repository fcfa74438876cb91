/*
 * Wraps one video_model_list row, a layout made of a single TextView, created through inflate with
 * a parent container.
 */
package info.belnolor.androidlibraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import info.belnolor.androidlibraries.R;

/**
 * One video_model_list row of the videos lists: the root TextView holds the label.
 */
public final class VideoModelListBinding implements ViewBinding {
  public final TextView root;

  public VideoModelListBinding(TextView root) {
    this.root = root;
  }

  @Override
  public TextView getRoot() {
    return root;
  }

  public static VideoModelListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.video_model_list, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // The inflated view is itself the label, so the cast is the only check; any other top-level
    // type throws ClassCastException.
    return new VideoModelListBinding((TextView) rootView);
  }
}
