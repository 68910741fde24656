/*
 * Concrete binding for activity_medal_share that locates its views once and hands them to
 * ActivityMedalShareBinding. mapBindings fills ten slots, slot 0 being the root and slots 1 to 9
 * the ids in sViewsWithIds, and the private constructor casts each slot to its field type. No
 * variables or observed fields exist, so a rebind only sets and clears the dirty flag that
 * hasPendingBindings checks.
 */
package com.youdao.youdaomath.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;

public class ActivityMedalShareBindingImpl extends ActivityMedalShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are fixed here, independent of constructor order: iv_btn_back is slot 9 yet
        // bindings[9] is passed first, as ivBtnBack, and iv_center at slot 1 is passed third.
        sViewsWithIds.put(R.id.iv_center, 1);
        sViewsWithIds.put(R.id.ll_share_card, 2);
        sViewsWithIds.put(R.id.tv_card_title, 3);
        sViewsWithIds.put(R.id.tv_card_des, 4);
        sViewsWithIds.put(R.id.iv_medal, 5);
        sViewsWithIds.put(R.id.iv_fox_launcher, 6);
        sViewsWithIds.put(R.id.iv_btn_share, 7);
        sViewsWithIds.put(R.id.iv_top, 8);
        sViewsWithIds.put(R.id.iv_btn_back, 9);
    }

    public ActivityMedalShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots means the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMedalShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[9]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so the binding reports pending work until
        // executeBindings clears it.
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
        // No value is kept; every variable id is accepted and true is returned.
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
            // Reads and resets the flag under the lock shared with hasPendingBindings and
            // invalidateAll, so a concurrent invalidate is not lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
