/*
 * Binds one grid page of eight cards, each made of a card layout, an image, a text and a plain
 * view. inflate builds the grid layout, and bind looks up all 32 child views in card order, from
 * one to eight. bind stores them with the root, which also fills gridView. Every view is required:
 * the first missing id ends the lookups and is thrown as a NullPointerException with its resource
 * name. A root that is not a GridLayout fails the cast. There is no one-argument inflate, so
 * callers pass a parent or null themselves.
 */
package info.belnolor.androidlibraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.kingja.supershapeview.view.SuperShapeLinearLayout;

import info.belnolor.androidlibraries.R;

/**
 * Views of the grid layout, one menu page of FrontActivity; gridView is the root.
 */
public final class GridBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns.
   */
  public final GridLayout root;

  /**
   * The same object as root, because bind passes the root for both.
   */
  public final GridLayout gridView;

  /**
   * cardOne to cardEight are the eight cards in bind's lookup order; each card has img, tv and
   * view fields with the same number word.
   */
  public final SuperShapeLinearLayout cardOne;

  /**
   * Declared as ShapedImageView, so the view with id imgOne must be of that class or bind's
   * assignment fails with a ClassCastException.
   */
  public final ShapedImageView imgOne;

  public final TextView tvOne;

  /**
   * Typed as a plain View, so any widget with id viewOne is accepted.
   */
  public final View viewOne;

  public final SuperShapeLinearLayout cardTwo;

  public final ShapedImageView imgTwo;

  public final TextView tvTwo;

  public final View viewTwo;

  public final SuperShapeLinearLayout cardThree;

  public final ShapedImageView imgThree;

  public final TextView tvThree;

  public final View viewThree;

  public final SuperShapeLinearLayout cardFour;

  public final ShapedImageView imgFour;

  public final TextView tvFour;

  public final View viewFour;

  public final SuperShapeLinearLayout cardFive;

  public final ShapedImageView imgFive;

  public final TextView tvFive;

  public final View viewFive;

  public final SuperShapeLinearLayout cardSix;

  public final ShapedImageView imgSix;

  public final TextView tvSix;

  public final View viewSix;

  public final SuperShapeLinearLayout cardSeven;

  public final ShapedImageView imgSeven;

  public final TextView tvSeven;

  public final View viewSeven;

  public final SuperShapeLinearLayout cardEight;

  public final ShapedImageView imgEight;

  public final TextView tvEight;

  public final View viewEight;

  /**
   * Takes the 34 views in field order. The arguments are stored without checks, so a binding built
   * directly can hold nulls that bind would have rejected.
   */
  public GridBinding(GridLayout root, GridLayout gridView, SuperShapeLinearLayout cardOne,
      ShapedImageView imgOne, TextView tvOne, View viewOne, SuperShapeLinearLayout cardTwo,
      ShapedImageView imgTwo, TextView tvTwo, View viewTwo, SuperShapeLinearLayout cardThree,
      ShapedImageView imgThree, TextView tvThree, View viewThree, SuperShapeLinearLayout cardFour,
      ShapedImageView imgFour, TextView tvFour, View viewFour, SuperShapeLinearLayout cardFive,
      ShapedImageView imgFive, TextView tvFive, View viewFive, SuperShapeLinearLayout cardSix,
      ShapedImageView imgSix, TextView tvSix, View viewSix, SuperShapeLinearLayout cardSeven,
      ShapedImageView imgSeven, TextView tvSeven, View viewSeven, SuperShapeLinearLayout cardEight,
      ShapedImageView imgEight, TextView tvEight, View viewEight) {
    this.root = root;
    this.gridView = gridView;
    this.cardOne = cardOne;
    this.imgOne = imgOne;
    this.tvOne = tvOne;
    this.viewOne = viewOne;
    this.cardTwo = cardTwo;
    this.imgTwo = imgTwo;
    this.tvTwo = tvTwo;
    this.viewTwo = viewTwo;
    this.cardThree = cardThree;
    this.imgThree = imgThree;
    this.tvThree = tvThree;
    this.viewThree = viewThree;
    this.cardFour = cardFour;
    this.imgFour = imgFour;
    this.tvFour = tvFour;
    this.viewFour = viewFour;
    this.cardFive = cardFive;
    this.imgFive = imgFive;
    this.tvFive = tvFive;
    this.viewFive = viewFive;
    this.cardSix = cardSix;
    this.imgSix = imgSix;
    this.tvSix = tvSix;
    this.viewSix = viewSix;
    this.cardSeven = cardSeven;
    this.imgSeven = imgSeven;
    this.tvSeven = tvSeven;
    this.viewSeven = viewSeven;
    this.cardEight = cardEight;
    this.imgEight = imgEight;
    this.tvEight = tvEight;
    this.viewEight = viewEight;
  }

  @Override
  public GridLayout getRoot() {
    return root;
  }

  /**
   * This is the only inflate. parent may be null only when attachToParent is false, because the
   * add below dereferences it.
   */
  public static GridBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the grid itself rather than parent; a non-null
    // parent still supplies its layout params.
    View rootView = inflater.inflate(R.layout.grid, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Looks each view up once; a missing one is reported by its id name.
   */
  public static GridBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor call, with id still set
    // to the id that failed.
    missingId: {
      // Lookups run in field order, card one first, so the id reported is the first missing one in
      // that order. Example: with cardOne and imgOne present but tvOne absent, the error names
      // tvOne.
      id = R.id.cardOne;
      SuperShapeLinearLayout cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.imgOne;
      ShapedImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.viewOne;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // Card two starts here, and the same four lookups repeat for each card after it.
      id = R.id.cardTwo;
      SuperShapeLinearLayout cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.imgTwo;
      ShapedImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.viewTwo;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Card three's lookups; getting here means all eight views of cards one and two were found.
      id = R.id.cardThree;
      SuperShapeLinearLayout cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.imgThree;
      ShapedImageView imgThree = ViewBindings.findChildViewById(rootView, id);
      if (imgThree == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.viewThree;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      // Card four; twelve views have been found by the time this runs.
      id = R.id.cardFour;
      SuperShapeLinearLayout cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.imgFour;
      ShapedImageView imgFour = ViewBindings.findChildViewById(rootView, id);
      if (imgFour == null) {
        break missingId;
      }

      id = R.id.tvFour;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.viewFour;
      View viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      // Card five begins the second half; getting here shows that cards one to four are complete.
      id = R.id.cardFive;
      SuperShapeLinearLayout cardFive = ViewBindings.findChildViewById(rootView, id);
      if (cardFive == null) {
        break missingId;
      }

      id = R.id.imgFive;
      ShapedImageView imgFive = ViewBindings.findChildViewById(rootView, id);
      if (imgFive == null) {
        break missingId;
      }

      id = R.id.tvFive;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.viewFive;
      View viewFive = ViewBindings.findChildViewById(rootView, id);
      if (viewFive == null) {
        break missingId;
      }

      // Card six; each lookup searches the root's descendants but not the root itself.
      id = R.id.cardSix;
      SuperShapeLinearLayout cardSix = ViewBindings.findChildViewById(rootView, id);
      if (cardSix == null) {
        break missingId;
      }

      id = R.id.imgSix;
      ShapedImageView imgSix = ViewBindings.findChildViewById(rootView, id);
      if (imgSix == null) {
        break missingId;
      }

      id = R.id.tvSix;
      TextView tvSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.viewSix;
      View viewSix = ViewBindings.findChildViewById(rootView, id);
      if (viewSix == null) {
        break missingId;
      }

      // Card seven; any earlier null has already left the block, so all 24 earlier views are
      // non-null here.
      id = R.id.cardSeven;
      SuperShapeLinearLayout cardSeven = ViewBindings.findChildViewById(rootView, id);
      if (cardSeven == null) {
        break missingId;
      }

      id = R.id.imgSeven;
      ShapedImageView imgSeven = ViewBindings.findChildViewById(rootView, id);
      if (imgSeven == null) {
        break missingId;
      }

      id = R.id.tvSeven;
      TextView tvSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvSeven == null) {
        break missingId;
      }

      id = R.id.viewSeven;
      View viewSeven = ViewBindings.findChildViewById(rootView, id);
      if (viewSeven == null) {
        break missingId;
      }

      // Card eight is the last card; once viewEight is found, every local is non-null.
      id = R.id.cardEight;
      SuperShapeLinearLayout cardEight = ViewBindings.findChildViewById(rootView, id);
      if (cardEight == null) {
        break missingId;
      }

      id = R.id.imgEight;
      ShapedImageView imgEight = ViewBindings.findChildViewById(rootView, id);
      if (imgEight == null) {
        break missingId;
      }

      id = R.id.tvEight;
      TextView tvEight = ViewBindings.findChildViewById(rootView, id);
      if (tvEight == null) {
        break missingId;
      }

      // The last lookup; if it fails, id is R.id.viewEight when the message is built.
      id = R.id.viewEight;
      View viewEight = ViewBindings.findChildViewById(rootView, id);
      if (viewEight == null) {
        break missingId;
      }

      // rootView is cast twice, filling root and gridView with the same GridLayout. A root of
      // another class throws ClassCastException here, after all 32 lookups have succeeded.
      return new GridBinding((GridLayout) rootView, (GridLayout) rootView, cardOne, imgOne, tvOne,
          viewOne, cardTwo, imgTwo, tvTwo, viewTwo, cardThree, imgThree, tvThree, viewThree,
          cardFour, imgFour, tvFour, viewFour, cardFive, imgFive, tvFive, viewFive, cardSix, imgSix,
          tvSix, viewSix, cardSeven, imgSeven, tvSeven, viewSeven, cardEight, imgEight, tvEight,
          viewEight);
    }
    // Reached only through a break; getResourceName gives the full name of the failed id, made of
    // package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see a missing view the same way as from the
    // other bindings' bind methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
