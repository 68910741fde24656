/*
 * Connects the view_item_setting_button layout to the four view fields of
 * ViewItemSettingButtonBinding. The static table gives each view id a slot in the 5-slot array
 * that mapBindings fills, with slot 0 holding the root ConstraintLayout. The constructor hands the
 * slots to the superclass in field order, not slot order. There are no variables, observed fields
 * or expressions, so a binding pass only clears the dirty flags.
 */
package com.youdao.youdaomath.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.ui.R;

public class ViewItemSettingButtonBindingImpl extends ViewItemSettingButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must be unique and below 5. For example, tv_btn_copy gets slot 3, which becomes
        // the first view argument, tvBtnCopy.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_key, 1);
        sViewsWithIds.put(R.id.v_base_line, 2);
        sViewsWithIds.put(R.id.tv_btn_copy, 3);
        sViewsWithIds.put(R.id.tv_item_introduce, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewItemSettingButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewItemSettingButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; each cast requires the view at that id to have the stated type, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit and requests a rebind, so hasPendingBindings reports true until
        // the first pass.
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
        // With no variables defined, the arguments are not read and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
