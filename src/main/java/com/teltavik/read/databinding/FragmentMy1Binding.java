/*
 * Gives typed access to the views of a screen layout rooted at a CoordinatorLayout, holding an app
 * bar, two CustomToolBar views, a RecyclerView, a NestedScrollView and many rows of icons and
 * text. bind searches the inflated root for each required id in a fixed order and aborts at the
 * first absent one with a NullPointerException naming it. Only when every lookup succeeds does it
 * cast the root and call the constructor, which keeps the found views in public final fields.
 * getRoot returns the CoordinatorLayout.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.csdn.roundview.CircleImageView;
import com.csdn.roundview.RoundButton;
import com.csdn.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.teltavik.read.ui.widget.CustomToolBar;

public final class FragmentMy1Binding implements ViewBinding {

  /**
   * In a binding built by bind, this is the searched view itself cast to CoordinatorLayout, and it
   * is the object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View bottomView;

  /**
   * Stored from the constructor's vipButton parameter, which bind fills from the button_vip id.
   */
  @NonNull
  public final RoundButton buttonVip;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final ConstraintLayout bottomBgLayout;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final ConstraintLayout signLayout;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final ConstraintLayout userLikeLayout;

  @NonNull
  public final ConstraintLayout vipLayout;

  /**
   * Found under customToolbar. A separate CustomToolBar found under view_toolbar is held in
   * viewToolbar, so the two fields are different views.
   */
  @NonNull
  public final CustomToolBar toolbar;

  /**
   * ivSetting and ivVipBg hold the iv_setting and iv_vip_bg icons, passed in as settingIcon and
   * vipBgIcon.
   */
  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVipBg;

  /**
   * idText comes from the mID id and nameText from mNameTv.
   */
  @NonNull
  public final TextView idText;

  /**
   * mImg is the CircleImageView under the mImg id and mLoginBtn the RoundTextView under mLoginBtn,
   * passed in as avatarImage and loginButton.
   */
  @NonNull
  public final CircleImageView mImg;

  @NonNull
  public final RoundTextView mLoginBtn;

  @NonNull
  public final TextView nameText;

  /**
   * RecyclerView from rv_vip. The binding only finds it, so any adapter or layout manager must be
   * set by the caller.
   */
  @NonNull
  public final RecyclerView vipList;

  /**
   * NestedScrollView found under the scrollView id. Like every field here it is assigned once and
   * final, so binding a new view tree means calling bind again.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView cionText;

  @NonNull
  public final TextView optionsText;

  @NonNull
  public final TextView rechargeText;

  @NonNull
  public final TextView serviceText;

  /**
   * tvTitle, tvVipContent and tvVipTitle are filled from the titleText, vipContentText and
   * vipTitleText parameters, which bind looks up under tv_title, tv_vip_content and tv_vip_title.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipContent;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * Found last in bind, under view_toolbar, so its absence is reported only when every earlier
   * view exists.
   */
  @NonNull
  public final CustomToolBar viewToolbar;

  /**
   * Parameter order must match the call at the end of bind exactly. Many neighbours share a type,
   * as in the runs of TextView, ImageView and View parameters, so a swapped pair compiles and
   * quietly binds the wrong widget. No null checks happen here, because bind guarantees non-null
   * arguments.
   */
  public FragmentMy1Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View bottomView,
      @NonNull RoundButton vipButton, @NonNull ConstraintLayout backgroundLayout,
      @NonNull ConstraintLayout bottomBgLayout, @NonNull ConstraintLayout historyLayout,
      @NonNull ConstraintLayout messageLayout, @NonNull ConstraintLayout optionsLayout,
      @NonNull ConstraintLayout signLayout, @NonNull ConstraintLayout userInfoLayout,
      @NonNull ConstraintLayout userLikeLayout, @NonNull ConstraintLayout vipLayout,
      @NonNull CustomToolBar toolbar, @NonNull ImageView callIcon, @NonNull ImageView cionIcon,
      @NonNull ImageView historyIcon, @NonNull ImageView messageIcon, @NonNull ImageView optionsIcon,
      @NonNull ImageView settingIcon, @NonNull ImageView signIcon, @NonNull ImageView userLikeIcon,
      @NonNull ImageView vipBgIcon, @NonNull View line, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull LinearLayout callLayout, @NonNull TextView idText,
      @NonNull CircleImageView avatarImage, @NonNull RoundTextView loginButton,
      @NonNull TextView nameText, @NonNull RecyclerView vipList,
      @NonNull NestedScrollView scrollView, @NonNull TextView callText,
      @NonNull TextView cionText, @NonNull TextView cionTitleText, @NonNull TextView historyText,
      @NonNull TextView messageText, @NonNull TextView optionsText,
      @NonNull TextView rechargeText, @NonNull TextView serviceText, @NonNull TextView signText,
      @NonNull TextView titleText, @NonNull TextView userLikeText,
      @NonNull TextView vipContentText, @NonNull TextView vipTitleText,
      @NonNull CustomToolBar viewToolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomView = bottomView;
    this.buttonVip = vipButton;
    this.backgroundLayout = backgroundLayout;
    this.bottomBgLayout = bottomBgLayout;
    this.historyLayout = historyLayout;
    this.messageLayout = messageLayout;
    this.optionsLayout = optionsLayout;
    this.signLayout = signLayout;
    this.userInfoLayout = userInfoLayout;
    this.userLikeLayout = userLikeLayout;
    this.vipLayout = vipLayout;
    this.toolbar = toolbar;
    this.ivSetting = settingIcon;
    this.ivVipBg = vipBgIcon;
    this.idText = idText;
    this.mImg = avatarImage;
    this.mLoginBtn = loginButton;
    this.nameText = nameText;
    this.vipList = vipList;
    this.scrollView = scrollView;
    this.cionText = cionText;
    this.optionsText = optionsText;
    this.rechargeText = rechargeText;
    this.serviceText = serviceText;
    this.tvTitle = titleText;
    this.tvVipContent = vipContentText;
    this.tvVipTitle = vipTitleText;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout given as the first constructor argument.
    return rootView;
  }

  @NonNull
  public static FragmentMy1Binding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    // Each check sets id before calling findViewById so the failing id survives the break; keep
    // that pairing when adding a view.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.button_vip;
      RoundButton vipButton = rootView.findViewById(id);
      if (vipButton == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      ConstraintLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.cl_bottom_bg;
      ConstraintLayout bottomBgLayout = rootView.findViewById(id);
      if (bottomBgLayout == null) {
        break missingId;
      }

      id = R.id.cl_history;
      ConstraintLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.cl_message;
      ConstraintLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.cl_options;
      ConstraintLayout optionsLayout = rootView.findViewById(id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.cl_sign;
      ConstraintLayout signLayout = rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.cl_user_like;
      ConstraintLayout userLikeLayout = rootView.findViewById(id);
      if (userLikeLayout == null) {
        break missingId;
      }

      id = R.id.cl_vip;
      ConstraintLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The icons from iv_call through iv_vip_bg, the line views and ll_call are required like
      // every other id, so bind fails if any one of them is missing from the layout.
      id = R.id.iv_call;
      ImageView callIcon = rootView.findViewById(id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.iv_cion;
      ImageView cionIcon = rootView.findViewById(id);
      if (cionIcon == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView historyIcon = rootView.findViewById(id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView messageIcon = rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView optionsIcon = rootView.findViewById(id);
      if (optionsIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView settingIcon = rootView.findViewById(id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView signIcon = rootView.findViewById(id);
      if (signIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_like;
      ImageView userLikeIcon = rootView.findViewById(id);
      if (userLikeIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ImageView vipBgIcon = rootView.findViewById(id);
      if (vipBgIcon == null) {
        break missingId;
      }

      // line through line6 are plain View lookups, so any view type under those ids is accepted.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout callLayout = rootView.findViewById(id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.mID;
      TextView idText = rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      // Lookups of custom classes such as CircleImageView rely on the generic findViewById. If the
      // view under mImg were of another class, the implicit cast would throw ClassCastException
      // rather than return null.
      id = R.id.mImg;
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.mLoginBtn;
      RoundTextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.mNameTv;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.rv_vip;
      RecyclerView vipList = rootView.findViewById(id);
      if (vipList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView callText = rootView.findViewById(id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.tv_cion;
      TextView cionText = rootView.findViewById(id);
      if (cionText == null) {
        break missingId;
      }

      id = R.id.tv_cion_title;
      TextView cionTitleText = rootView.findViewById(id);
      if (cionTitleText == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView historyText = rootView.findViewById(id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_options;
      TextView optionsText = rootView.findViewById(id);
      if (optionsText == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView rechargeText = rootView.findViewById(id);
      if (rechargeText == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView serviceText = rootView.findViewById(id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView signText = rootView.findViewById(id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_user_like;
      TextView userLikeText = rootView.findViewById(id);
      if (userLikeText == null) {
        break missingId;
      }

      id = R.id.tv_vip_content;
      TextView vipContentText = rootView.findViewById(id);
      if (vipContentText == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView vipTitleText = rootView.findViewById(id);
      if (vipTitleText == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      CustomToolBar viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The root is cast to CoordinatorLayout
      // here, after every search, so a root of another type throws ClassCastException only once
      // all required views have been found. Arguments are listed in constructor-parameter order.
      return new FragmentMy1Binding((CoordinatorLayout) rootView, appBarLayout, bottomView,
          vipButton, backgroundLayout, bottomBgLayout, historyLayout, messageLayout,
          optionsLayout, signLayout, userInfoLayout, userLikeLayout, vipLayout, toolbar,
          callIcon, cionIcon, historyIcon, messageIcon, optionsIcon, settingIcon, signIcon,
          userLikeIcon, vipBgIcon, line, line1, line2, line3, line4, line5, line6, callLayout,
          idText, avatarImage, loginButton, nameText, vipList, scrollView, callText, cionText,
          cionTitleText, historyText, messageText, optionsText, rechargeText, serviceText,
          signText, titleText, userLikeText, vipContentText, vipTitleText, viewToolbar);
    }
    // Runs only after a break, with id holding the first absent id. For example, if only
    // tv_recharge is missing, the message ends with a resource name of the form
    // package:id/tv_recharge.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves the caller without a binding instead of one with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
