/*
 * Concrete binding for the challenge-monster layout, which has no binding expressions. mapBindings
 * collects the root and seven child views into an 8-slot array, the constructor gives the children
 * to the parent's fields and keeps the root itself, and the dirty flag exists only to drive one
 * empty pass. After that pass, hasPendingBindings reports false until invalidateAll runs again.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;

public class ActivityChallengeMonsterBindingImpl extends ActivityChallengeMonsterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout ids to slots 1-7. Slot 0 is the root, which mapBindings fills from its
        // binding tag.
        sViewsWithIds.put(R.id.iv_lottie_squirrel, 1);
        sViewsWithIds.put(R.id.iv_lottie_go, 2);
        sViewsWithIds.put(R.id.iv_lottie_fox, 3);
        sViewsWithIds.put(R.id.iv_lottie_monster, 4);
        sViewsWithIds.put(R.id.tv_btn_back, 5);
        sViewsWithIds.put(R.id.jigsaw_count, 6);
        sViewsWithIds.put(R.id.tv_coin, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChallengeMonsterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root in slot 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityChallengeMonsterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // The root is kept here because the parent class has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag used to find the root, which frees the tag for app code.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag bit. Setting it makes hasPendingBindings true until the next
                // executeBindings clears it.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only copies and clears the flags under the lock; with no expressions, nothing is applied
        // to any view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): generated
    flag mapping end*/
}
