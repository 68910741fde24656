/*
 * Connects the view_item_setting_normal layout to the five view fields of
 * ViewItemSettingNormalBinding. A static table maps each view id to a slot in the 6-slot array
 * that mapBindings fills, with slot 0 holding the root ConstraintLayout. The constructor passes
 * the slots to the superclass in field order. There are no variables, observed fields or
 * expressions, so executeBindings only resets the dirty flags and hasPendingBindings then reports
 * false.
 */
package com.youdao.youdaomath.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.ui.R;

public class ViewItemSettingNormalBindingImpl extends ViewItemSettingNormalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must be unique and below 6. For example, iv_setting_arrow gets slot 3 and becomes
        // the first view argument, ivSettingArrow, while tv_item_key at slot 1 is the second.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_key, 1);
        sViewsWithIds.put(R.id.v_base_line, 2);
        sViewsWithIds.put(R.id.iv_setting_arrow, 3);
        sViewsWithIds.put(R.id.tv_item_value, 4);
        sViewsWithIds.put(R.id.tv_item_value_hint, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits start set, so the binding reads as pending before invalidateAll narrows the value
     * to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewItemSettingNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewItemSettingNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing is observed; a view whose type differs from its cast
        // makes construction throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first binding pass by setting the dirty bit.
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
        // No variables exist, so any id is accepted and true is returned without storing the
        // value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate, so only the flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
