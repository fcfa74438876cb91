/*
 * Holds direct references to the lesson layout's views so callers skip repeated lookups. Both
 * inflate forms build the tree from R.layout.lesson and pass it to bind, which finds each required
 * child by id. bind either builds the holder or throws, naming the first id it could not find.
 * root and bg receive the same cast of the top view, so getRoot and bg are one object.
 */
package info.belnolor.androidlibraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bitvale.lightprogress.LightProgress;
import com.google.android.gms.ads.AdView;

import markdown.MarkdownView;

import info.belnolor.androidlibraries.R;

/**
 * Views of the lesson layout (LessonActivity); bg is the root.
 */
public final class LessonBinding implements ViewBinding {
  public final LinearLayout root;

  public final LinearLayout bg;

  public final ImageView menuImg;

  public final TextView headerTV;

  public final LightProgress light;

  public final MarkdownView markdownView;

  public final LinearLayout bottomLayout;

  public final AdView adView;

  public final TextView moreBtn;

  public LessonBinding(LinearLayout root, LinearLayout bg, ImageView menuImg, TextView headerTV,
      LightProgress light, MarkdownView markdownView, LinearLayout bottomLayout, AdView adView,
      TextView moreBtn) {
    this.root = root;
    this.bg = bg;
    this.menuImg = menuImg;
    this.headerTV = headerTV;
    this.light = light;
    this.markdownView = markdownView;
    this.bottomLayout = bottomLayout;
    this.adView = adView;
    this.moreBtn = moreBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * For a screen's own layout: with no parent, the root gets no LayoutParams from a container and
   * is never attached here.
   */
  public static LessonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LessonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can give the root LayoutParams
    // suited to it. Attachment happens just below, so parent must be non-null whenever
    // attachToParent is true.
    View rootView = inflater.inflate(R.layout.lesson, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Looks each view up once; a missing one is reported by its id name.
   */
  public static LessonBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed. The lookup order therefore decides which id is reported: a tree lacking both light
    // and adView reports light.
    missingId: {
      id = R.id.menuImg;
      ImageView menuImg = ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.headerTV;
      TextView headerTV = ViewBindings.findChildViewById(rootView, id);
      if (headerTV == null) {
        break missingId;
      }

      id = R.id.light;
      LightProgress light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.markdownView;
      MarkdownView markdownView = ViewBindings.findChildViewById(rootView, id);
      if (markdownView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      TextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout once for root and again for bg; a tree whose top view is
      // another type throws ClassCastException here.
      return new LessonBinding((LinearLayout) rootView, (LinearLayout) rootView, menuImg, headerTV,
          light, markdownView, bottomLayout, adView, moreBtn);
    }
    // getResourceName gives the full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
