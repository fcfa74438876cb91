/*
 * Groups the message screen's views in final fields that callers read directly. It has no inflate
 * or bind, so the constructor is the only way to get one, and getRoot returns whatever view was
 * passed as root.
 */
package info.belnolor.androidlibraries.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.kingja.supershapeview.view.SuperShapeTextView;

/**
 * Views of the message layout. MessageActivity looks them up itself and passes them in; root and
 * bg are the same view, and linearLayout is reachable only through root.
 */
public final class ActivityMessageBinding implements ViewBinding {
  public final RelativeLayout root;

  public final RelativeLayout bg;

  public final SuperShapeTextView cancelTV;

  public final SuperShapeTextView headerTV;

  public final ShapedImageView mImg;

  public final TextView msgTV;

  public final SuperShapeTextView okTV;

  /**
   * Arguments are stored as given, without null checks, so a missing view shows up only when its
   * field is used.
   */
  public ActivityMessageBinding(RelativeLayout root, RelativeLayout bg, SuperShapeTextView cancelTV,
      SuperShapeTextView headerTV, LinearLayoutCompat linearLayout, ShapedImageView mImg,
      TextView msgTV, SuperShapeTextView okTV) {
    this.root = root;
    this.bg = bg;
    this.cancelTV = cancelTV;
    this.headerTV = headerTV;
    this.mImg = mImg;
    this.msgTV = msgTV;
    this.okTV = okTV;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
