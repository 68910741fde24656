/*
 * Wires the settings dialog's buttons and shapes. On the first bind pass it attaches click
 * listeners to cancel and confirm and styles both through configShadowActionButton with fixed
 * values and label text. It also rounds the container and the plain view at slot 2. A tap on
 * cancel calls dismiss and a tap on confirm calls onConfirm, both on whichever dialog setView last
 * stored. Dirty flags live in one word guarded by the binding's monitor.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;

public class EyeProtectionSettingDialogBindingImpl extends EyeProtectionSettingDialogBinding implements com.youdao.youdaomath.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_title and rv have ids but no bound expressions, so they take slots 5 and 6 after the
        // bound views 0 to 4.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.rv, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback24;

    public EyeProtectionSettingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7-slot array holds the root at 0, the container at 1, the plain view at 2, cancel at
        // 3 and confirm at 4, with the title and the list at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EyeProtectionSettingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youdao.youdaomath.ui.view.ShadowActionButton) bindings[3]
            , (com.youdao.youdaomath.ui.view.ShadowActionButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.cancel.setTag(null);
        this.confirm.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.youdao.youdaomath.generated.callback.OnClickListener(this, 1);
        // mCallback23 carries source id 1 and goes on cancel; mCallback24 carries id 2 and goes on
        // confirm.
        mCallback24 = new com.youdao.youdaomath.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the one-time bit 0x2, which is the only bit executeBindings acts on.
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
        // Only variable id 12 is accepted and routed to setView; any other id returns false.
        if (12 == variableId) {
            setView((com.youdao.youdaomath.dialog.EyeProtectionSettingDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.youdao.youdaomath.dialog.EyeProtectionSettingDialog View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 triggers a pass, but executeBindings tests only 0x2, so that pass just
            // clears the flags. The new dialog still takes effect because clicks read mView when
            // they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.youdao.youdaomath.dialog.EyeProtectionSettingDialog view = mView;

        // Runs on the first pass after invalidateAll. Later passes caused by setView skip it, so
        // listeners and styling are applied once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancel.setOnClickListener(mCallback23);
            // Cancel gets three explicit hex colour strings and its text. Confirm passes null for
            // all three colours and sets only its text and the same value 34.
            com.youdao.youdaomath.ui.BindingAdapterKt.configShadowActionButton(this.cancel, "#FFE6C5", "#FFDBB5", "#FF7C11", "取消", 34);
            this.confirm.setOnClickListener(mCallback24);
            com.youdao.youdaomath.ui.BindingAdapterKt.configShadowActionButton(this.confirm, null, null, null, "确认", 34);
            com.youdao.youdaomath.ui.BindingAdapterKt.cornerRadius(this.container, 88);
            com.youdao.youdaomath.ui.BindingAdapterKt.cornerRadius(this.mboundView2, 12);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewNotNull = false;
        com.youdao.youdaomath.dialog.EyeProtectionSettingDialog view = null;
        // Source id 1 dismisses the dialog and id 2 calls onConfirm. If mView is null the tap is
        // ignored.
        switch(sourceId) {
            case 1: {

                view = mView;
                viewNotNull = (view) != (null);
                if (viewNotNull) {

                    view.dismiss();
                }
                break;
            }
            case 2: {

                view = mView;
                viewNotNull = (view) != (null);
                if (viewNotNull) {

                    view.onConfirm();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 view, 0x2 one-time bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
