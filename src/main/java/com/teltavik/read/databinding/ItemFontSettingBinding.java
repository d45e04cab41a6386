/*
 * Binds the item_font_setting layout to typed fields. inflate creates the row's view tree and
 * passes it to bind, which finds the check image, the line view, the ProgressButton and the two
 * text views by id. The binding then gives direct access to them, and a missing id aborts with a
 * NullPointerException that names it.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.read.font.ProgressButton;

public final class ItemFontSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressButton proBt;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvName;

  public ItemFontSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull View line, @NonNull ProgressButton proBt, @NonNull TextView tvFileSize,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.line = line;
    this.proBt = proBt;
    this.tvFileSize = tvFileSize;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, because attaching happens in the next step.
    // With a null parent and attachToParent true, that step fails at addView.
    View root = inflater.inflate(R.layout.item_font_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontSettingBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the code breaks out with id still holding that view's id, so the
    // views after it are never searched.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pro_bt;
      // The generic findViewById result is cast to ProgressButton on assignment, so a view of
      // another class under pro_bt throws ClassCastException here rather than yielding null.
      ProgressButton proBt = rootView.findViewById(id);
      if (proBt == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top-level element must be one.
      return new ItemFontSettingBinding((ConstraintLayout) rootView, ivCheck, line, proBt,
          tvFileSize, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
