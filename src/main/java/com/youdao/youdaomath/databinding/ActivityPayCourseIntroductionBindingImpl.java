/*
 * Connects the pay-course introduction screen's views to its binding. The static table gives each
 * of 35 view ids a slot from 1 to 35, and mapBindings fills a 36-slot array whose slot 0 is the
 * root RelativeLayout. The private constructor casts each slot to its widget type and passes them
 * to the superclass, which exposes the root as rlRoot. No variables or observable fields are
 * bound, so invalidation, the pending check and executeBindings only set and clear one dirty bit.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;

public class ActivityPayCourseIntroductionBindingImpl extends ActivityPayCourseIntroductionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the array that mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor's casts depend on these slot numbers. btn_buy_now lands in slot 1 and is
        // cast to FoxRelativeLayoutButton, while mv_pay_course_introduction lands in slot 14 and
        // is cast to WebView. Adding or reordering an id means renumbering both places.
        sViewsWithIds.put(R.id.btn_buy_now, 1);
        sViewsWithIds.put(R.id.btn_copy_service_plat_form_step_2, 2);
        sViewsWithIds.put(R.id.btn_copy_teacher_step_3, 3);
        sViewsWithIds.put(R.id.btn_join_experience_course, 4);
        sViewsWithIds.put(R.id.btn_test_step_1, 5);
        sViewsWithIds.put(R.id.iv_btn_back, 6);
        sViewsWithIds.put(R.id.iv_or_code_teacher_step_2, 7);
        sViewsWithIds.put(R.id.iv_or_code_teacher_step_3, 8);
        sViewsWithIds.put(R.id.ll_buy_course, 9);
        sViewsWithIds.put(R.id.ll_content, 10);
        sViewsWithIds.put(R.id.ll_step_2des_1, 11);
        sViewsWithIds.put(R.id.ll_step_3des_1, 12);
        sViewsWithIds.put(R.id.ll_step_3des_2, 13);
        sViewsWithIds.put(R.id.mv_pay_course_introduction, 14);
        sViewsWithIds.put(R.id.rl_step_1, 15);
        sViewsWithIds.put(R.id.rl_step_2, 16);
        sViewsWithIds.put(R.id.rl_step_3, 17);
        sViewsWithIds.put(R.id.tv_bubble_des_pay_course, 18);
        sViewsWithIds.put(R.id.tv_current_plan, 19);
        sViewsWithIds.put(R.id.tv_des_price_pay_course, 20);
        sViewsWithIds.put(R.id.tv_name_step_2, 21);
        sViewsWithIds.put(R.id.tv_name_step_3, 22);
        sViewsWithIds.put(R.id.tv_price_pay_course, 23);
        sViewsWithIds.put(R.id.tv_step_1des_1, 24);
        sViewsWithIds.put(R.id.tv_step_1des_2, 25);
        sViewsWithIds.put(R.id.tv_step_1des_3, 26);
        sViewsWithIds.put(R.id.tv_step_2des_1, 27);
        sViewsWithIds.put(R.id.tv_step_2des_2, 28);
        sViewsWithIds.put(R.id.tv_step_3des_1, 29);
        sViewsWithIds.put(R.id.tv_step_3des_2, 30);
        sViewsWithIds.put(R.id.tv_title, 31);
        sViewsWithIds.put(R.id.tv_title_step_1, 32);
        sViewsWithIds.put(R.id.tv_title_step_2, 33);
        sViewsWithIds.put(R.id.tv_title_step_3, 34);
        sViewsWithIds.put(R.id.tv_to_be_continued, 35);
    }

    public ActivityPayCourseIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is slot 0 for the root plus the 35 id slots; mapBindings sizes its array from this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityPayCourseIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells the base class there are no observable local fields to track. The
        // argument order follows the superclass constructor, not slot order: slot 0, the root, is
        // fifteenth, between the WebView from slot 14 and the layouts from slots 15 to 17.
        super(bindingComponent, root, 0
            , (com.youdao.youdaomath.view.common.FoxRelativeLayoutButton) bindings[1]
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[2]
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[3]
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[4]
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[5]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.webkit.WebView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            );
        // The root is reached through rlRoot because the superclass stores it. Clearing its tag
        // removes the layout marker that mapBindings read.
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Called last, after every view is assigned, so the pass scheduled by requestRebind sees a
        // complete binding. It also overwrites the all-ones initial dirty value with the single
        // bit.
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the instance lock, then asks the framework to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that executeBindings uses to clear them. It therefore
     * returns true from invalidation until the next pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored for any id; the method returns true whatever variableId is.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The switch has no cases because no observable fields are registered, so a field change never
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and clears the dirty flags inside the lock, so a concurrent invalidateAll lands in
     * either this pass or the next. With no bound expressions, no view is updated afterward.
     */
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
