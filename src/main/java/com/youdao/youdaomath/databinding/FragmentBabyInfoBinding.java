/*
 * Holds the inflated fragment_baby_info layout together with typed references to its three image
 * views and its three SettingItemView rows, so callers can reach them without repeated id lookups.
 * Both inflate overloads build the view tree and pass its root to bind. bind resolves each child
 * by id and creates an instance only when all six are found. Every reference is final and set
 * once, so one instance stays tied to one view tree, and inflating again gives a new tree and a
 * new binding.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.ui.setting.SettingItemView;

public final class FragmentBabyInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot; bind casts the given root to
   * ConstraintLayout, so a root of another type fails with a ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgHead;

  @NonNull
  public final ImageView ivHeadPhoto;

  @NonNull
  public final ImageView ivHeadPortrait;

  @NonNull
  public final SettingItemView svBirthday;

  @NonNull
  public final SettingItemView svGender;

  @NonNull
  public final SettingItemView svNickName;

  private FragmentBabyInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBgHead,
      @NonNull ImageView ivHeadPhoto, @NonNull ImageView ivHeadPortrait,
      @NonNull SettingItemView svBirthday, @NonNull SettingItemView svGender,
      @NonNull SettingItemView svNickName) {
    this.rootView = rootView;
    this.ivBgHead = ivBgHead;
    this.ivHeadPhoto = ivHeadPhoto;
    this.ivHeadPortrait = ivHeadPortrait;
    this.svBirthday = svBirthday;
    this.svGender = svGender;
    this.svNickName = svNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBabyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBabyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build layout params that suit the
    // parent without adding the view; the add happens below, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_baby_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBabyInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run in field order and the first null breaks out, so later ids are never searched;
    // for example, if sv_gender is absent, id still holds R.id.sv_gender at the break and the
    // exception names that view.
    missingId: {
      id = R.id.iv_bg_head;
      ImageView ivBgHead = ViewBindings.findChildViewById(rootView, id);
      if (ivBgHead == null) {
        break missingId;
      }

      id = R.id.iv_head_photo;
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.iv_head_portrait;
      ImageView ivHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.sv_birthday;
      SettingItemView svBirthday = ViewBindings.findChildViewById(rootView, id);
      if (svBirthday == null) {
        break missingId;
      }

      id = R.id.sv_gender;
      SettingItemView svGender = ViewBindings.findChildViewById(rootView, id);
      if (svGender == null) {
        break missingId;
      }

      id = R.id.sv_nick_name;
      SettingItemView svNickName = ViewBindings.findChildViewById(rootView, id);
      if (svNickName == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null, which is why every field can be
      // marked NonNull.
      return new FragmentBabyInfoBinding((ConstraintLayout) rootView, ivBgHead, ivHeadPhoto,
          ivHeadPortrait, svBirthday, svGender, svNickName);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
