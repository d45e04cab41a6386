/*
 * Ties the announcement screen's layout to typed fields. inflate builds the layout without a
 * parent, and bind looks up the RecyclerView and the toolbar by id, failing with the missing id's
 * name if one is absent.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.widget.CustomToolBar;

/**
 * Holds the views of the announcement list screen.
 */
public final class ActivityAnnouncementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRvComment;

  @NonNull
  public final CustomToolBar mTopBar;

  public ActivityAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRvComment, @NonNull CustomToolBar mTopBar) {
    this.rootView = rootView;
    this.mRvComment = mRvComment;
    this.mTopBar = mTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not applied; the caller attaches the view,
    // for example through setContentView.
    View root = inflater.inflate(R.layout.activity_announcement, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: a failed lookup breaks out with id still holding that view's id, so the
    // error can name it.
    missingId: {
      id = R.id.mRvComment;
      RecyclerView mRvComment = rootView.findViewById(id);
      if (mRvComment == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      CustomToolBar mTopBar = rootView.findViewById(id);
      if (mTopBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new ActivityAnnouncementBinding((LinearLayout) rootView, mRvComment, mTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
