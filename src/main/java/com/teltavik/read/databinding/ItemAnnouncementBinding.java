/*
 * Binds a list-item layout rooted at a ConstraintLayout to typed fields for a CircleImageView, a
 * RoundTextView and three TextViews. bind looks up each required id under the given root and stops
 * at the first missing one with a NullPointerException naming it. Otherwise it builds the binding,
 * whose getRoot returns that root.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.csdn.roundview.CircleImageView;
import com.csdn.roundview.RoundTextView;

public final class ItemAnnouncementBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView iconImage;

  @NonNull
  public final RoundTextView contentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * bind passes the cast root both as rootView and as root. The parameter order must match that
   * call, since neighbouring TextView parameters would still compile if swapped.
   */
  public ItemAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView iconImage, @NonNull ConstraintLayout root, @NonNull View line,
      @NonNull RoundTextView contentText, @NonNull TextView nameText, @NonNull TextView timeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentText = contentText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_icon;
      CircleImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast comes after the iv_icon check, so a missing iv_icon is reported first. A root
      // that is not a ConstraintLayout then throws ClassCastException before the later ids are
      // searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RoundTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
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

      return new ItemAnnouncementBinding(root, iconImage, root, line,
          contentText, nameText, timeText, titleText);
    }
    // id still holds the failing lookup's id, for example R.id.tv_time when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
