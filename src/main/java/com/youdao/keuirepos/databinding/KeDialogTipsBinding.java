/*
 * Abstract binding for the ke_dialog_tips layout that exposes its image, title and subtitle, and
 * its negative and positive text views, as final fields. The inflate overloads create the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already
 * inflated. Both kinds of call use the layout id R.layout.ke_dialog_tips to reach
 * KeDialogTipsBindingImpl, whose constructor fills in the fields.
 */
package com.youdao.keuirepos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.keuirepos.R;

public abstract class KeDialogTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView keIvImage;

  @NonNull
  public final TextView keTvSubTitle;

  @NonNull
  public final TextView keTvTitle;

  @NonNull
  public final TextView tvTipsNegative;

  @NonNull
  public final TextView tvTipsPositive;

  /**
   * Takes the views already found by the subclass; the two tips "buttons" are TextViews, not
   * Buttons.
   */
  protected KeDialogTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView keIvImage, TextView keTvSubTitle, TextView keTvTitle, TextView tvTipsNegative, TextView tvTipsPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keIvImage = keIvImage;
    this.keTvSubTitle = keTvSubTitle;
    this.keTvTitle = keTvTitle;
    this.tvTipsNegative = tvTipsNegative;
    this.tvTipsPositive = tvTipsPositive;
  }

  @NonNull
  public static KeDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so no custom one is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view; with attachToRoot true the view is also
    // added to root.
    return ViewDataBinding.<KeDialogTipsBinding>inflateInternal(inflater, R.layout.ke_dialog_tips, root, attachToRoot, component);
  }

  @NonNull
  public static KeDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<KeDialogTipsBinding>inflateInternal(inflater, R.layout.ke_dialog_tips, null, false, component);
  }

  public static KeDialogTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeDialogTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the tagged root of this layout; otherwise the mapper throws.
    return (KeDialogTipsBinding)bind(component, view, R.layout.ke_dialog_tips);
  }
}
