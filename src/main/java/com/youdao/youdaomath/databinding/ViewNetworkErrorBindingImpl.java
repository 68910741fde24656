/*
 * Concrete binding for the view_network_error layout: it maps the inflated tree into two slots,
 * keeps the root RelativeLayout and hands the button to the base class. The layout declares no
 * variables and no observed fields. Because of that, the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears a flag. mDirtyFlags is shared state, and
 * it is read and written only under the binding's own lock.
 */
package com.youdao.youdaomath.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;

public class ViewNetworkErrorBindingImpl extends ViewNetworkErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the button and slot 0 holds the root, which is why mapBindings below sizes
        // the array to 2.
        sViewsWithIds.put(R.id.iv_btn_error, 1);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewNetworkErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewNetworkErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells the base class there are no observable local fields, matching
        // onFieldChange below, which returns false in every case.
        super(bindingComponent, root, 0
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapping has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses, and it marks the whole layout as needing a
                // rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and zeroed inside the lock, so a later invalidateAll marks a fresh
            // rebind. There are no bound expressions, so nothing is applied after this.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
