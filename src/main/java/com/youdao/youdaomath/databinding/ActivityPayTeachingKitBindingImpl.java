/*
 * Concrete binding for activity_pay_teaching_kit. The constructor walks the inflated tree once
 * through mapBindings, fills a 17-slot array from the id table, and hands the typed slots to the
 * abstract parent. The layout declares no variables and no observed fields, so the dirty-flag
 * methods only record whether a rebind is pending. invalidateAll sets a flag and requests a
 * rebind, and executeBindings clears that flag under the same lock without touching any view.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;

public class ActivityPayTeachingKitBindingImpl extends ActivityPayTeachingKitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rl_address, 2);
        sViewsWithIds.put(R.id.iv_add_address, 3);
        sViewsWithIds.put(R.id.tv_add_address, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.ll_address_content, 6);
        sViewsWithIds.put(R.id.tv_address_name, 7);
        sViewsWithIds.put(R.id.tv_address_des, 8);
        sViewsWithIds.put(R.id.iv_product, 9);
        sViewsWithIds.put(R.id.tv_kit_num, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.tv_title_product, 12);
        sViewsWithIds.put(R.id.tv_des_product, 13);
        sViewsWithIds.put(R.id.tv_pay_way_weixin, 14);
        sViewsWithIds.put(R.id.btn_pay_now, 15);
        sViewsWithIds.put(R.id.iv_btn_back, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPayTeachingKitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one root slot plus the 16 ids in sViewsWithIds, so the highest index, 16, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPayTeachingKitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The casts follow the parent
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag. setRootTag then stores this binding on the root, so a later bind
        // on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used because the layout has nothing else to track.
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
        // Reads and resets the flags in one locked step, so an invalidateAll from another thread
        // is not lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
