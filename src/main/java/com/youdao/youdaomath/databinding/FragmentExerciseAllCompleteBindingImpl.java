/*
 * Fills the parent's seven view fields for fragment_exercise_all_complete. mapBindings walks the
 * root once and uses a static id-to-slot table to fill an eight-slot array. The layout has no
 * variables and no observed fields, so the dirty flag is only set by invalidateAll and cleared by
 * executeBindings, and no view is ever updated.
 */
package com.youdao.youdaomath.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;

public class FragmentExerciseAllCompleteBindingImpl extends FragmentExerciseAllCompleteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.iv_fox, 2);
    sViewsWithIds.put(R.id.rl_btn, 3);
    sViewsWithIds.put(R.id.tv_btn_complete, 4);
    sViewsWithIds.put(R.id.tv_btn_try_again, 5);
    sViewsWithIds.put(R.id.lottie_fox, 6);
    // Slots 1 to 7 must agree with the bindings indexes in the private constructor; slot 0 holds
    // the root.
    sViewsWithIds.put(R.id.lottie_flower, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentExerciseAllCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots are the root plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentExerciseAllCompleteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameter order is alphabetical, not slot order: lottieFlower is passed second and reads
    // slot 7, and lottieFox reads slot 6.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.airbnb.lottie.LottieAnimationView) bindings[7]
        , (com.airbnb.lottie.LottieAnimationView) bindings[6]
        , (android.widget.RelativeLayout) bindings[3]
        , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[4]
        , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    // The cast requires the layout's top view to be a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that marked this root for mapBindings.
    this.mboundView0.setTag(null);
    // Records this binding on the root so it can be found from that view.
    setRootTag(root);
    // Schedules the first rebind, which here only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag; any nonzero value counts as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is reported as handled, although nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 observed fields, no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reset under the same lock that hasPendingBindings reads, so a concurrent check sees either
      // the old flag or 0.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
