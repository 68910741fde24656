/*
 * Concrete binding for the failed layout. A static table assigns each view id an array slot. The
 * constructor lets mapBindings fill that array from the hierarchy and passes the views upward.
 * There are no bound variables, so the dirty-flag bookkeeping only tracks whether one rebind is
 * pending.
 */
package com.youdao.youdaomath.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;

public class ActivityChallengeMonsterFailedBindingImpl extends ActivityChallengeMonsterFailedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 through 5, and slot 0 is the root. mapBindings is therefore given a
        // size of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_lottie_fox, 1);
        sViewsWithIds.put(R.id.iv_lottie_try_again, 2);
        sViewsWithIds.put(R.id.tv_btn_back, 3);
        sViewsWithIds.put(R.id.jigsaw_count, 4);
        sViewsWithIds.put(R.id.tv_coin, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChallengeMonsterFailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChallengeMonsterFailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the table, not the parameter order. For example, tv_btn_back is slot
        // 3 but the fourth view argument, while jigsaw_count is slot 4 but the third.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's lookup tag, then records this binding on the root view with
        // setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit. requestRebind queues executeBindings.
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
        // Accepts any id and returns true without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Consumes the pending bit under the lock. Nothing else runs, since the layout has no
            // binding expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
