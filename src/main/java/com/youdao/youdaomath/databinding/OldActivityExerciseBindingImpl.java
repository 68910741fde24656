/*
 * Maps the layout's views to numbered slots, has mapBindings fill an array with them, and hands
 * them to the abstract parent in its parameter order. A dirty-flag word records what changed:
 * setOnClickListener sets flag 0x1, invalidateAll sets 0x2, and executeBindings later clears the
 * flags and puts the listener on the back button. The listener reaches the button through one
 * OnClickListenerImpl adapter that the binding keeps and reuses.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;

/**
 * Binds the old_activity_exercise layout. The only bound expression is the back button's click
 * listener; every other view is exposed as a plain field.
 */
public class OldActivityExerciseBindingImpl extends OldActivityExerciseBinding  {

    /**
     * The layout has no include tags, so no included bindings are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 (the root, rlRoot) and 1 (tvBtnBack) are missing from this id map because the
        // library finds them by their binding tags, not by id; every other view is found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wv_knowledge_training, 2);
        sViewsWithIds.put(R.id.ll_count, 3);
        sViewsWithIds.put(R.id.iv_count1, 4);
        sViewsWithIds.put(R.id.iv_count2, 5);
        sViewsWithIds.put(R.id.iv_count3, 6);
        sViewsWithIds.put(R.id.iv_count4, 7);
        sViewsWithIds.put(R.id.iv_count5, 8);
        sViewsWithIds.put(R.id.view_title_bar_right, 9);
        sViewsWithIds.put(R.id.iv_btn_video_help, 10);
        sViewsWithIds.put(R.id.tv_help, 11);
        sViewsWithIds.put(R.id.tv_coin, 12);
        sViewsWithIds.put(R.id.iv_anim_coin_end, 13);
        sViewsWithIds.put(R.id.lottie_coin, 14);
        sViewsWithIds.put(R.id.iv_anim_coin, 15);
    }
    /**
     * Created on the first non-null bind and kept, so later rebinds only swap its target.
     */
    private OnClickListenerImpl mOnClickListenerOnClickAndroidViewViewOnClickListener;

    public OldActivityExerciseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 16 slots, indices 0 to 15, covering every slot used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private OldActivityExerciseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the parent constructor's parameter order. For example, the first view
        // argument is ivAnimCoin, which is slot 15.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.youdao.youdaomath.view.constructor.ExerciseWebView) bindings[2]
            );
        // Clears the tags that were used to find these two views, so they hold no stale binding
        // tag.
        this.rlRoot.setTag(null);
        this.tvBtnBack.setTag(null);
        // Tags the root so the data-binding library can look this binding up from its root view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with flag 1 alone. executeBindings masks with
                // 0x3, so even with no listener set the first pass still sets the back button's
                // listener, to null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any flag is set, for example 0x2 from the constructor until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id this binding uses for onClickListener, as in notifyPropertyChanged(3). Any
        // other id returns false, telling the caller that the variable is not part of this layout.
        if (3 == variableId) {
            setOnClickListener((com.youdao.youdaomath.listener.ExerciseActivityOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable com.youdao.youdaomath.listener.ExerciseActivityOnClickListener OnClickListener) {
        // Assigned before the flag is set, so the pass that sees the flag reads the new listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is no observable to watch, so no change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a listener set during this
        // pass marks the flags again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        com.youdao.youdaomath.listener.ExerciseActivityOnClickListener onClickListener = mOnClickListener;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null listener leaves the local value null, and the back button then loses its
                // listener.
                if (onClickListener != null) {
                    // read onClickListener::onClick
                    androidViewViewOnClickListener = (((mOnClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mOnClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickListenerOnClickAndroidViewViewOnClickListener).setValue(onClickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Trace: setOnClickListener(x) sets 0x1, 0x1 & 0x3 is not zero, the adapter's
            // setValue(x) returns the adapter, and tvBtnBack gets it.
            this.tvBtnBack.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.youdao.youdaomath.listener.ExerciseActivityOnClickListener value;
        public OnClickListenerImpl setValue(com.youdao.youdaomath.listener.ExerciseActivityOnClickListener value) {
            this.value = value;
            // Returning null for a null target means the button gets no listener, instead of an
            // adapter with no target to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the listener set last through setValue.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
