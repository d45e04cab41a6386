/*
 * Wraps a ConstraintLayout as a ViewBinding; getRoot returns the rootView field, which is null
 * until assigned.
 */
package com.teltavik.read.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemMyMessageBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull public ConstraintLayout getRoot() {
    return rootView;
  }
}
