/*
 * Connects the view_item_setting_radio layout to the five view fields of
 * ViewItemSettingRadioBinding. A static table assigns each view id a slot in the 6-slot array that
 * mapBindings fills, with slot 0 holding the root ConstraintLayout. The constructor then passes
 * the slots in the superclass's field order. There are no variables, observed fields or
 * expressions, so a binding pass only clears the dirty flags until invalidateAll sets them again.
 */
package com.youdao.youdaomath.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.ui.R;

public class ViewItemSettingRadioBindingImpl extends ViewItemSettingRadioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must be unique and below 6. For example, left_radio gets slot 4 and becomes the
        // first view argument, while rg_radio at slot 3 is the second.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_key, 1);
        sViewsWithIds.put(R.id.v_base_line, 2);
        sViewsWithIds.put(R.id.rg_radio, 3);
        sViewsWithIds.put(R.id.left_radio, 4);
        sViewsWithIds.put(R.id.right_radio, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit starts set so the binding is pending from the start; invalidateAll then reduces it
     * to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewItemSettingRadioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewItemSettingRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, hence 0; each cast needs the view at that id to have the named
        // type, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.youdao.youdaomath.ui.setting.SettingRadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (com.youdao.youdaomath.ui.setting.SettingRadioButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind so the first pass runs.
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
        // There are no variables, so the arguments are ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flags completes the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
