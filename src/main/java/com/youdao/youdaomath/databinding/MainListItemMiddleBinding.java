/*
 * Typed binding for the item_main_list_middle layout, exposing a MainListLessonView and a Space as
 * final view fields. It holds five bindable inputs: the hosting MainActivity, the Chapter, the
 * chapter's index, the Lesson model and the MainViewModel. Each input has an abstract setter for
 * the concrete subclass and a getter that returns the stored field. Instances come from the static
 * inflate and bind factories.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.activity.MainActivity;
import com.youdao.youdaomath.bean.Chapter;
import com.youdao.youdaomath.bean.Lesson;
import com.youdao.youdaomath.view.MainListLessonView;
import com.youdao.youdaomath.viewmodel.MainViewModel;

public abstract class MainListItemMiddleBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views and never reassigned.
   */
  public final MainListLessonView lesson;

  public final Space space;

  @Bindable
  protected MainActivity mActivity;

  @Bindable
  protected Chapter mChapter;

  /**
   * A boxed Integer that is null until setChapterIndex is called, so readers must check for null
   * before unboxing.
   */
  @Bindable
  protected Integer mChapterIndex;

  @Bindable
  protected Lesson mModel;

  @Bindable
  protected MainViewModel mVm;

  protected MainListItemMiddleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainListLessonView lesson, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lesson = lesson;
    this.space = space;
  }

  /**
   * Setters are abstract so the concrete binding decides which dirty bits each input raises and
   * when a rebind is scheduled.
   */
  public abstract void setActivity(@Nullable MainActivity activity);

  @Nullable
  public MainActivity getActivity() {
    return mActivity;
  }

  public abstract void setChapterIndex(@Nullable Integer chapterIndex);

  @Nullable
  public Integer getChapterIndex() {
    return mChapterIndex;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  public abstract void setModel(@Nullable Lesson model);

  @Nullable
  public Lesson getModel() {
    return mModel;
  }

  public abstract void setChapter(@Nullable Chapter chapter);

  @Nullable
  public Chapter getChapter() {
    return mChapter;
  }

  @NonNull
  public static MainListItemMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so it behaves like the four-argument form given that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainListItemMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated item_main_list_middle view to root only when attachToRoot is true.
    return ViewDataBinding.<MainListItemMiddleBinding>inflateInternal(inflater, R.layout.item_main_list_middle, root, attachToRoot, component);
  }

  @NonNull
  public static MainListItemMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainListItemMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<MainListItemMiddleBinding>inflateInternal(inflater, R.layout.item_main_list_middle, null, false, component);
  }

  @NonNull
  public static MainListItemMiddleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainListItemMiddleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_main_list_middle.
    return (MainListItemMiddleBinding)bind(component, view, R.layout.item_main_list_middle);
  }
}
