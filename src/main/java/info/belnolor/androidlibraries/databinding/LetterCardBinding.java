/*
 * Binding base for a card layout that holds final references to a letter icon, a card, an options
 * image and a title text, and passes the binding component, root and local field count up to
 * ViewDataBinding. The constructor also receives nameLayout but does not store it. The CardView
 * argument is named nice and is stored as card.
 */
package info.belnolor.androidlibraries.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.kingja.supershapeview.view.SuperShapeTextView;
import com.kishannareshpal.lettericonview.LetterIconView;

public abstract class LetterCardBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final LetterIconView letterIcon;

  public final CardView card;

  public final ImageView optionsImage;

  public final SuperShapeTextView titleText;

  static {
    // Zero means the card layout has no observable fields for the data binding runtime to watch.
    LOCAL_FIELD_COUNT = 0;
  }

  public LetterCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LetterIconView letterIcon, CardView nice, LinearLayout nameLayout, ImageView optionsImage,
      SuperShapeTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.letterIcon = letterIcon;
    this.card = nice;
    this.optionsImage = optionsImage;
    this.titleText = titleText;
  }
}
