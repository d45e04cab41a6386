/*
 * Typed access to a dialog layout whose root is a LinearLayout. Callers inflate the layout
 * themselves; bind then checks five children in order (cl_bg, iv_bottom, recyclerView, tvTitle,
 * vOutside). The first missing one ends the lookup with a NullPointerException that names its
 * resource. When all five exist, they are stored in final fields with the cast root.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

/**
 * Holds the views of the font setting dialog.
 */
public final class DialogFontSetingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the cl_bg element must be a LinearLayout or the lookup fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clBg;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget carrying the vOutside id satisfies the lookup.
   */
  @NonNull
  public final View vOutside;

  public DialogFontSetingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clBg,
      @NonNull ImageView ivBottom, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle,
      @NonNull View vOutside) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.ivBottom = ivBottom;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.vOutside = vOutside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFontSetingBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on break, it still holds the id that came back null.
    int id;
    missingId: {
      id = R.id.cl_bg;
      LinearLayout clBg = rootView.findViewById(id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vOutside;
      View vOutside = rootView.findViewById(id);
      if (vOutside == null) {
        break missingId;
      }

      // The cast root is a separate object from clBg, even though both are LinearLayouts; clBg is
      // a child found by id.
      return new DialogFontSetingBinding((LinearLayout) rootView, clBg, ivBottom, recyclerView,
          tvTitle, vOutside);
    }
    // This line is reached only through a break, so id is never left unassigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
