/*
 * Gives typed access to the reading menu layout view_read_menu. inflate creates the tree and
 * passes it to bind, which resolves each required child by id in a fixed order and then hands them
 * all to the constructor. A missing id stops the search and throws a NullPointerException that
 * names that id. Callers work through the final fields, which are set once and never change.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.csdn.roundview.RoundTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teltavik.read.ui.widget.ATESeekBar;
import com.teltavik.read.ui.widget.InsetsNavigationLayout;

import org.litepal.R;

/**
 * Each field is final and is assigned once in the constructor, from views that bind has already
 * checked for null. So after a successful bind none of them is null.
 */
public final class ViewReadMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * add and back are typed ConstraintLayout, so the views under those ids must be
   * ConstraintLayouts or subclasses of it.
   */
  @NonNull
  public final ConstraintLayout add;

  @NonNull
  public final ConstraintLayout back;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final ImageView bottomMenuLineTop;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FloatingActionButton fabSearch;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivCatalog, ivFont, ivNight and ivSetting are typed AppCompatImageView, while the other iv
   * fields are plain ImageView. Only these four need that class in the layout.
   */
  @NonNull
  public final AppCompatImageView ivCatalog;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final AppCompatImageView ivFont;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final AppCompatImageView ivNight;

  @NonNull
  public final ImageView ivReadAloud;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final ImageView line;

  /**
   * line10, top and vwMenuBg are typed as plain View, so any view class is accepted under their
   * ids.
   */
  @NonNull
  public final View line10;

  /**
   * llBottomBg is the only field typed InsetsNavigationLayout, so the view under ll_bottom_bg must
   * be that class or a subclass of it.
   */
  @NonNull
  public final InsetsNavigationLayout llBottomBg;

  @NonNull
  public final LinearLayout llCatalog;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llNight;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final ATESeekBar seekReadPage;

  @NonNull
  public final TextView title;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNight;

  /**
   * tvPage is a RoundTextView, unlike the other tv fields, which are plain TextView.
   */
  @NonNull
  public final RoundTextView tvPage;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final View vwMenuBg;

  // ivAdd and llFloatingButton are required views but are not kept in fields.
  public ViewReadMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout add,
      @NonNull ConstraintLayout back, @NonNull LinearLayout bottomMenu,
      @NonNull ImageView bottomMenuLineTop, @NonNull ConstraintLayout clTitle,
      @NonNull FloatingActionButton fabSearch, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivCatalog, @NonNull ImageView ivComment,
      @NonNull AppCompatImageView ivFont, @NonNull ImageView ivHome,
      @NonNull AppCompatImageView ivNight, @NonNull ImageView ivReadAloud,
      @NonNull AppCompatImageView ivSetting, @NonNull ImageView line, @NonNull View line10,
      @NonNull InsetsNavigationLayout llBottomBg, @NonNull LinearLayout llCatalog,
      @NonNull LinearLayout llFloatingButton, @NonNull LinearLayout llFont,
      @NonNull LinearLayout llNight, @NonNull LinearLayout llSetting,
      @NonNull ATESeekBar seekReadPage, @NonNull TextView title,
      @NonNull View top, @NonNull TextView tvCatalog, @NonNull TextView tvChapterName,
      @NonNull TextView tvFont, @NonNull TextView tvNext, @NonNull TextView tvNight,
      @NonNull RoundTextView tvPage, @NonNull TextView tvPre, @NonNull TextView tvSetting,
      @NonNull View vwMenuBg) {
    // Arguments are stored as given, with no null check here. The @NonNull annotations are not
    // enforced at runtime, so any caller other than bind must pass real views.
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.bottomMenu = bottomMenu;
    this.bottomMenuLineTop = bottomMenuLineTop;
    this.clTitle = clTitle;
    this.fabSearch = fabSearch;
    this.ivBack = ivBack;
    this.ivCatalog = ivCatalog;
    this.ivComment = ivComment;
    this.ivFont = ivFont;
    this.ivHome = ivHome;
    this.ivNight = ivNight;
    this.ivReadAloud = ivReadAloud;
    this.ivSetting = ivSetting;
    this.line = line;
    this.line10 = line10;
    this.llBottomBg = llBottomBg;
    this.llCatalog = llCatalog;
    this.llFont = llFont;
    this.llNight = llNight;
    this.llSetting = llSetting;
    this.seekReadPage = seekReadPage;
    this.title = title;
    this.top = top;
    this.tvCatalog = tvCatalog;
    this.tvChapterName = tvChapterName;
    this.tvFont = tvFont;
    this.tvNext = tvNext;
    this.tvNight = tvNight;
    this.tvPage = tvPage;
    this.tvPre = tvPre;
    this.tvSetting = tvSetting;
    this.vwMenuBg = vwMenuBg;
  }

  /**
   * Returns the same view that bind received, which is the layout's top-level element.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent for layout params and never attaches the
    // root itself.
    View root = inflater.inflate(com.app.reader.ppxs.R.layout.view_read_menu, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException before any
    // binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadMenuBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value survives the break and can
    // be turned into a name after the block.
    int id;
    missingId: {
      // Only the first missing view is reported. If both iv_back and tv_pre are absent, the
      // message names iv_back, and tv_pre is never searched.
      id = R.id.add;
      // findViewById is generic, so this assignment casts the found view to ConstraintLayout. A
      // view of another class under this id throws ClassCastException instead of returning null.
      ConstraintLayout add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.back;
      ConstraintLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // findViewById searches rootView and all of its descendants, so a view nested at any depth
      // is found. If two views share an id, the first one met in the tree is bound.
      id = com.app.reader.ppxs.R.id.bottom_menu;
      LinearLayout bottomMenu = rootView.findViewById(id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.bottom_menu_linetop;
      ImageView bottomMenuLineTop = rootView.findViewById(id);
      if (bottomMenuLineTop == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.fabSearch;
      FloatingActionButton fabSearch = rootView.findViewById(id);
      if (fabSearch == null) {
        break missingId;
      }

      // If iv_add is the only missing view, bind breaks here after the six earlier views were
      // found, and the exception names iv_add.
      id = com.app.reader.ppxs.R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.iv_catalog;
      AppCompatImageView ivCatalog = rootView.findViewById(id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.iv_font;
      AppCompatImageView ivFont = rootView.findViewById(id);
      if (ivFont == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.iv_home;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.iv_night;
      AppCompatImageView ivNight = rootView.findViewById(id);
      if (ivNight == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.iv_read_aloud;
      ImageView ivReadAloud = rootView.findViewById(id);
      if (ivReadAloud == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.iv_setting;
      AppCompatImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.line;
      ImageView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.line10;
      View line10 = rootView.findViewById(id);
      if (line10 == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.ll_bottom_bg;
      InsetsNavigationLayout llBottomBg = rootView.findViewById(id);
      if (llBottomBg == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.ll_catalog;
      LinearLayout llCatalog = rootView.findViewById(id);
      if (llCatalog == null) {
        break missingId;
      }

      // ll_floating_button is null-checked like the rest, so its absence also aborts binding at
      // this point.
      id = com.app.reader.ppxs.R.id.ll_floating_button;
      LinearLayout llFloatingButton = rootView.findViewById(id);
      if (llFloatingButton == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.ll_font;
      LinearLayout llFont = rootView.findViewById(id);
      if (llFont == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.ll_night;
      LinearLayout llNight = rootView.findViewById(id);
      if (llNight == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      // seek_read_page must resolve to an ATESeekBar. A view of any other class under that id
      // fails the implicit cast on this line.
      id = com.app.reader.ppxs.R.id.seek_read_page;
      ATESeekBar seekReadPage = rootView.findViewById(id);
      if (seekReadPage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.tv_catalog;
      TextView tvCatalog = rootView.findViewById(id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.tv_font;
      TextView tvFont = rootView.findViewById(id);
      if (tvFont == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.tv_night;
      TextView tvNight = rootView.findViewById(id);
      if (tvNight == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.tv_page;
      // The view under tv_page must be a RoundTextView for this assignment to succeed.
      RoundTextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.tv_pre;
      TextView tvPre = rootView.findViewById(id);
      if (tvPre == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.vw_menu_bg;
      View vwMenuBg = rootView.findViewById(id);
      if (vwMenuBg == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout. Calling bind on any
      // other view type throws ClassCastException here, and only after every lookup has succeeded.
      return new ViewReadMenuBinding((ConstraintLayout) rootView, add, back, bottomMenu,
          bottomMenuLineTop, clTitle, fabSearch, ivAdd, ivBack, ivCatalog, ivComment, ivFont,
          ivHome, ivNight, ivReadAloud, ivSetting, line, line10, llBottomBg, llCatalog,
          llFloatingButton, llFont, llNight, llSetting, seekReadPage, title, top, tvCatalog,
          tvChapterName, tvFont, tvNext, tvNight, tvPage, tvPre, tvSetting, vwMenuBg);
    }
    // getResourceName turns the stored id into its full package:type/entry name. For example, a
    // missing tv_page gives a message ending in id/tv_page. An id with no resource entry makes
    // this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
