/*
 * Wraps the settings screen layout: four text entries, a content frame, a board container and an
 * included common background layout, which is exposed as its own binding object instead of a raw
 * view. The inflate overloads inflate activity_setting and pass the root to bind. bind resolves
 * all seven children in field order and throws on the first one it cannot find, so every public
 * field is non-null once constructed.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.ui.databinding.MathUiCommonBgWithBackBinding;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final TextView babyInfo;

  @NonNull
  public final FrameLayout clContent;

  @NonNull
  public final TextView countManagement;

  @NonNull
  public final LinearLayout llBoard;

  /**
   * Holds the binding of the included layout, so its inner views are reached through this object.
   */
  @NonNull
  public final MathUiCommonBgWithBackBinding settingBg;

  @NonNull
  public final TextView systemSetting;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutUs,
      @NonNull TextView babyInfo, @NonNull FrameLayout clContent, @NonNull TextView countManagement,
      @NonNull LinearLayout llBoard, @NonNull MathUiCommonBgWithBackBinding settingBg,
      @NonNull TextView systemSetting) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.babyInfo = babyInfo;
    this.clContent = clContent;
    this.countManagement = countManagement;
    this.llBoard = llBoard;
    this.settingBg = settingBg;
    this.systemSetting = systemSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; the view is added below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so breaking out names the first missing view; a
    // missing count_management is reported after about_us, baby_info and cl_content were found.
    missingId: {
      id = R.id.about_us;
      TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.baby_info;
      TextView babyInfo = ViewBindings.findChildViewById(rootView, id);
      if (babyInfo == null) {
        break missingId;
      }

      id = R.id.cl_content;
      FrameLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.count_management;
      TextView countManagement = ViewBindings.findChildViewById(rootView, id);
      if (countManagement == null) {
        break missingId;
      }

      id = R.id.ll_board;
      LinearLayout llBoard = ViewBindings.findChildViewById(rootView, id);
      if (llBoard == null) {
        break missingId;
      }

      id = R.id.setting_bg;
      View settingBg = ViewBindings.findChildViewById(rootView, id);
      if (settingBg == null) {
        break missingId;
      }
      // The included view is handed to its own binding class, so its inner views are resolved
      // there; this happens before system_setting is searched.
      MathUiCommonBgWithBackBinding binding_settingBg = MathUiCommonBgWithBackBinding.bind(settingBg);

      id = R.id.system_setting;
      TextView systemSetting = ViewBindings.findChildViewById(rootView, id);
      if (systemSetting == null) {
        break missingId;
      }

      return new ActivitySettingBinding((ConstraintLayout) rootView, aboutUs, babyInfo, clContent,
          countManagement, llBoard, binding_settingBg, systemSetting);
    }
    // Reached only through a break, that is, when one required lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
