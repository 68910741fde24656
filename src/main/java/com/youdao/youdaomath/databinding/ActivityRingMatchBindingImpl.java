/*
 * Concrete binding for activity_ring_match: it maps the inflated tree into a six-slot array and
 * hands the slots to the abstract parent as typed views. The layout has no variables or observed
 * fields, so the dirty flag only records that a rebind was requested, and executeBindings just
 * clears it.
 */
package com.youdao.youdaomath.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;

public class ActivityRingMatchBindingImpl extends ActivityRingMatchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, which is why
        // mapBindings receives 6 for five ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_btn_back, 1);
        sViewsWithIds.put(R.id.tv_next_question, 2);
        sViewsWithIds.put(R.id.tv_ring_match_title, 3);
        sViewsWithIds.put(R.id.cb_blood_volume, 4);
        sViewsWithIds.put(R.id.fl_container, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRingMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRingMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the table above: cb_blood_volume was put at 4, so bindings[4]
        // becomes cbBloodVolume.
        super(bindingComponent, root, 0
            , (com.youdao.youdaomath.ui.view.ChallengeBar) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[1]
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[2]
            , (android.widget.TextView) bindings[3]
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
