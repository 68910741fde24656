/*
 * Abstract binding for the ke_dialog_permission layout that exposes its button, image and two text
 * views as final fields. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Both kinds of call use the layout id R.layout.ke_dialog_permission to reach
 * KeDialogPermissionBindingImpl, whose constructor fills in the fields.
 */
package com.youdao.keuirepos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.keuirepos.R;

public abstract class KeDialogPermissionBinding extends ViewDataBinding {
  @NonNull
  public final Button keBtPositive;

  @NonNull
  public final ImageView keIvImage;

  @NonNull
  public final TextView keTvSubTitle;

  @NonNull
  public final TextView keTvTitle;

  /**
   * Takes the views already found by the subclass; the fields are final, so each one is set once,
   * here.
   */
  protected KeDialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button keBtPositive, ImageView keIvImage, TextView keTvSubTitle, TextView keTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keBtPositive = keBtPositive;
    this.keIvImage = keIvImage;
    this.keTvSubTitle = keTvSubTitle;
    this.keTvTitle = keTvTitle;
  }

  @NonNull
  public static KeDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so no custom one is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view; with attachToRoot true the view is also
    // added to root.
    return ViewDataBinding.<KeDialogPermissionBinding>inflateInternal(inflater, R.layout.ke_dialog_permission, root, attachToRoot, component);
  }

  @NonNull
  public static KeDialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<KeDialogPermissionBinding>inflateInternal(inflater, R.layout.ke_dialog_permission, null, false, component);
  }

  public static KeDialogPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeDialogPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the tagged root of this layout; otherwise the mapper throws.
    return (KeDialogPermissionBinding)bind(component, view, R.layout.ke_dialog_permission);
  }
}
