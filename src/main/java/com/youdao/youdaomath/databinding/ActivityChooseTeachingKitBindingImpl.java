/*
 * Finds the teaching-kit screen's eleven child views and its root layout and hands them to the
 * abstract binding's fields. Nothing is bound from data: there are no variables or observed
 * fields. Each executeBindings pass therefore only clears the dirty flag that invalidateAll set.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;

public class ActivityChooseTeachingKitBindingImpl extends ActivityChooseTeachingKitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id is tied to the slot it fills in the array that mapBindings returns; slot
        // 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_buy_next_step, 1);
        sViewsWithIds.put(R.id.btn_num_minus, 2);
        sViewsWithIds.put(R.id.btn_num_plus, 3);
        sViewsWithIds.put(R.id.iv_btn_back, 4);
        sViewsWithIds.put(R.id.iv_product, 5);
        sViewsWithIds.put(R.id.tv_des_product, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_product_num, 8);
        sViewsWithIds.put(R.id.tv_sale_info, 9);
        sViewsWithIds.put(R.id.tv_sale_price, 10);
        sViewsWithIds.put(R.id.tv_title_product, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChooseTeachingKitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at index 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityChooseTeachingKitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields; there are none, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[1]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[2]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[3]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; setting it makes hasPendingBindings true until the
                // next executeBindings.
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
        // No variable is stored; any id and value are accepted and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock; with no views to update, clearing them is
            // the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
