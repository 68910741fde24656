/*
 * Fills FragmentRingMatchRoundBinding's six ImageView fields from the inflated
 * fragment_ring_match_round tree. mapBindings places each view whose id is in the static table
 * into its slot of a seven-slot array, and the private constructor passes those slots to the base
 * class and keeps the root ConstraintLayout. With no variables or expressions, the binding's only
 * state is the dirty flag: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it.
 */
package com.youdao.youdaomath.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;

public class FragmentRingMatchRoundBindingImpl extends FragmentRingMatchRoundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; ids take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_left, 1);
        sViewsWithIds.put(R.id.iv_right, 2);
        sViewsWithIds.put(R.id.iv_round, 3);
        sViewsWithIds.put(R.id.iv_round_vs, 4);
        sViewsWithIds.put(R.id.iv_round_fox, 5);
        sViewsWithIds.put(R.id.iv_round_enemy, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRingMatchRoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus six ids. Adding an id means raising this count and
        // adding a table entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * For example, iv_round_vs sits in slot 4 yet goes in as the sixth view argument, because
     * ivRoundVs is the last field the base constructor takes. All six are ImageView, so swapped
     * slots would still compile and bind the wrong images.
     */
    private FragmentRingMatchRoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forces a full pass; requestRebind asks for executeBindings to run on a later frame.
     */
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
        // No observable fields are registered, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, a pass only clears the dirty flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
