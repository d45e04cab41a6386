/*
 * Binds the empty-state layout. Only one child, emptyButton, is looked up by id. The root fills
 * two fields, rootView and emptyContainer, which hold the same object, so code may use either.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

/**
 * Holds view_empty, the empty-list view included in activity_author_book.
 */
public final class ViewEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyButton;

  @NonNull
  public final LinearLayout emptyContainer;

  public ViewEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyButton,
      @NonNull LinearLayout emptyContainer) {
    this.rootView = rootView;
    this.emptyButton = emptyButton;
    this.emptyContainer = emptyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    // One lookup means one possible failure: the exception can only name emptyButton.
    int id;
    missingId: {
      id = R.id.emptyButton;
      TextView emptyButton = rootView.findViewById(id);
      if (emptyButton == null) {
        break missingId;
      }

      // The root itself is emptyContainer: an include's id replaces the root's own id.
      return new ViewEmptyBinding((LinearLayout) rootView, emptyButton, (LinearLayout) rootView);
    }
    // The root is never looked up by id here, so a missing emptyContainer id cannot cause this
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
