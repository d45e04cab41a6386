/*
 * Typed access to a fragment layout whose LinearLayout root holds a back ImageView, a TabLayout, a
 * ViewPager and a LinearLayout with id xx. Callers inflate the layout and pass the root to bind,
 * which looks these up in that order. The first missing view stops the lookup with a
 * NullPointerException naming its resource.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.reader.ppxs.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the category fragment.
 */
public final class FragmentTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * The TabLayout and the ViewPager are only held here; nothing in this class links the tabs to
   * the pager.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout xx;

  public FragmentTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TabLayout tab, @NonNull ViewPager viewPager, @NonNull LinearLayout xx) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tab = tab;
    this.viewPager = viewPager;
    this.xx = xx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the constructor, so a partially bound object is never returned.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.xx;
      LinearLayout xx = rootView.findViewById(id);
      if (xx == null) {
        break missingId;
      }

      // The cast root must be a LinearLayout even if all four children exist.
      return new FragmentTypeBinding((LinearLayout) rootView, btnBack, tab, viewPager, xx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
