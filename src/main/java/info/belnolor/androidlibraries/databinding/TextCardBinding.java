/*
 * Binds the text_card layout to typed view fields. inflate inflates the layout, adds it to the
 * parent if asked, looks up four child views by id and passes them with the CardView root to the
 * private Impl subclass. Impl declares no binding variables, so its data-binding overrides do no
 * work: nothing is ever pending and every variable is refused.
 */
package info.belnolor.androidlibraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.kingja.supershapeview.view.SuperShapeTextView;

import info.belnolor.androidlibraries.R;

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

  /**
   * Inflates text_card (the CardView root is nice) and binds its views; no data variables.
   */
  public static TextCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout params from parent without
    // being attached yet. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.text_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // findChildViewById returns null for an absent id, and nothing here checks for it, so a
    // missing view leaves its field null instead of throwing. The root cast throws
    // ClassCastException if the layout root is not a CardView.
    return new Impl(root, ViewBindings.findChildViewById(root, R.id.title), (CardView) root,
        ViewBindings.findChildViewById(root, R.id.textTitle),
        ViewBindings.findChildViewById(root, R.id.icon),
        ViewBindings.findChildViewById(root, R.id.optionImg));
  }

  private static final class Impl extends TextCardBinding {
    Impl(View root, TextView title, CardView nice, SuperShapeTextView textTitle, ImageView icon,
        AppCompatImageView optionImg) {
      // A null binding component and a local field count of 0 mean no observable fields are
      // tracked, so onFieldChange has nothing to react to.
      super(null, root, LOCAL_FIELD_COUNT, title, nice, textTitle, icon, optionImg);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }

    @Override
    protected void executeBindings() {
    }
  }
}
