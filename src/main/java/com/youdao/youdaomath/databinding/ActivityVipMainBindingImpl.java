/*
 * Maps the VIP screen's views into three slots: the root RelativeLayout in slot 0, the web view in
 * slot 1 and the back button in slot 2. These are passed to the superclass in its parameter order.
 * mDirtyFlags is the only mutable state, shared under this object's lock by invalidateAll,
 * hasPendingBindings and executeBindings. The constructor closes by requesting a rebind.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;

public class ActivityVipMainBindingImpl extends ActivityVipMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mv_vip_main, 1);
        // Indexes 1 and 2 must match the bindings reads in the constructor, or the casts would
        // fail or return the wrong views.
        sViewsWithIds.put(R.id.iv_btn_back, 2);
    }

    public ActivityVipMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is the two mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityVipMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, and slot 2 is read first because the back button is the
        // superclass's first view parameter.
        super(bindingComponent, root, 0
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[2]
            , (com.youdao.youdaomath.view.constructor.VipMainWebView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // rlRoot is slot 0, the root, so its tag is cleared before setRootTag stores the binding
        // there.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough to mark every part of this binding as stale.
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
        // Returns true for any id, since no variable fields exist here to check against.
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
        // The flags are read and zeroed together so that a rebind requested mid-pass stays
        // pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
