/*
 * Maps an already inflated view tree onto typed fields. This file has no inflate, so callers
 * inflate the layout themselves and pass its root to bind. bind looks up five children in a fixed
 * order and fails on the first one that is missing. A binding is only built when all five are
 * found and the root is a LinearLayout.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.csdn.roundview.CircleImageView;

/**
 * Holds the views of one type-2 announcement row, filled in by bind.
 */
public final class DetailCommentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final CircleImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  public DetailCommentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull CircleImageView iconImage, @NonNull TextView nameText, @NonNull TextView timeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_content, iv_icon, tv_name, tv_time, tv_title. When several are
    // missing, the exception names only the earliest in that order.
    missingId: {
      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // findViewById is generic, so an iv_icon view of another type is not caught here; it fails
      // with ClassCastException at this assignment.
      CircleImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the row layout's top element itself must be a
      // LinearLayout.
      return new DetailCommentItemBinding((LinearLayout) rootView, contentText, iconImage, nameText,
          timeText, titleText);
    }
    // getResourceName returns the full "package:type/entry" form, so the message shows which
    // package's id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
