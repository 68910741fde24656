/*
 * Connects one click-listener variable to three views: the close button and the two bind-choice
 * buttons. Setting the listener sets dirty bit 0 and requests a rebind. executeBindings later
 * reads the flags under the object lock and wraps the listener in a reused OnClickListenerImpl. It
 * then installs that wrapper, or null, on all three views. The constructor first gathers eight
 * views with mapBindings, taking slots 4 to 7 from the static id table, and then forces a full
 * first bind.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.listener.AccountBindingFragmentListener;

public class FragmentAccountBindingBindingImpl extends FragmentAccountBindingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids for views that carry no bound expression; their slots start at 4 because slot 0 is
        // the root and slots 1 to 3 are the three click targets.
        sViewsWithIds.put(R.id.bind_text, 4);
        sViewsWithIds.put(R.id.cell_phone_number, 5);
        sViewsWithIds.put(R.id.login_mode, 6);
        sViewsWithIds.put(R.id.login_mode_name, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Cached adapter, reused across rebinds so that changing the listener only repoints it instead
     * of allocating a new one.
     */
    private OnClickListenerImpl mOnClickListenerOnClickAndroidViewViewOnClickListener;

    public FragmentAccountBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[1]
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[2]
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The root is kept privately rather than exposed; its tag and the tags of the three click
        // targets are cleared because they were only needed for lookup.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivBtnClose.setTag(null);
        this.llBtnGiveupBind.setTag(null);
        this.llBtnSureBind.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-invalidate flag; executeBindings tests with mask 0x3, so 0x2 &
                // 0x3 = 2 still refreshes the listeners.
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
        // Id 3 is the same id this class passes to notifyPropertyChanged for the listener; any
        // other id is reported as not handled.
        if (3 == variableId) {
            setOnClickListener((AccountBindingFragmentListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable AccountBindingFragmentListener OnClickListener) {
        // The field and dirty bit are set before requestRebind so the scheduled pass sees the new
        // value; the bit is OR-ed in so a pending full invalidate is kept, and
        // notifyPropertyChanged tells observers of this binding that the listener changed.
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
        // Snapshot taken after the flags are cleared; a setter call racing past this point sets
        // bit 0 again and triggers another pass.
        AccountBindingFragmentListener onClickListener = mOnClickListener;
        OnClickListenerImpl onClickListenerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (onClickListener != null) {
                    // Reuses or creates the cached adapter and points it at the current listener;
                    // setValue returns the adapter itself for a non-null value, so the local is
                    // non-null only in this branch.
                    onClickListenerOnClickAndroidViewViewOnClickListener = (((mOnClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mOnClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickListenerOnClickAndroidViewViewOnClickListener).setValue(onClickListener));
                }
        }
        // Either bit means the listener must be reapplied, e.g. the initial all-ones value gives
        // -1 & 0x3 = 3 and a plain setOnClickListener gives 0x1 & 0x3 = 1; with a null listener
        // the three views receive null and lose their click listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBtnClose.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.llBtnGiveupBind.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.llBtnSureBind.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Adapts View.OnClickListener to the account-binding listener; returning null from setValue
     * for a null value lets executeBindings install no listener in that case.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AccountBindingFragmentListener value;
        public OnClickListenerImpl setValue(AccountBindingFragmentListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Within this class the adapter reaches a view only after setValue was given a
            // non-null listener, since executeBindings installs it only in that branch.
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
