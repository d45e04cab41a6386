/*
 * Holds typed references to the views of the item_authorbook layout. inflate builds the view tree
 * and hands it to bind, which looks up the cover image and the two text views by id. bind then
 * returns a binding over them, or throws naming the first id it could not find.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.csdn.roundview.RoundImageView;

public final class ItemAuthorbookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDescription;

  public ItemAuthorbookBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView ivBookIcon,
      @NonNull TextView bookName, @NonNull TextView bookDescription) {
    this.rootView = rootView;
    this.ivCover = ivBookIcon;
    this.tvName = bookName;
    this.tvDescription = bookDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout params without
    // attaching it. The addView below does the attaching, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_authorbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorbookBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so breaking out of this block leaves id on the first
    // missing view. For example, if iv_book_icon is present but mBookNameTv is absent, the message
    // names mBookNameTv.
    missingId: {
      id = R.id.iv_book_icon;
      RoundImageView ivBookIcon = rootView.findViewById(id);
      if (ivBookIcon == null) {
        break missingId;
      }

      id = R.id.mBookNameTv;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.tv_book_description;
      TextView bookDescription = rootView.findViewById(id);
      if (bookDescription == null) {
        break missingId;
      }

      return new ItemAuthorbookBinding((ConstraintLayout) rootView, ivBookIcon, bookName,
          bookDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
