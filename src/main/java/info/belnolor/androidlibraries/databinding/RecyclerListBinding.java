/*
 * Holds the views of a list screen: header text, a RecyclerView, an image and footer text inside a
 * content ConstraintLayout, with getRoot returning root. The constructor also receives layout and
 * idExtraView but keeps neither. Parameter names carry an id prefix that the stored field names
 * drop.
 */
package info.belnolor.androidlibraries.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kingja.supershapeview.view.SuperShapeLinearLayout;
import com.kingja.supershapeview.view.SuperShapeTextView;

public final class RecyclerListBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout content;

  public final SuperShapeTextView headerText;

  public final RecyclerView recyclerView;

  public final ImageView imageView;

  public final SuperShapeTextView footerText;

  /**
   * Stores the arguments as given, with no null checks. Argument order matters because headerText
   * and footerText share a type.
   */
  public RecyclerListBinding(ConstraintLayout root,
      ConstraintLayout content, LinearLayout layout, SuperShapeTextView idHeaderText,
      RecyclerView idRecyclerView, ImageView idImageView, SuperShapeLinearLayout idExtraView,
      SuperShapeTextView idFooterText) {
    this.root = root;
    this.content = content;
    this.headerText = idHeaderText;
    this.recyclerView = idRecyclerView;
    this.imageView = idImageView;
    this.footerText = idFooterText;
  }

  @Override
  public View getRoot() {
    // Returns the root passed to the constructor, not content.
    return root;
  }
}
