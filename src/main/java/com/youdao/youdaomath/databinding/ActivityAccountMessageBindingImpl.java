/*
 * Concrete binding for the account-message layout. mapBindings walks the inflated tree into a
 * 13-slot array, and the constructor hands each slot to the parent's matching field. A dirty-flag
 * word records what has changed: setOnClickListener sets bit 0 and invalidateAll sets bit 1.
 * executeBindings then wraps the current listener in one reused OnClickListenerImpl and installs
 * it on the four clickable views. All flag reads and writes happen under the instance lock.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.listener.AccountMessageActivityListener;

public class ActivityAccountMessageBindingImpl extends ActivityAccountMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 5-12 of the bindings array. Slots 0-4 are filled by mapBindings
        // from the binding tags that the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.bsv_content, 6);
        sViewsWithIds.put(R.id.iv_title_login_type, 7);
        sViewsWithIds.put(R.id.iv_title_username, 8);
        sViewsWithIds.put(R.id.rl_address_area, 9);
        sViewsWithIds.put(R.id.iv_title_cellphone, 10);
        sViewsWithIds.put(R.id.add_cellphone_area, 11);
        sViewsWithIds.put(R.id.tv_hide_cellphone, 12);
    }
    /**
     * Created lazily on the first bind that has a non-null listener, then kept so later rebinds
     * only swap the listener it forwards to.
     */
    private OnClickListenerImpl mOnClickListenerOnClickAndroidViewViewOnClickListener;

    public ActivityAccountMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, one slot for each index from 0 to 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAccountMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (com.youdao.youdaomath.view.common.BounceScrollView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views, which frees each
        // view's tag for app code.
        this.cellphoneNotBind.setTag(null);
        this.icNotBind.setTag(null);
        this.ivArrowArea.setTag(null);
        this.ivBtnBack.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Schedules a first pass even when no listener has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 1 only. Because executeBindings tests the
                // mask 0x3, this still forces the current listener, or null, onto all four views.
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
        // 3 is the onClickListener variable id, the same one setOnClickListener passes to
        // notifyPropertyChanged. Any other id returns false and the value is ignored.
        if (3 == variableId) {
            setOnClickListener((com.youdao.youdaomath.listener.AccountMessageActivityListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable com.youdao.youdaomath.listener.AccountMessageActivityListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0 makes the next executeBindings reapply the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock, so a setOnClickListener call made
        // during this pass sets fresh bits and is applied on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.youdao.youdaomath.listener.AccountMessageActivityListener onClickListener = mOnClickListener;
        OnClickListenerImpl androidViewViewOnClickListener = null;

        // Example: after setOnClickListener(l) the flags are 0x1, 0x1 & 0x3 is nonzero and l is
        // non-null, so the wrapper forwards to l. With a null listener the wrapper stays null and
        // the block below removes click handling.
        if ((dirtyFlags & 0x3L) != 0 && onClickListener != null) {
            // reuse the cached click wrapper across rebinds
            OnClickListenerImpl androidViewViewOnClickListener1 = (mOnClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mOnClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickListenerOnClickAndroidViewViewOnClickListener;
            androidViewViewOnClickListener = androidViewViewOnClickListener1.setValue(onClickListener);
        }
        // All four views share one wrapper and tell clicks apart by the View argument passed to
        // onClick.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cellphoneNotBind.setOnClickListener(androidViewViewOnClickListener);
            this.icNotBind.setOnClickListener(androidViewViewOnClickListener);
            this.ivArrowArea.setOnClickListener(androidViewViewOnClickListener);
            this.ivBtnBack.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AccountMessageActivityListener value;
        /**
         * Returns null for a null value, so the views receive no listener rather than a wrapper
         * with nothing to forward to.
         */
        public OnClickListenerImpl setValue(AccountMessageActivityListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards each click, together with the tapped view, to whichever listener setValue
            // stored last.
            this.value.onClick(view);
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): generated
    flag mapping end*/
}
