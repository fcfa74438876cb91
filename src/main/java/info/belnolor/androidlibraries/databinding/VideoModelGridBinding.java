/*
 * Wraps a video_model_grid item whose whole layout is one TextView, exposed both as root and
 * through getRoot.
 */
package info.belnolor.androidlibraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import info.belnolor.androidlibraries.R;

/**
 * One video_model_grid row of the videos lists: the root TextView holds the label.
 */
public final class VideoModelGridBinding implements ViewBinding {
  public final TextView root;

  public VideoModelGridBinding(TextView root) {
    this.root = root;
  }

  @Override
  public TextView getRoot() {
    return root;
  }

  public static VideoModelGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent for its LayoutParams and added only when attachToParent is true; the
    // result is wrapped without any child lookup.
    View rootView = inflater.inflate(R.layout.video_model_grid, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return new VideoModelGridBinding((TextView) rootView);
  }
}
