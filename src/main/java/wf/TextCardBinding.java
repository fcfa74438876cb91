package wf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.kingja.supershapeview.view.SuperShapeTextView;

public abstract class TextCardBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final TextView textTitle;

  public final CardView card;

  public final SuperShapeTextView subtitleText;

  public final ImageView iconImg;

  public final AppCompatImageView actionImg;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Parameter and field names do not line up. The TextView title becomes textTitle, while the
   * SuperShapeTextView named textTitle becomes subtitleText, so check types when passing
   * arguments.
   */
  public TextCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, CardView nice, SuperShapeTextView textTitle, ImageView icon,
      AppCompatImageView optionImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = title;
    this.card = nice;
    this.subtitleText = textTitle;
    this.iconImg = icon;
    this.actionImg = optionImg;
  }
}
