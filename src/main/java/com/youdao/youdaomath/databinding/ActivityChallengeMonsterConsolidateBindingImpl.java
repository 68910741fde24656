/*
 * Concrete binding for the consolidate layout. It maps view ids to array slots, lets mapBindings
 * find those views once in the hierarchy, and hands them to the abstract parent's constructor. The
 * layout declares no variables or observed fields, so the invalidateAll, hasPendingBindings and
 * executeBindings cycle only raises and clears one dirty bit.
 */
package com.youdao.youdaomath.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;

public class ActivityChallengeMonsterConsolidateBindingImpl extends ActivityChallengeMonsterConsolidateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves only plain views.
        sIncludes = null;
        // Slot 0 of the array that mapBindings fills is the root. The ten ids therefore take slots
        // 1 through 10, which is why the array size passed below is 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_des_top, 1);
        sViewsWithIds.put(R.id.tv_des_center, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
        sViewsWithIds.put(R.id.tv_btn_knowledge1, 4);
        sViewsWithIds.put(R.id.tv_btn_knowledge2, 5);
        sViewsWithIds.put(R.id.tv_btn_knowledge3, 6);
        sViewsWithIds.put(R.id.iv_lottie_try_again, 7);
        sViewsWithIds.put(R.id.tv_btn_back, 8);
        sViewsWithIds.put(R.id.jigsaw_count, 9);
        sViewsWithIds.put(R.id.tv_coin, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChallengeMonsterConsolidateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChallengeMonsterConsolidateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slots put above. For example, iv_arrow was put at 3, so
        // bindings[3] becomes ivArrow. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[8]
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[4]
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[5]
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it. setRootTag then records this
        // binding on the root view so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. requestRebind schedules executeBindings
                // to consume it.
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
        // Returns true for any variableId and stores nothing, since no variable exists to receive
        // it.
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
            // Copying and zeroing under the lock makes hasPendingBindings report false afterwards.
            // No view is written here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
