/*
 * Concrete binding for view_third_star, a layout that binds no variables or expressions. The
 * static table gives the seven views with ids slots 1 to 7, each star's image directly followed by
 * its animation. mapBindings fills an eight-slot array from the root, and the constructor reorders
 * those slots into the typed fields and keeps the root LinearLayout in its own field. The binding
 * is then marked dirty, and one executeBindings pass clears the flags.
 */
package com.youdao.youdaomath.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.ui.R;

public class ViewThirdStarBindingImpl extends ViewThirdStarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; ids take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        // Odd slots hold the images and even slots the animations, so star n sits in slots 2n - 1
        // and 2n.
        sViewsWithIds.put(R.id.iv_star1, 1);
        sViewsWithIds.put(R.id.lottie_star1, 2);
        sViewsWithIds.put(R.id.iv_star2, 3);
        sViewsWithIds.put(R.id.lottie_star2, 4);
        sViewsWithIds.put(R.id.iv_star3, 5);
        sViewsWithIds.put(R.id.lottie_star3, 6);
        sViewsWithIds.put(R.id.pb_lesson_progress, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits start set; the constructor's invalidateAll narrows this to the single bit 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewThirdStarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven views with ids; mapBindings walks the tree under root
        // and puts each view in its id's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewThirdStarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's plain tag once the views are collected; setRootTag then records
        // this binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit this layout uses, then schedules a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, a pass only clears the dirty flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
