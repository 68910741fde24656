/*
 * Concrete binding for activity_ring_match_result: it maps the inflated tree into a fifteen-slot
 * array and passes the slots to the abstract parent as typed views. The layout has no variables or
 * observed fields, so the dirty flag only marks that a rebind was requested, and executeBindings
 * just clears it.
 */
package com.youdao.youdaomath.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;

public class ActivityRingMatchResultBindingImpl extends ActivityRingMatchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 to 14 in layout order, so success-panel views come before fail-panel
        // views and the back button comes last; slot 0 is the root, which makes the count passed
        // to mapBindings 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_ring_match_success, 1);
        sViewsWithIds.put(R.id.iv_light, 2);
        sViewsWithIds.put(R.id.iv_star, 3);
        sViewsWithIds.put(R.id.space_fox_success, 4);
        sViewsWithIds.put(R.id.v_fox_success_placeholder, 5);
        sViewsWithIds.put(R.id.lv_fox_success, 6);
        sViewsWithIds.put(R.id.tv_acquire_coin, 7);
        sViewsWithIds.put(R.id.cl_ring_match_fail, 8);
        sViewsWithIds.put(R.id.iv_ring_match_success, 9);
        sViewsWithIds.put(R.id.sl_retry, 10);
        sViewsWithIds.put(R.id.space_fox_fail, 11);
        sViewsWithIds.put(R.id.v_fox_fail_placeholder, 12);
        sViewsWithIds.put(R.id.lv_fox_fail, 13);
        sViewsWithIds.put(R.id.iv_btn_back, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRingMatchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRingMatchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, so the slot numbers jump around. For example,
        // clRingMatchFail comes first but takes bindings[8], because cl_ring_match_fail was put at
        // 8. A wrong index would cast the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.youdao.youdaomath.ui.view.ShadowLayout2) bindings[10]
            , (android.widget.Space) bindings[11]
            , (android.widget.Space) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
