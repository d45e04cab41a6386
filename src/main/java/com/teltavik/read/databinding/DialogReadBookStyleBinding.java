/*
 * Gives typed access to the views of an already inflated reading-style dialog layout. The static
 * bind method looks up each required id under the given root in a fixed order. It builds the
 * binding only once every lookup has returned a view; the first id that cannot be found stops the
 * search and is reported in a NullPointerException. The constructor copies a subset of its
 * arguments into public final fields, and getRoot returns the layout passed first.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.widget.ATESeekBar;

public final class DialogReadBookStyleBinding implements ViewBinding {

  /**
   * This is the searched root, and bind also passes it as container, so rootView and container
   * refer to the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final ATESeekBar lightSeekBar;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout seekLayout;

  @NonNull
  public final TextView textSizeValue;

  @NonNull
  public final ImageView textSizeAdd;

  @NonNull
  public final ImageView textSizeDec;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView pageList;

  @NonNull
  public final RecyclerView spaceList;

  @NonNull
  public final RecyclerView styleList;

  @NonNull
  public final ImageView fontSetIcon;

  /**
   * Parameters follow the order in which bind passes them, and several share a type, so a swapped
   * pair still compiles and binds the wrong view. No null checks happen here, because bind checks
   * every lookup before calling.
   */
  public DialogReadBookStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundLayout, @NonNull ATESeekBar lightSeekBar,
      @NonNull View lineTop, @NonNull LinearLayout seekLayout, @NonNull TextView textSizeValue,
      @NonNull ImageView textSizeAdd, @NonNull ImageView textSizeDec,
      @NonNull ConstraintLayout container, @NonNull RecyclerView pageList,
      @NonNull RecyclerView spaceList, @NonNull RecyclerView styleList,
      @NonNull ImageView fontSetIcon, @NonNull TextView hpbText, @NonNull TextView pageAnimText,
      @NonNull TextView spaceText, @NonNull TextView styleText, @NonNull TextView textSizeTitle) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.lightSeekBar = lightSeekBar;
    this.lineTop = lineTop;
    this.seekLayout = seekLayout;
    this.textSizeValue = textSizeValue;
    this.textSizeAdd = textSizeAdd;
    this.textSizeDec = textSizeDec;
    this.container = container;
    this.pageList = pageList;
    this.spaceList = spaceList;
    this.styleList = styleList;
    this.fontSetIcon = fontSetIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadBookStyleBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.hpb_light;
      ATESeekBar lightSeekBar = rootView.findViewById(id);
      if (lightSeekBar == null) {
        break missingId;
      }

      id = R.id.linetop;
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.llseek;
      LinearLayout seekLayout = rootView.findViewById(id);
      if (seekLayout == null) {
        break missingId;
      }

      id = R.id.nbTextSize;
      TextView textSizeValue = rootView.findViewById(id);
      if (textSizeValue == null) {
        break missingId;
      }

      id = R.id.nbTextSizeAdd;
      ImageView textSizeAdd = rootView.findViewById(id);
      if (textSizeAdd == null) {
        break missingId;
      }

      id = R.id.nbTextSizeDec;
      ImageView textSizeDec = rootView.findViewById(id);
      if (textSizeDec == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so a root of another layout type throws
      // ClassCastException. Because the cast sits after the textSizeDec check, a missing earlier
      // view is reported first as a NullPointerException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rv_page;
      RecyclerView pageList = rootView.findViewById(id);
      if (pageList == null) {
        break missingId;
      }

      id = R.id.rv_space;
      RecyclerView spaceList = rootView.findViewById(id);
      if (spaceList == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView styleList = rootView.findViewById(id);
      if (styleList == null) {
        break missingId;
      }

      id = R.id.tvFontSet;
      ImageView fontSetIcon = rootView.findViewById(id);
      if (fontSetIcon == null) {
        break missingId;
      }

      id = R.id.tv_hpb;
      TextView hpbText = rootView.findViewById(id);
      if (hpbText == null) {
        break missingId;
      }

      id = R.id.tv_page_anim;
      TextView pageAnimText = rootView.findViewById(id);
      if (pageAnimText == null) {
        break missingId;
      }

      id = R.id.tv_space;
      TextView spaceText = rootView.findViewById(id);
      if (spaceText == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView styleText = rootView.findViewById(id);
      if (styleText == null) {
        break missingId;
      }

      id = R.id.tv_text_size;
      TextView textSizeTitle = rootView.findViewById(id);
      if (textSizeTitle == null) {
        break missingId;
      }

      // container appears twice: once as the root stored in rootView and once for the container
      // field.
      return new DialogReadBookStyleBinding(container, backgroundLayout,
          lightSeekBar, lineTop, seekLayout, textSizeValue, textSizeAdd, textSizeDec, container,
          pageList, spaceList, styleList, fontSetIcon, hpbText, pageAnimText, spaceText, styleText,
          textSizeTitle);
    }
    // This is reached only by a break. For example, if cl_bg through nbTextSizeDec and rv_page
    // exist but rv_space does not, id equals R.id.rv_space here, and getResourceName yields a name
    // of the form package:id/rv_space for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
