/*
 * Builds the study report binding by mapping the inflated hierarchy into three slots. Slot 0 is
 * the root RelativeLayout, and the ids in sViewsWithIds fill slots 1 and 2. mDirtyFlags is shared
 * by invalidateAll, hasPendingBindings and executeBindings under this object's lock. The
 * constructor requests a first rebind at its end.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;

public class ActivityStudyReportBindingImpl extends ActivityStudyReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.wv_study_report, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
    }

    public ActivityStudyReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 for the root plus one each for wv_study_report and btn_back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityStudyReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (btnBack, rlRoot, wvStudyReport), not
        // slot order, so slot 2 comes first.
        super(bindingComponent, root, 0
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.youdao.youdaomath.view.constructor.StudyReportWebView) bindings[1]
            );
        // rlRoot is slot 0, the root itself, so this clears the root's tag before setRootTag
        // stores the binding there.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding stale with one bit before requesting a rebind outside the
                // lock.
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
        // Accepts every id and reports success, since this class has no variable fields.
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
            // Taking and clearing the flags atomically leaves hasPendingBindings false until the
            // next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
