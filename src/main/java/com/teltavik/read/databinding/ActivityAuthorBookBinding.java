/*
 * Binds the author book list screen: an included empty view, a SmartRefreshLayout, the book
 * RecyclerView and the toolbar. inflate builds the layout with no parent. bind finds each view by
 * id in field order and stops at the first one missing, naming it in a NullPointerException.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltavik.read.ui.widget.CustomToolBar;

/**
 * Holds the views of the author's book list screen.
 */
public final class ActivityAuthorBookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The empty state is an included layout, so it is held as its own ViewEmptyBinding rather than
   * as a View.
   */
  @NonNull
  public final ViewEmptyBinding emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBooks;

  @NonNull
  public final CustomToolBar titleBar;

  public ActivityAuthorBookBinding(@NonNull LinearLayout rootView,
      @NonNull ViewEmptyBinding emptyLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvBooks, @NonNull CustomToolBar titleBar) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.rvBooks = rvBooks;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorBookBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_author_book, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorBookBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view not found, for example
    // R.id.rvBooks when the list is missing.
    missingId: {
      id = R.id.emptyLayout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The include's root is found by its id, and its inner views are bound from there.
      ViewEmptyBinding binding_emptyLayout = ViewEmptyBinding.bind(emptyLayout);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvBooks;
      RecyclerView rvBooks = rootView.findViewById(id);
      if (rvBooks == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomToolBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityAuthorBookBinding((LinearLayout) rootView, binding_emptyLayout,
          refreshLayout, rvBooks, titleBar);
    }
    // getResourceName gives the id in its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
