/*
 * Binds the NetEase email login layout: its back image button and login text button both forward
 * clicks to one NetEaseEmailLoginFragmentOnClickListener. The constructor maps five views and
 * calls invalidateAll. setOnClickListener sets a dirty bit and requests a rebind. executeBindings
 * takes and clears the bits under the object lock and installs a shared OnClickListenerImpl, or
 * null, on the two buttons. The two edit-text views are mapped by id and get no listener.
 * mDirtyFlags is the only state shared between setter and rebind, and both change it only inside
 * synchronized(this).
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.listener.NetEaseEmailLoginFragmentOnClickListener;

public class FragmentLoginNeteaseEmailBindingImpl extends FragmentLoginNeteaseEmailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two edit texts are found by view id and stored at bindings indices 3 and 4. Indices
        // 0 to 2 are found through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_netease_email, 3);
        sViewsWithIds.put(R.id.et_netease_pwd, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mOnClickListenerOnClickAndroidViewViewOnClickListener;

    /**
     * 5 is the bindings array size: 0 is the root LinearLayout, 1 the back image button, 2 the
     * login text button, and 3 and 4 the email and password edit texts.
     */
    public FragmentLoginNeteaseEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLoginNeteaseEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youdao.youdaomath.view.common.FoxEditTextView) bindings[3]
            , (com.youdao.youdaomath.view.common.FoxEditTextView) bindings[4]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[1]
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[2]
            );
        // Only the tag-mapped views have their tags cleared; the two id-mapped edit texts keep
        // theirs. setRootTag records this binding on root.
        this.ivBtnBackDialogFragmentLoginNetease.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBtnLoginDialogFragmentLoginNeteaseEmail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 alone still matches executeBindings' 0x3 mask, so a forced rebind resets both
     * buttons' click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 3 is the only one accepted; others return false with no effect. The cast throws
     * ClassCastException for a value of another type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setOnClickListener((NetEaseEmailLoginFragmentOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable NetEaseEmailLoginFragmentOnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the count passed to super is 0), so nothing ever needs
     * rebinding from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing mDirtyFlags together under the lock means a listener set mid-rebind
        // leaves a new bit and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NetEaseEmailLoginFragmentOnClickListener onClickListener = mOnClickListener;
        OnClickListenerImpl onClickListenerOnClickAndroidViewViewOnClickListener = null;

        // Example: after setOnClickListener(null), dirtyFlags is 0x1, so this block runs, but the
        // local stays null, and both buttons below get null listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                if (onClickListener != null) {
                    // read onClickListener::onClick
                    onClickListenerOnClickAndroidViewViewOnClickListener = (((mOnClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mOnClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickListenerOnClickAndroidViewViewOnClickListener).setValue(onClickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBtnBackDialogFragmentLoginNetease.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.tvBtnLoginDialogFragmentLoginNeteaseEmail.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that onClick forwards to. The binding keeps one instance and points it at
         * the current listener on each rebind.
         */
        private NetEaseEmailLoginFragmentOnClickListener value;
        /**
         * A null value yields null, so the button gets no listener instead of one whose onClick
         * has no target.
         */
        public OnClickListenerImpl setValue(NetEaseEmailLoginFragmentOnClickListener value) {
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
