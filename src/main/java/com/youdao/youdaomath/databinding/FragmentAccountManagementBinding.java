/*
 * Gives typed access to the account-management screen: three SettingItemView rows and a logout
 * button under a ConstraintLayout root. inflate inflates the layout, attaches it when asked and
 * passes the root to bind. bind looks up the four children by id in order and throws
 * NullPointerException naming the first one missing.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.ui.setting.SettingItemView;

public final class FragmentAccountManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView svSettingAccountLogout;

  @NonNull
  public final SettingItemView svSettingCopyAccount;

  @NonNull
  public final SettingItemView svSettingPhoneNumber;

  @NonNull
  public final AppCompatButton tvBtnLogout;

  private FragmentAccountManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView svSettingAccountLogout,
      @NonNull SettingItemView svSettingCopyAccount,
      @NonNull SettingItemView svSettingPhoneNumber, @NonNull AppCompatButton tvBtnLogout) {
    this.rootView = rootView;
    this.svSettingAccountLogout = svSettingAccountLogout;
    this.svSettingCopyAccount = svSettingCopyAccount;
    this.svSettingPhoneNumber = svSettingPhoneNumber;
    this.tvBtnLogout = tvBtnLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a detached root with no inherited layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the root is added to parent only
    // once, by the line below; a null parent then fails there.
    View root = inflater.inflate(R.layout.fragment_account_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountManagementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each break leaves id set to the failed lookup, which the code after the block reports.
    missingId: {
      id = R.id.sv_setting_account_logout;
      SettingItemView svSettingAccountLogout = ViewBindings.findChildViewById(rootView, id);
      if (svSettingAccountLogout == null) {
        break missingId;
      }

      id = R.id.sv_setting_copy_account;
      SettingItemView svSettingCopyAccount = ViewBindings.findChildViewById(rootView, id);
      if (svSettingCopyAccount == null) {
        break missingId;
      }

      id = R.id.sv_setting_phone_number;
      SettingItemView svSettingPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (svSettingPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_btn_logout;
      AppCompatButton tvBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLogout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentAccountManagementBinding((ConstraintLayout) rootView,
          svSettingAccountLogout, svSettingCopyAccount, svSettingPhoneNumber, tvBtnLogout);
    }
    // Resolves the numeric id to its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
