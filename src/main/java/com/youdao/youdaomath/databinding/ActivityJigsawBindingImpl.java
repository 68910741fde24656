/*
 * Builds the jigsaw binding from an inflated tree with one pass of mapBindings into a 20-slot
 * array, then casts each slot to the type its parent-class field expects. The root sits in slot 0
 * and is kept in a private field rather than a public one. A single long of dirty flags, read and
 * written under the instance lock, links invalidateAll, hasPendingBindings and executeBindings.
 * With no variables or observed fields, a rebind only resets those flags.
 */
package com.youdao.youdaomath.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;

public class ActivityJigsawBindingImpl extends ActivityJigsawBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot; slots 1 to 19 here plus the root in slot 0 give the 20 passed
     * to mapBindings. For example, R.id.guide_click_lottie_view goes to slot 19 and becomes
     * guideClickLottieView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_btn_back, 1);
        sViewsWithIds.put(R.id.jigsaw_back_board, 2);
        sViewsWithIds.put(R.id.iv_jigsaw_back_small_plank, 3);
        sViewsWithIds.put(R.id.jigsaw_img_pre, 4);
        sViewsWithIds.put(R.id.jigsaw_img_next, 5);
        sViewsWithIds.put(R.id.iv_jigsaw_count_icon, 6);
        sViewsWithIds.put(R.id.tv_jigsaw_count, 7);
        sViewsWithIds.put(R.id.jigsaw_login_layout, 8);
        sViewsWithIds.put(R.id.jigsaw_login_button, 9);
        sViewsWithIds.put(R.id.tv_jigsaw_login_tips, 10);
        sViewsWithIds.put(R.id.view_jigsaw_network_error, 11);
        sViewsWithIds.put(R.id.jigsaw_view, 12);
        sViewsWithIds.put(R.id.jigsaw_title, 13);
        sViewsWithIds.put(R.id.jigsaw_box_title_image, 14);
        sViewsWithIds.put(R.id.jigsaw_box_title, 15);
        sViewsWithIds.put(R.id.view_jigsaw_box, 16);
        sViewsWithIds.put(R.id.box_base_img, 17);
        sViewsWithIds.put(R.id.iv_jigsaw_box, 18);
        sViewsWithIds.put(R.id.guide_click_lottie_view, 19);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Maps the tree once and delegates to the private constructor with the filled array.
     */
    public ActivityJigsawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityJigsawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are listed in the parent constructor's parameter order, not by slot number,
        // and a cast to the wrong type throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (ImageView) bindings[17]
            , (LottieAnimationView) bindings[19]
            , (ImageView) bindings[3]
            , (ImageView) bindings[18]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (FoxTextButton) bindings[9]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[13]
            , (RecyclerView) bindings[12]
            , (FoxImageButton) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (FrameLayout) bindings[16]
            , (NetWorkErrorView) bindings[11]
            );
        // The root in slot 0 is kept only here, since the parent declares no field for it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root, so the
        // binding can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one dirty bit and a scheduled pass, replacing the all-ones initial flags.
        invalidateAll();
    }

    /**
     * Sets the only flag bit in use; requestRebind schedules the pass instead of running it now.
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
        // Stays true from construction or invalidateAll until executeBindings resets the flags to
        // 0.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
