/*
 * Binds one row of item_book_rank. The root is a LinearLayout with two images (cover and top) and
 * four texts (category, data info, name, rank). inflate builds the row, optionally adds it to the
 * parent, then hands the root to bind. bind resolves the six children in a fixed order and throws
 * on the first missing id. A recycler adapter would normally call inflate with attachToParent
 * false, since the RecyclerView adds rows itself.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

/**
 * Holds the views of one rank list row.
 */
public final class ItemBookRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDataInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  public ItemBookRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivTop, @NonNull TextView tvCategory, @NonNull TextView tvDataInfo,
      @NonNull TextView tvName, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivTop = ivTop;
    this.tvCategory = tvCategory;
    this.tvDataInfo = tvDataInfo;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are turned into params of the parent's
    // type, but attach is always false here. Whether the row joins the parent is decided only by
    // the next lines.
    View root = inflater.inflate(R.layout.item_book_rank, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups behave the same whether or not the row was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ItemBookRankBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it names the first missing view. The order is
    // iv_cover, iv_top, tv_category, tv_data_info, tv_name, tv_rank.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_data_info;
      TextView tvDataInfo = rootView.findViewById(id);
      if (tvDataInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so an item layout with a different top element fails
      // here with ClassCastException.
      return new ItemBookRankBinding((LinearLayout) rootView, ivCover, ivTop, tvCategory,
          tvDataInfo, tvName, tvRank);
    }
    // Reached only through a break, so the name always belongs to one of the six ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
