/*
 * Concrete binding for the pay-exercise completion layout, which has no variables and no binding
 * expressions. The constructor locates 19 views: the root plus the 18 ids in sViewsWithIds. It
 * passes them to the abstract parent, clears the root's tag and marks the binding dirty.
 * executeBindings then only clears that mark. The single dirty bit, 0x1, means everything must be
 * rebound.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;

public class ActivityPayExerciseCompleteBindingImpl extends ActivityPayExerciseCompleteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map for mapBindings. Slot 0, the root, is not listed and has its tag cleared in
     * the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_btn_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_btn_confirm, 3);
        sViewsWithIds.put(R.id.btn_confirm_left, 4);
        sViewsWithIds.put(R.id.btn_confirm_right, 5);
        sViewsWithIds.put(R.id.ll_result, 6);
        sViewsWithIds.put(R.id.ll_result_jigsaw, 7);
        sViewsWithIds.put(R.id.tv_result_jigsaw, 8);
        sViewsWithIds.put(R.id.ll_result_coin, 9);
        sViewsWithIds.put(R.id.tv_result_coin, 10);
        sViewsWithIds.put(R.id.lottie_fox_challenge, 11);
        sViewsWithIds.put(R.id.lottie_fox, 12);
        sViewsWithIds.put(R.id.iv_star1, 13);
        sViewsWithIds.put(R.id.lottie_star1, 14);
        sViewsWithIds.put(R.id.iv_star2, 15);
        sViewsWithIds.put(R.id.lottie_star2, 16);
        sViewsWithIds.put(R.id.iv_star3, 17);
        sViewsWithIds.put(R.id.lottie_star3, 18);
    }
    /**
     * Holds the root RelativeLayout from slot 0, because the parent class has no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPayExerciseCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: index 0 for the root and 1 to 18 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPayExerciseCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, matching onFieldChange returning false.
        // The arguments follow the parent constructor's order, so slot 4, the left confirm button,
        // comes first.
        super(bindingComponent, root, 0
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[4]
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[5]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x1 and schedules one binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses, standing for rebind everything.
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
        // No variable ids are handled; the method returns true for every id without storing the
        // value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed local fields exist, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending flags with no expressions to apply. After this,
        // hasPendingBindings returns false until invalidateAll runs again.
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
