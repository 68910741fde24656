/*
 * Binds the Peppapig exercise screen. A static table maps view IDs to slots in an 18-entry array,
 * mapBindings fills that array from the inflated root, and the private constructor hands the views
 * to the parent's fields. Setting the click listener marks a dirty bit and requests a rebind.
 * executeBindings later snapshots and clears the bits under the object lock, and when the listener
 * bit or the full-invalidate bit is set it wraps the listener in a reused OnClickListenerImpl
 * attached to the back button. The exercise name is stored, but no binding step reads it.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;

public class ActivityPeppapigExerciseBindingImpl extends ActivityPeppapigExerciseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a layout view ID with its slot in the bindings array. Slots 0 and 1
        // (the root layout and the back button) are not listed, so mapBindings finds those two
        // views by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_title_bar_left, 2);
        sViewsWithIds.put(R.id.view_title_bar_right, 3);
        sViewsWithIds.put(R.id.tv_help, 4);
        sViewsWithIds.put(R.id.view_title_bar_center, 5);
        sViewsWithIds.put(R.id.ll_count, 6);
        sViewsWithIds.put(R.id.iv_count1, 7);
        sViewsWithIds.put(R.id.iv_count2, 8);
        sViewsWithIds.put(R.id.iv_count3, 9);
        sViewsWithIds.put(R.id.iv_count4, 10);
        sViewsWithIds.put(R.id.iv_count5, 11);
        sViewsWithIds.put(R.id.rl_coin, 12);
        sViewsWithIds.put(R.id.tv_coin, 13);
        sViewsWithIds.put(R.id.wv_knowledge_training, 14);
        sViewsWithIds.put(R.id.lottie_coin, 15);
        sViewsWithIds.put(R.id.iv_anim_coin_end, 16);
        sViewsWithIds.put(R.id.iv_anim_coin, 17);
    }
    /**
     * Cached adapter kept across rebinds, so at most one OnClickListenerImpl is created per
     * binding; executeBindings creates it the first time it sees a non-null listener.
     */
    private OnClickListenerImpl mOnClickListenerOnClickAndroidViewViewOnClickListener;

    public ActivityPeppapigExerciseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, one more than the highest slot (17) used in the ID table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPeppapigExerciseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, matching onFieldChange, which observes nothing. The
        // casts must line up with the slot numbers in sViewsWithIds; for example, slot 14 holds
        // the exercise web view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.youdao.youdaomath.view.constructor.ExerciseWebView) bindings[14]
            );
        // Clears the binding tags on the two tag-located views once they are captured. It then
        // tags the root with this binding and schedules the first bind.
        this.rlRoot.setTag(null);
        this.tvBtnBack.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. Assigning it drops any pending listener bit, but
                // 0x4 on its own still passes the 0x6 mask that re-applies the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains set, that is, between a setter or invalidateAll and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 goes to setExerciseName and id 3 to setOnClickListener. Any other id returns false
        // so the caller knows it was not taken, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setExerciseName((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setOnClickListener((com.youdao.youdaomath.listener.PeppapigExerciseActivityOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExerciseName(@Nullable java.lang.String ExerciseName) {
        this.mExerciseName = ExerciseName;
    }

    /**
     * Sets bit 0x2 under the lock before announcing property 3 and scheduling a rebind, so the
     * next executeBindings sees the change.
     */
    public void setOnClickListener(@Nullable com.youdao.youdaomath.listener.PeppapigExerciseActivityOnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting happen together under the lock, so a setter running at the same
        // time either lands in this pass or leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl onClickListenerOnClickAndroidViewViewOnClickListener = null;
        com.youdao.youdaomath.listener.PeppapigExerciseActivityOnClickListener onClickListener = mOnClickListener;

        // Mask 0x6 combines the listener bit (0x2) and the invalidate bit (0x4). After
        // construction the flags are 0x4, and 0x4 & 0x6 = 4, so the back button is bound even if
        // no listener was ever set.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null listener the local stays null, so the back button's click listener
                // is cleared.
                if (onClickListener != null) {
                    // read onClickListener::onClick
                    OnClickListenerImpl listenerImpl = mOnClickListenerOnClickAndroidViewViewOnClickListener;
                    if (listenerImpl == null) {
                            listenerImpl = new OnClickListenerImpl();
                            mOnClickListenerOnClickAndroidViewViewOnClickListener = listenerImpl;
                    }
                    onClickListenerOnClickAndroidViewViewOnClickListener = listenerImpl.setValue(onClickListener);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvBtnBack.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.youdao.youdaomath.listener.PeppapigExerciseActivityOnClickListener value;
        /**
         * Returns null for a null delegate, so the view gets no listener at all rather than an
         * adapter with nothing to forward to.
         */
        public OnClickListenerImpl setValue(com.youdao.youdaomath.listener.PeppapigExerciseActivityOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click on the bound view, with that view, to the stored screen
            // listener.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exerciseName
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
