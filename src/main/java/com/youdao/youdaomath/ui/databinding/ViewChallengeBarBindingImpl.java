/*
 * Connects the view_challenge_bar layout to the sixteen view fields of ViewChallengeBarBinding. A
 * static table maps each view id to a slot in a 17-slot array that mapBindings fills, with slot 0
 * holding the root ConstraintLayout. The private constructor passes the slots to the superclass in
 * its parameter order, which differs from slot order. There are no variables, observed fields or
 * expressions, so executeBindings only clears the dirty flags. After the first pass,
 * hasPendingBindings stays false until invalidateAll runs again.
 */
package com.youdao.youdaomath.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.ui.R;

public class ViewChallengeBarBindingImpl extends ViewChallengeBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must be unique and below 17. For example, R.id.iv_bear_arm gets slot 8, which the
        // constructor passes as its first view argument, ivBearArm.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_timer_bg, 1);
        sViewsWithIds.put(R.id.tv_time_count_down, 2);
        sViewsWithIds.put(R.id.iv_fox_spark, 3);
        sViewsWithIds.put(R.id.iv_bear_spark, 4);
        sViewsWithIds.put(R.id.iv_fox_arm, 5);
        sViewsWithIds.put(R.id.space1, 6);
        sViewsWithIds.put(R.id.iv_fox_fist, 7);
        sViewsWithIds.put(R.id.iv_bear_arm, 8);
        sViewsWithIds.put(R.id.space2, 9);
        sViewsWithIds.put(R.id.iv_bear_fist, 10);
        sViewsWithIds.put(R.id.v_fox_placeholder, 11);
        sViewsWithIds.put(R.id.v_bear_placeholder, 12);
        sViewsWithIds.put(R.id.lv_fox, 13);
        sViewsWithIds.put(R.id.lv_bear, 14);
        sViewsWithIds.put(R.id.tv_fox_add_blood, 15);
        sViewsWithIds.put(R.id.tv_enemy_add_blood, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set so the binding reads as pending even before invalidateAll runs in
     * the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewChallengeBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus the 16 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewChallengeBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked. Each cast needs the view
        // at that id to have the stated type, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.Space) bindings[6]
            , (android.widget.Space) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind so that the first pass runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, a pass does nothing but clear the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
