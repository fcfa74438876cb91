/*
 * View binding for the playlist layout. It holds typed references to eight card slots, each made
 * of a SuperShapeLinearLayout, a ShapedImageView, a LetterIconView and a TextView, plus back,
 * search, next and previous controls, a title and a language spinner area. inflate builds the
 * layout and looks up each required view by id inside a labeled block. The first view it cannot
 * find breaks out of the block, and that view's resource name goes into a NullPointerException.
 * When every view is found, the constructor stores them. bottomLayout, gridView and topCard are
 * checked and passed in but not kept as fields.
 */
package info.belnolor.androidlibraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.kingja.supershapeview.view.SuperShapeLinearLayout;
import com.kingja.supershapeview.view.SuperShapeTextView;
import com.kishannareshpal.lettericonview.LetterIconView;

import info.belnolor.androidlibraries.R;

public final class PlaylistBinding implements ViewBinding {
  /**
   * The top view returned by getRoot. inflate passes this same view as rootLayout, so root and
   * rootLayout reference one object.
   */
  public final ConstraintLayout root;

  public final ImageView backImg;

  /**
   * Not looked up by id: inflate fills it by casting the inflated root itself.
   */
  public final ConstraintLayout rootLayout;

  public final SuperShapeLinearLayout cardEight;

  public final SuperShapeLinearLayout cardFive;

  public final SuperShapeLinearLayout cardFour;

  public final SuperShapeLinearLayout cardOne;

  public final SuperShapeLinearLayout cardSeven;

  public final SuperShapeLinearLayout cardSix;

  public final SuperShapeLinearLayout cardThree;

  public final SuperShapeLinearLayout cardTwo;

  public final ShapedImageView imgEight;

  public final ShapedImageView imgFive;

  public final ShapedImageView imgFour;

  public final ShapedImageView imgOne;

  public final ShapedImageView imgSeven;

  public final ShapedImageView imgSix;

  public final ShapedImageView imgThree;

  public final ShapedImageView imgTwo;

  public final LinearLayoutCompat languageLayout;

  public final MaterialSpinner languageSpinner;

  public final AppCompatTextView languageTV;

  public final LetterIconView letterEight;

  public final LetterIconView letterFive;

  public final LetterIconView letterFour;

  public final LetterIconView letterOne;

  public final LetterIconView letterSeven;

  public final LetterIconView letterSix;

  public final LetterIconView letterThree;

  public final LetterIconView letterTwo;

  /**
   * Found through R.id.mLinearLayout and received by the constructor under the name linearLayout.
   */
  public final LinearLayout mLinearLayout;

  public final SuperShapeTextView nextBtn;

  public final SuperShapeTextView prevBtn;

  public final ImageView searchImg;

  public final SuperShapeTextView titleTV;

  public final TextView tvEight;

  public final TextView tvFive;

  public final TextView tvFour;

  public final TextView tvOne;

  public final TextView tvSeven;

  public final TextView tvSix;

  public final TextView tvThree;

  public final TextView tvTwo;

  /**
   * Assigns each argument as given, with no checks. Many parameters share a type, such as the
   * eight cards, images, letters and texts, so a swapped argument in the call from inflate would
   * still compile. The order here must therefore match that call. bottomLayout, gridView and
   * topCard are accepted but never assigned.
   */
  public PlaylistBinding(ConstraintLayout root, ImageView backImg,
      ConstraintLayout rootLayout, LinearLayout bottomLayout, SuperShapeLinearLayout cardEight,
      SuperShapeLinearLayout cardFive, SuperShapeLinearLayout cardFour,
      SuperShapeLinearLayout cardOne, SuperShapeLinearLayout cardSeven,
      SuperShapeLinearLayout cardSix, SuperShapeLinearLayout cardThree,
      SuperShapeLinearLayout cardTwo, GridLayout gridView, ShapedImageView imgEight,
      ShapedImageView imgFive,
      ShapedImageView imgFour, ShapedImageView imgOne, ShapedImageView imgSeven,
      ShapedImageView imgSix, ShapedImageView imgThree, ShapedImageView imgTwo,
      LinearLayoutCompat languageLayout, MaterialSpinner languageSpinner,
      AppCompatTextView languageTV, LetterIconView letterEight, LetterIconView letterFive,
      LetterIconView letterFour, LetterIconView letterOne, LetterIconView letterSeven,
      LetterIconView letterSix, LetterIconView letterThree, LetterIconView letterTwo,
      LinearLayout linearLayout, SuperShapeTextView nextBtn, SuperShapeTextView prevBtn,
      ImageView searchImg, SuperShapeTextView titleTV, SuperShapeLinearLayout topCard,
      TextView tvEight, TextView tvFive,
      TextView tvFour, TextView tvOne, TextView tvSeven, TextView tvSix, TextView tvThree,
      TextView tvTwo) {
    this.root = root;
    this.backImg = backImg;
    // rootLayout receives the same instance as root when the binding is built by inflate.
    this.rootLayout = rootLayout;
    this.cardEight = cardEight;
    this.cardFive = cardFive;
    this.cardFour = cardFour;
    this.cardOne = cardOne;
    this.cardSeven = cardSeven;
    this.cardSix = cardSix;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.imgEight = imgEight;
    this.imgFive = imgFive;
    this.imgFour = imgFour;
    this.imgOne = imgOne;
    this.imgSeven = imgSeven;
    this.imgSix = imgSix;
    this.imgThree = imgThree;
    this.imgTwo = imgTwo;
    this.languageLayout = languageLayout;
    this.languageSpinner = languageSpinner;
    this.languageTV = languageTV;
    this.letterEight = letterEight;
    this.letterFive = letterFive;
    this.letterFour = letterFour;
    this.letterOne = letterOne;
    this.letterSeven = letterSeven;
    this.letterSix = letterSix;
    this.letterThree = letterThree;
    this.letterTwo = letterTwo;
    // The field name and the parameter name differ. The id lookup in inflate uses
    // R.id.mLinearLayout.
    this.mLinearLayout = linearLayout;
    this.nextBtn = nextBtn;
    this.prevBtn = prevBtn;
    this.searchImg = searchImg;
    this.titleTV = titleTV;
    this.tvEight = tvEight;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Inflates with a null parent, so the tree is attached nowhere and the caller adds getRoot to
   * its container. The method either returns a binding whose view fields are all non-null or
   * throws. It never returns a partly filled binding.
   */
  public static PlaylistBinding inflate(LayoutInflater inflater) {
    // attachToRoot is false and there is no parent, so the root's layout parameters are not
    // generated against any container here.
    View rootView = inflater.inflate(R.layout.playlist, null, false);
    // id holds the view currently looked up, so a missing one can be reported by name
    int id;
    // Every break missingId skips the return statement and lands on the throw below, with id still
    // holding the view that failed. For example, if cardFive is absent, the lookups stop there,
    // later ids are never searched, and the message names cardFive.
    missingId: {
      // Lookups run in alphabetical order of id name, from backImg through tvTwo. When several
      // views are missing, only the alphabetically first one is reported.
      id = R.id.backImg;
      // findChildViewById returns null when no descendant has the id. If a view with the id exists
      // but has another class, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      // No lookup happens here. The inflated view itself is cast, so a layout whose top element is
      // not a ConstraintLayout fails with ClassCastException before any child is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // bottomLayout is never stored, but it is still required: if it is absent, inflate fails.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The cards are checked in name order Eight, Five, Four, One, Seven, Six, Three, Two, not in
      // numeric order. The same order repeats for the images, letters and texts.
      id = R.id.cardEight;
      SuperShapeLinearLayout cardEight = ViewBindings.findChildViewById(rootView, id);
      if (cardEight == null) {
        break missingId;
      }

      id = R.id.cardFive;
      SuperShapeLinearLayout cardFive = ViewBindings.findChildViewById(rootView, id);
      if (cardFive == null) {
        break missingId;
      }

      id = R.id.cardFour;
      SuperShapeLinearLayout cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.cardOne;
      SuperShapeLinearLayout cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.cardSeven;
      SuperShapeLinearLayout cardSeven = ViewBindings.findChildViewById(rootView, id);
      if (cardSeven == null) {
        break missingId;
      }

      id = R.id.cardSix;
      SuperShapeLinearLayout cardSix = ViewBindings.findChildViewById(rootView, id);
      if (cardSix == null) {
        break missingId;
      }

      id = R.id.cardThree;
      SuperShapeLinearLayout cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.cardTwo;
      SuperShapeLinearLayout cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      // gridView is required in the same way as bottomLayout, even though the binding keeps no
      // field for it.
      id = R.id.gridView;
      GridLayout gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The eight image views come next, in the same name order as the cards.
      id = R.id.imgEight;
      ShapedImageView imgEight = ViewBindings.findChildViewById(rootView, id);
      if (imgEight == null) {
        break missingId;
      }

      id = R.id.imgFive;
      ShapedImageView imgFive = ViewBindings.findChildViewById(rootView, id);
      if (imgFive == null) {
        break missingId;
      }

      id = R.id.imgFour;
      ShapedImageView imgFour = ViewBindings.findChildViewById(rootView, id);
      if (imgFour == null) {
        break missingId;
      }

      id = R.id.imgOne;
      ShapedImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.imgSeven;
      ShapedImageView imgSeven = ViewBindings.findChildViewById(rootView, id);
      if (imgSeven == null) {
        break missingId;
      }

      id = R.id.imgSix;
      ShapedImageView imgSix = ViewBindings.findChildViewById(rootView, id);
      if (imgSix == null) {
        break missingId;
      }

      id = R.id.imgThree;
      ShapedImageView imgThree = ViewBindings.findChildViewById(rootView, id);
      if (imgThree == null) {
        break missingId;
      }

      id = R.id.imgTwo;
      ShapedImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }

      // The language spinner area needs all three of its views: the layout, the spinner and its
      // label.
      id = R.id.languageLayout;
      LinearLayoutCompat languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.languageSpinner;
      MaterialSpinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.languageTV;
      AppCompatTextView languageTV = ViewBindings.findChildViewById(rootView, id);
      if (languageTV == null) {
        break missingId;
      }

      // The letter icons follow, again ordered by name.
      id = R.id.letterEight;
      LetterIconView letterEight = ViewBindings.findChildViewById(rootView, id);
      if (letterEight == null) {
        break missingId;
      }

      id = R.id.letterFive;
      LetterIconView letterFive = ViewBindings.findChildViewById(rootView, id);
      if (letterFive == null) {
        break missingId;
      }

      id = R.id.letterFour;
      LetterIconView letterFour = ViewBindings.findChildViewById(rootView, id);
      if (letterFour == null) {
        break missingId;
      }

      id = R.id.letterOne;
      LetterIconView letterOne = ViewBindings.findChildViewById(rootView, id);
      if (letterOne == null) {
        break missingId;
      }

      id = R.id.letterSeven;
      LetterIconView letterSeven = ViewBindings.findChildViewById(rootView, id);
      if (letterSeven == null) {
        break missingId;
      }

      id = R.id.letterSix;
      LetterIconView letterSix = ViewBindings.findChildViewById(rootView, id);
      if (letterSix == null) {
        break missingId;
      }

      id = R.id.letterThree;
      LetterIconView letterThree = ViewBindings.findChildViewById(rootView, id);
      if (letterThree == null) {
        break missingId;
      }

      id = R.id.letterTwo;
      LetterIconView letterTwo = ViewBindings.findChildViewById(rootView, id);
      if (letterTwo == null) {
        break missingId;
      }

      // The local is named linearLayout, and the constructor stores it in the field mLinearLayout.
      id = R.id.mLinearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The next, previous, search and title views are checked together, still in alphabetical
      // order of id.
      id = R.id.nextBtn;
      SuperShapeTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      SuperShapeTextView prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.searchImg;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.titleTV;
      SuperShapeTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // topCard is checked and passed to the constructor but not kept, like bottomLayout and
      // gridView.
      id = R.id.topCard;
      SuperShapeLinearLayout topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      // The eight text views are the last group checked before the binding is built.
      id = R.id.tvEight;
      TextView tvEight = ViewBindings.findChildViewById(rootView, id);
      if (tvEight == null) {
        break missingId;
      }

      id = R.id.tvFive;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tvFour;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvSeven;
      TextView tvSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvSeven == null) {
        break missingId;
      }

      id = R.id.tvSix;
      TextView tvSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // This is reached only after every lookup has succeeded, so no argument is null. rootView is
      // passed both as root and, through the earlier cast, as rootLayout.
      return new PlaylistBinding((ConstraintLayout) rootView, backImg, rootLayout, bottomLayout,
          cardEight, cardFive, cardFour, cardOne, cardSeven, cardSix, cardThree, cardTwo, gridView,
          imgEight, imgFive,
          imgFour, imgOne, imgSeven, imgSix, imgThree, imgTwo, languageLayout, languageSpinner,
          languageTV, letterEight, letterFive, letterFour, letterOne, letterSeven, letterSix,
          letterThree, letterTwo, linearLayout, nextBtn, prevBtn, searchImg, titleTV, topCard,
          tvEight, tvFive, tvFour, tvOne, tvSeven, tvSix, tvThree, tvTwo);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "info.belnolor.androidlibraries:id/backImg". It throws Resources.NotFoundException if id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never receives a binding with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
