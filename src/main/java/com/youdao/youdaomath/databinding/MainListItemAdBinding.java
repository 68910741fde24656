/*
 * Typed binding for the item_main_list_ad layout. It exposes the ad card container and the ad
 * image as final view fields and holds a Chapter for the subclass to bind. Instances come from the
 * static inflate and bind factories. The chapter is pushed in through setChapter, whose concrete
 * implementation flags a rebind.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.bean.Chapter;

public abstract class MainListItemAdBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views and never reassigned.
   */
  public final CardView clAdContainer;

  public final ImageView ivImageAd;

  @Bindable
  protected Chapter mChapter;

  protected MainListItemAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView clAdContainer, ImageView ivImageAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAdContainer = clAdContainer;
    this.ivImageAd = ivImageAd;
  }

  /**
   * Abstract so the concrete binding decides which dirty bit a new chapter raises.
   */
  public abstract void setChapter(@Nullable Chapter chapter);

  @Nullable
  public Chapter getChapter() {
    return mChapter;
  }

  @NonNull
  public static MainListItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so it behaves like the four-argument form given that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainListItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated item_main_list_ad view to root only when attachToRoot is true.
    return ViewDataBinding.<MainListItemAdBinding>inflateInternal(inflater, R.layout.item_main_list_ad, root, attachToRoot, component);
  }

  @NonNull
  public static MainListItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainListItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<MainListItemAdBinding>inflateInternal(inflater, R.layout.item_main_list_ad, null, false, component);
  }

  @NonNull
  public static MainListItemAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainListItemAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_main_list_ad.
    return (MainListItemAdBinding)bind(component, view, R.layout.item_main_list_ad);
  }
}
