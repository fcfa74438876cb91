/*
 * Binding for a RelativeLayout row that keeps only the root and textView. plusImg, removeImg and
 * opLayout are passed to the constructor but not stored.
 */
package info.belnolor.androidlibraries.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.kingja.supershapeview.view.SuperShapeTextView;

public final class RelativeRowBinding implements ViewBinding {
  public final RelativeLayout root;

  public final SuperShapeTextView textView;

  public RelativeRowBinding(RelativeLayout root, SuperShapeTextView plusImg,
      SuperShapeTextView removeImg, LinearLayoutCompat opLayout, SuperShapeTextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    // Returns the RelativeLayout passed as root.
    return root;
  }
}
