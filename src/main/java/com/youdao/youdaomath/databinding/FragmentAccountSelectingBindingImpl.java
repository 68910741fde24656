/*
 * Connects the one listener variable to seven clickable views: the close button, the give-up and
 * confirm buttons, both account panels and both expand buttons. The constructor maps twenty-two
 * views, with slot 0 as the root and slots 8 to 21 from the static id table, then forces a full
 * bind. setOnClickListener sets dirty bit 0 and requests a rebind. executeBindings reads and
 * clears the flags under the object lock. When bit 0 or bit 1 is set, it installs on all seven
 * views either null or a cached OnClickListenerImpl wrapping the listener.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.listener.AccountSelectingFragmentListener;

public class FragmentAccountSelectingBindingImpl extends FragmentAccountSelectingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id table for views with no bound expression; slots 1 to 7, the click targets, are
        // absent, e.g. R.id.select_text sends that view to bindings[14], which the constructor
        // passes as selectText.
        sViewsWithIds.put(R.id.binding_username, 8);
        sViewsWithIds.put(R.id.current_username, 9);
        sViewsWithIds.put(R.id.fl_content_binding_account, 10);
        sViewsWithIds.put(R.id.fl_content_current_account, 11);
        sViewsWithIds.put(R.id.ll_content_binding_account, 12);
        sViewsWithIds.put(R.id.ll_content_current_account, 13);
        sViewsWithIds.put(R.id.select_text, 14);
        sViewsWithIds.put(R.id.study_counts_binding, 15);
        sViewsWithIds.put(R.id.study_counts_current, 16);
        sViewsWithIds.put(R.id.study_days_binding, 17);
        sViewsWithIds.put(R.id.study_days_current, 18);
        sViewsWithIds.put(R.id.tv_bind_pay_course_info, 19);
        sViewsWithIds.put(R.id.tv_local_account_type, 20);
        sViewsWithIds.put(R.id.tv_local_pay_course_info, 21);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Cached adapter kept across rebinds so that changing the listener only repoints it instead of
     * allocating a new one.
     */
    private OnClickListenerImpl mOnClickListenerOnClickAndroidViewViewOnClickListener;

    public FragmentAccountSelectingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentAccountSelectingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: bindingAccount comes from slot 5,
        // currentAccount from slot 4 and ivBtnClose from slot 1, so an edit must keep each cast
        // paired with its slot.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[7]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[1]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // The root stays private; the tags of the root and the seven click targets are cleared
        // because they served only for lookup, and setRootTag then links the root to this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bindingAccount.setTag(null);
        this.currentAccount.setTag(null);
        this.ivBtnBindingAccountExtend.setTag(null);
        this.ivBtnClose.setTag(null);
        this.ivBtnCurrentAccountExtend.setTag(null);
        this.llBtnGiveupBind.setTag(null);
        this.llBtnSureBind.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-invalidate flag; with mask 0x3 in executeBindings, 0x2 & 0x3 =
                // 2 makes the next pass reapply the listeners.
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
        // Id 3 is the id this class also passes to notifyPropertyChanged for the listener; other
        // ids return false.
        if (3 == variableId) {
            setOnClickListener((AccountSelectingFragmentListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable AccountSelectingFragmentListener OnClickListener) {
        // The field and dirty bit are set before requestRebind so the scheduled pass sees both;
        // the bit is OR-ed in so a pending full invalidate is kept.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared; a setter call after this point sets bit 0 again and
        // schedules another pass.
        AccountSelectingFragmentListener onClickListener = mOnClickListener;
        OnClickListenerImpl onClickListenerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (onClickListener != null) {
                    // setValue returns the adapter itself for a non-null listener, so the local
                    // becomes non-null only here and stays null when no listener is set.
                    onClickListenerOnClickAndroidViewViewOnClickListener = (((mOnClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mOnClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickListenerOnClickAndroidViewViewOnClickListener).setValue(onClickListener));
                }
        }
        // Worked case: after setOnClickListener the flags are 0x1, and 0x1 & 0x3 = 1, so all seven
        // views get the adapter; a null listener gives them null instead.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBtnClose.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.llBtnGiveupBind.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.llBtnSureBind.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.currentAccount.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.bindingAccount.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.ivBtnCurrentAccountExtend.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.ivBtnBindingAccountExtend.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Bridges View.OnClickListener to the account-selecting listener; returning null for a null
     * value lets executeBindings clear the views' listeners.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AccountSelectingFragmentListener value;
        public OnClickListenerImpl setValue(AccountSelectingFragmentListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Within this class the adapter is set on views only after setValue was given a
            // non-null listener.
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
