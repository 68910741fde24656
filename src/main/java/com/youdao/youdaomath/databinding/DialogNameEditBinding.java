/*
 * Gives typed access to the views of the dialog_name_edit layout, among them a text input, a clear
 * button and two action buttons under a FrameLayout root. inflate builds the tree and delegates to
 * bind. bind finds each required child by id in a fixed order and throws naming the first missing
 * one. Only then does the private constructor store the references.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.youdaomath.R;

public final class DialogNameEditBinding implements ViewBinding {
  /**
   * Top view of the layout; getRoot returns it and bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Declared as AppCompatButton, so the layout view with this id must be that class or a subclass.
   */
  @NonNull
  public final AppCompatButton clearInput;

  /**
   * Input field; the binding does no listening or filtering of its text.
   */
  @NonNull
  public final EditText etInputUserName;

  @NonNull
  public final TextView imTvTitle;

  @NonNull
  public final View keVTwoDivider;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvButtonNegative;

  @NonNull
  public final TextView tvButtonPositive;

  /**
   * Called only from bind, after all eight child views are found.
   */
  private DialogNameEditBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatButton clearInput,
      @NonNull EditText etInputUserName, @NonNull TextView imTvTitle, @NonNull View keVTwoDivider,
      @NonNull LinearLayout llDialog, @NonNull TextView tvButtonNegative,
      @NonNull TextView tvButtonPositive) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clearInput = clearInput;
    this.etInputUserName = etInputUserName;
    this.imTvTitle = imTvTitle;
    this.keVTwoDivider = keVTwoDivider;
    this.llDialog = llDialog;
    this.tvButtonNegative = tvButtonNegative;
    this.tvButtonPositive = tvButtonPositive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent container: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then attaches manually so that the returned root is the layout's
    // own view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_name_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNameEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when more than one view is missing.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.clear_input;
      // A view with this id that isn't an AppCompatButton makes the assignment throw
      // ClassCastException, not the missing-id exception.
      AppCompatButton clearInput = ViewBindings.findChildViewById(rootView, id);
      if (clearInput == null) {
        break missingId;
      }

      id = R.id.et_input_user_name;
      // Same for EditText: the type check happens on assignment after findChildViewById returns.
      EditText etInputUserName = ViewBindings.findChildViewById(rootView, id);
      if (etInputUserName == null) {
        break missingId;
      }

      id = R.id.im_tv_title;
      TextView imTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (imTvTitle == null) {
        break missingId;
      }

      id = R.id.ke_v_two_divider;
      View keVTwoDivider = ViewBindings.findChildViewById(rootView, id);
      if (keVTwoDivider == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.tv_button_negative;
      TextView tvButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonNegative == null) {
        break missingId;
      }

      id = R.id.tv_button_positive;
      TextView tvButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonPositive == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; a root that isn't a FrameLayout throws here.
      return new DialogNameEditBinding((FrameLayout) rootView, clContainer, clearInput,
          etInputUserName, imTvTitle, keVTwoDivider, llDialog, tvButtonNegative, tvButtonPositive);
    }
    // id is the one whose lookup failed; its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
