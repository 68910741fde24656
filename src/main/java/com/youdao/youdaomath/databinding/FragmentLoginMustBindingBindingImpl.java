/*
 * Binds the must-bind layout so that every click on its three buttons goes to one
 * LoginMustBindFragmentListener. The constructor maps the four tagged views, clears their tags and
 * calls invalidateAll. setOnClickListener stores the listener, sets a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the dirty bits under the object lock, then
 * installs a shared OnClickListenerImpl, or null, on each button. mDirtyFlags is the state shared
 * between the setters and the rebind; both touch it only while synchronized on this.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.youdaomath.listener.LoginMustBindFragmentListener;

public class FragmentLoginMustBindingBindingImpl extends FragmentLoginMustBindingBinding {

    /**
     * Both are null: there are no included layouts and no views mapped by id, so mapBindings finds
     * every view through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mOnClickListenerOnClickAndroidViewViewOnClickListener;

    /**
     * 4 is the bindings array size. Index 0 is the root LinearLayout, and indices 1 to 3 are
     * ivBtnClose, llBtnGiveupBind and llBtnSureBind, in the order the super constructor takes
     * them.
     */
    public FragmentLoginMustBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLoginMustBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[1]
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[2]
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[3]
            );
        // The tags were needed only by mapBindings to find the views, so they are cleared once
        // mapped. setRootTag then records this binding on root.
        this.ivBtnClose.setTag(null);
        this.llBtnGiveupBind.setTag(null);
        this.llBtnSureBind.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2. executeBindings' 0x3 mask still matches it, so the next rebind reapplies
     * the click listeners even if no listener was ever set.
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
     * Only variable id 3 is known. Any other id returns false and changes nothing, and a value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setOnClickListener((LoginMustBindFragmentListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable LoginMustBindFragmentListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observable field is watched and there is never a change to
     * report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one synchronized block. A setter that runs during
        // this rebind therefore sets a fresh bit and gets a pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginMustBindFragmentListener onClickListener = mOnClickListener;
        OnClickListenerImpl onClickListenerOnClickAndroidViewViewOnClickListener = null;

        // Example: setOnClickListener(null) sets 0x1. This test passes but the null check below is
        // skipped, so all three buttons receive null and clicks stop being forwarded.
        if ((dirtyFlags & 0x3L) != 0) {



                if (onClickListener != null) {
                    // read onClickListener::onClick
                    onClickListenerOnClickAndroidViewViewOnClickListener = (((mOnClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mOnClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickListenerOnClickAndroidViewViewOnClickListener).setValue(onClickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBtnClose.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.llBtnGiveupBind.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.llBtnSureBind.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that onClick forwards to. One instance is cached in the binding and
         * retargeted by each rebind through setValue.
         */
        private LoginMustBindFragmentListener value;
        /**
         * Returns null for a null value, so the caller installs no click listener instead of a
         * forwarder with nothing to call.
         */
        public OnClickListenerImpl setValue(LoginMustBindFragmentListener value) {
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
