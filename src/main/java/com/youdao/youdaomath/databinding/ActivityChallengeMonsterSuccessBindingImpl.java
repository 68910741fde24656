/*
 * Binds the challenge-success screen's views and forwards taps on its back button to a listener
 * supplied as a binding variable. The constructor maps five views and calls invalidateAll to
 * schedule a first pass. setOnClickListener stores the listener and marks it dirty.
 * executeBindings later reads and clears the dirty bits under the lock, then installs a reusable
 * wrapper on the button.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.listener.ChallengeMonsterSuccessActivityOnClickListener;

public class ActivityChallengeMonsterSuccessBindingImpl extends ActivityChallengeMonsterSuccessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids for slots 2 to 4. Slot 1, the back button, has no entry here, so mapBindings finds
        // it by its binding tag in the layout instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_lottie, 2);
        sViewsWithIds.put(R.id.jigsaw_count, 3);
        sViewsWithIds.put(R.id.tv_coin, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private OnClickListenerImpl mOnClickListenerOnClickAndroidViewViewOnClickListener;

    public ActivityChallengeMonsterSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root layout, 1 the back button, and 2 to 4 the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChallengeMonsterSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBtnBack.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh. Because executeBindings tests the mask 0x3, this
                // forces the listener to be reapplied even if it never changed.
                mDirtyFlags = 0x2L;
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
        // Id 3 is the only variable this layout accepts; any other id returns false and nothing is
        // stored.
        if (3 == variableId) {
            setOnClickListener((ChallengeMonsterSuccessActivityOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable ChallengeMonsterSuccessActivityOnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Marks bit 0x1 under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together means a listener set while this pass runs marks the
            // flags again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChallengeMonsterSuccessActivityOnClickListener onClickListener = mOnClickListener;
        OnClickListenerImpl onClickListenerOnClickAndroidViewViewOnClickListener = null;

        // Example: after construction and one setOnClickListener call the flags are 0x2 | 0x1 =
        // 0x3, so both checks pass. With a null listener the local stays null and the button's
        // click listener is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (onClickListener != null) {
                    // The wrapper is created once and reused; only its target changes between
                    // passes.
                    onClickListenerOnClickAndroidViewViewOnClickListener = (((mOnClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mOnClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickListenerOnClickAndroidViewViewOnClickListener).setValue(onClickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvBtnBack.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChallengeMonsterSuccessActivityOnClickListener value;
        /**
         * Returns null for a null value, so the caller removes the button's listener rather than
         * installing a wrapper with nothing to call.
         */
        public OnClickListenerImpl setValue(ChallengeMonsterSuccessActivityOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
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
