/*
 * Concrete binding for the exercise layout. It locates six child views by id, and takes the root
 * itself as rlRoot, in a single pass. With no variables or observed fields, rebinding only sets
 * and clears a single dirty bit.
 */
package com.youdao.youdaomath.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;

public class ActivityChallengeMonsterExerciseBindingImpl extends ActivityChallengeMonsterExerciseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 hold the child views, and slot 0 holds the root. That makes seven entries,
        // matching the 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.tv_btn_back, 2);
        sViewsWithIds.put(R.id.tv_btn_skip, 3);
        sViewsWithIds.put(R.id.iv_time_progress, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.mv_exercise, 6);
    }

    public ActivityChallengeMonsterExerciseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChallengeMonsterExerciseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rlRoot comes from slot 0, the root view. Unlike the other activity bindings, no separate
        // root field is needed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.youdao.youdaomath.view.constructor.ExerciseWebView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[2]
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The root's tag is cleared after lookup so it can carry this binding via setRootTag
        // instead.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending rebind. requestRebind arranges for executeBindings to run.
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
            // Reports success for every variableId, because this layout binds no variables.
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
            // Only clears the pending flag, which turns hasPendingBindings false. No expression
            // updates any view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
