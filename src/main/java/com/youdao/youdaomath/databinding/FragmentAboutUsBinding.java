/*
 * Finds and holds the views of the about-us layout: thirteen required children under a
 * ConstraintLayout root, most of them SettingItemView rows plus two plain mask views. inflate
 * always inflates without attaching, adds the root itself when asked, and then hands off to bind.
 * bind looks up each child by id in a fixed order and either builds the binding or throws on the
 * first missing child. The binding keeps no state beyond these final references, so it is created
 * once per inflated view and read freely afterwards.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.ui.setting.SettingItemView;

public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView settingTuringDev;

  @NonNull
  public final View svBottomMask;

  @NonNull
  public final SettingItemView svHarmful;

  @NonNull
  public final SettingItemView svSettingAboutYoudaoMath;

  @NonNull
  public final SettingItemView svSettingAppIcpCode;

  @NonNull
  public final SettingItemView svSettingChildPrivacyPolicy;

  @NonNull
  public final SettingItemView svSettingClearCache;

  @NonNull
  public final SettingItemView svSettingFeedback;

  @NonNull
  public final SettingItemView svSettingPersonalInformation;

  @NonNull
  public final SettingItemView svSettingPrivacyPolicy;

  @NonNull
  public final SettingItemView svSettingServiceTerms;

  @NonNull
  public final SettingItemView svSettingThirdPartyAgreement;

  @NonNull
  public final View svTopMask;

  private FragmentAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView settingTuringDev, @NonNull View svBottomMask,
      @NonNull SettingItemView svHarmful, @NonNull SettingItemView svSettingAboutYoudaoMath,
      @NonNull SettingItemView svSettingAppIcpCode,
      @NonNull SettingItemView svSettingChildPrivacyPolicy,
      @NonNull SettingItemView svSettingClearCache, @NonNull SettingItemView svSettingFeedback,
      @NonNull SettingItemView svSettingPersonalInformation,
      @NonNull SettingItemView svSettingPrivacyPolicy,
      @NonNull SettingItemView svSettingServiceTerms,
      @NonNull SettingItemView svSettingThirdPartyAgreement, @NonNull View svTopMask) {
    this.rootView = rootView;
    this.settingTuringDev = settingTuringDev;
    this.svBottomMask = svBottomMask;
    this.svHarmful = svHarmful;
    this.svSettingAboutYoudaoMath = svSettingAboutYoudaoMath;
    this.svSettingAppIcpCode = svSettingAppIcpCode;
    this.svSettingChildPrivacyPolicy = svSettingChildPrivacyPolicy;
    this.svSettingClearCache = svSettingClearCache;
    this.svSettingFeedback = svSettingFeedback;
    this.svSettingPersonalInformation = svSettingPersonalInformation;
    this.svSettingPrivacyPolicy = svSettingPrivacyPolicy;
    this.svSettingServiceTerms = svSettingServiceTerms;
    this.svSettingThirdPartyAgreement = svSettingThirdPartyAgreement;
    this.svTopMask = svTopMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there are no layout params to inherit and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still lets the root pick up layout params
    // from parent; attaching is done below so bind sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.setting_turing_dev;
      // Searches the children of rootView and their descendants; a view of a different class
      // surfaces as a ClassCastException at this assignment.
      SettingItemView settingTuringDev = ViewBindings.findChildViewById(rootView, id);
      if (settingTuringDev == null) {
        break missingId;
      }

      id = R.id.sv_bottom_mask;
      View svBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (svBottomMask == null) {
        break missingId;
      }

      id = R.id.sv_harmful;
      SettingItemView svHarmful = ViewBindings.findChildViewById(rootView, id);
      if (svHarmful == null) {
        break missingId;
      }

      id = R.id.sv_setting_about_youdao_math;
      SettingItemView svSettingAboutYoudaoMath = ViewBindings.findChildViewById(rootView, id);
      if (svSettingAboutYoudaoMath == null) {
        break missingId;
      }

      id = R.id.sv_setting_app_icp_code;
      SettingItemView svSettingAppIcpCode = ViewBindings.findChildViewById(rootView, id);
      if (svSettingAppIcpCode == null) {
        break missingId;
      }

      id = R.id.sv_setting_child_privacy_policy;
      SettingItemView svSettingChildPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (svSettingChildPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.sv_setting_clear_cache;
      SettingItemView svSettingClearCache = ViewBindings.findChildViewById(rootView, id);
      if (svSettingClearCache == null) {
        break missingId;
      }

      id = R.id.sv_setting_feedback;
      SettingItemView svSettingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (svSettingFeedback == null) {
        break missingId;
      }

      id = R.id.sv_setting_personal_information;
      SettingItemView svSettingPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (svSettingPersonalInformation == null) {
        break missingId;
      }

      id = R.id.sv_setting_privacy_policy;
      SettingItemView svSettingPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (svSettingPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.sv_setting_service_terms;
      SettingItemView svSettingServiceTerms = ViewBindings.findChildViewById(rootView, id);
      if (svSettingServiceTerms == null) {
        break missingId;
      }

      id = R.id.sv_setting_third_party_agreement;
      SettingItemView svSettingThirdPartyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (svSettingThirdPartyAgreement == null) {
        break missingId;
      }

      id = R.id.sv_top_mask;
      View svTopMask = ViewBindings.findChildViewById(rootView, id);
      if (svTopMask == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new FragmentAboutUsBinding((ConstraintLayout) rootView, settingTuringDev, svBottomMask,
          svHarmful, svSettingAboutYoudaoMath, svSettingAppIcpCode, svSettingChildPrivacyPolicy,
          svSettingClearCache, svSettingFeedback, svSettingPersonalInformation,
          svSettingPrivacyPolicy, svSettingServiceTerms, svSettingThirdPartyAgreement, svTopMask);
    }
    // Reached only through a break, so id is the id whose lookup returned null; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
