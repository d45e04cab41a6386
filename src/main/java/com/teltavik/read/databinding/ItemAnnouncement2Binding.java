/*
 * Holds a mutable ConstraintLayout reference that getRoot returns; it stays null until something
 * assigns it.
 */
package com.teltavik.read.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemAnnouncement2Binding implements ViewBinding {

  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
