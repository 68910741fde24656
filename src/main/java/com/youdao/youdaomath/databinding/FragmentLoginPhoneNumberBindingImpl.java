/*
 * Connects the phone-number login layout to a PhoneNumberLoginFragmentOnClickListener. The
 * constructor resolves the inflated views into typed fields. executeBindings then routes clicks on
 * five of those views through one shared OnClickListenerImpl wrapper. setOnClickListener and
 * invalidateAll only mark bits in mDirtyFlags and request a rebind; the listeners are actually
 * assigned later, in executeBindings, which reads and clears those bits under the object lock. The
 * wrapper is created on first use and kept, so changing the listener only changes the wrapper's
 * target.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;

public class FragmentLoginPhoneNumberBindingImpl extends FragmentLoginPhoneNumberBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 6 to 11 of the bindings array; slots 0 to 5 are not listed here
        // and are filled by mapBindings in another way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cell_phone_login_title, 6);
        sViewsWithIds.put(R.id.cellphone_login_lottie, 7);
        sViewsWithIds.put(R.id.tv_plus, 8);
        sViewsWithIds.put(R.id.iv_arrow_down, 9);
        sViewsWithIds.put(R.id.login_edit_phone_number, 10);
        sViewsWithIds.put(R.id.verify_phone_edit, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created on the first bind that has a non-null listener, then reused by every later bind, so
     * the five views share one object.
     */
    private com.youdao.youdaomath.databinding.FragmentLoginPhoneNumberBindingImpl.OnClickListenerImpl mOnClickListenerOnClickAndroidViewViewOnClickListener;

    public FragmentLoginPhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot for each index 0 to 11 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLoginPhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here means there are no observable local fields, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[1]
            , (com.youdao.youdaomath.view.common.FoxEditTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[4]
            , (com.youdao.youdaomath.view.common.FoxEditTextView) bindings[11]
            );
        // Clears the tags on the views taken from slots 0 to 5, which are not listed in
        // sViewsWithIds.
        this.ivBtnCloseDialogFragmentLogin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlSelectPhoneArea.setTag(null);
        this.tvBtnLoginDialogFragmentLoginPhone.setTag(null);
        this.tvPhoneArea.setTag(null);
        this.verifyPhoneBtn.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so listeners are installed or cleared once
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 replaces any pending bits; executeBindings tests the mask 0x3, so this
                // bit alone still triggers the listener pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is handled, the same id that setOnClickListener reports to
        // notifyPropertyChanged; any other id returns false. A value that is not a
        // PhoneNumberLoginFragmentOnClickListener throws ClassCastException at this cast.
        if (3 == variableId) {
            setOnClickListener((com.youdao.youdaomath.listener.PhoneNumberLoginFragmentOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable com.youdao.youdaomath.listener.PhoneNumberLoginFragmentOnClickListener OnClickListener) {
        // The listener is stored before bit 0x1 is set, so the next executeBindings reads the
        // newest value; until then the views keep their previous listener.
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
        // Reading and clearing in one locked step means a setter called during this pass sets
        // fresh bits for another pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.youdao.youdaomath.listener.PhoneNumberLoginFragmentOnClickListener onClickListener = mOnClickListener;
        com.youdao.youdaomath.databinding.FragmentLoginPhoneNumberBindingImpl.OnClickListenerImpl oldValueOnClickListener = null;

        // Example: after setOnClickListener(l) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // wrapper is pointed at l and returned; with a null listener, oldValueOnClickListener
        // stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (onClickListener != null) {
                // reuse the cached click wrapper
                if (mOnClickListenerOnClickAndroidViewViewOnClickListener == null) {
                    mOnClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                oldValueOnClickListener = mOnClickListenerOnClickAndroidViewViewOnClickListener.setValue(onClickListener);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same wrapper goes on all five views, or null removes their click handling; each
            // click passes the tapped view to the listener's onClick.
            this.ivBtnCloseDialogFragmentLogin.setOnClickListener(oldValueOnClickListener);
            this.rlSelectPhoneArea.setOnClickListener(oldValueOnClickListener);
            this.tvBtnLoginDialogFragmentLoginPhone.setOnClickListener(oldValueOnClickListener);
            this.tvPhoneArea.setOnClickListener(oldValueOnClickListener);
            this.verifyPhoneBtn.setOnClickListener(oldValueOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Adapts View.OnClickListener to PhoneNumberLoginFragmentOnClickListener, so the views keep
     * one listener object while its target can change.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.youdao.youdaomath.listener.PhoneNumberLoginFragmentOnClickListener value;
        public OnClickListenerImpl setValue(com.youdao.youdaomath.listener.PhoneNumberLoginFragmentOnClickListener value) {
            this.value = value;
            // Returning null for a null target means callers install no listener, rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
}
