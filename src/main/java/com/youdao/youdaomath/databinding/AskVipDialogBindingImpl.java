/*
 * Concrete binding for the ask-VIP dialog: it maps seven views, styles the container and the
 * action button once, and routes two clicks to the AskVipDialog set through setView. It uses two
 * dirty bits. Bit 0x2 comes from invalidateAll and drives all view setup in executeBindings. Bit
 * 0x1 comes from setView and drives nothing, because the click callbacks read mView only when a
 * click happens. The callbacks carry source ids 1 and 2 and call back into the two
 * _internalCallbackOnClick methods below.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;

public class AskVipDialogBindingImpl extends AskVipDialogBinding implements com.youdao.youdaomath.generated.callback.BindingOnClick.Listener, com.youdao.youdaomath.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the title, subtitle and rights views are found by id, at slots 4, 5 and 6. Slots 0
        // to 3 hold the root, the container, the action button and the close icon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_subtitle, 5);
        sViewsWithIds.put(R.id.iv_rights, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The layout must supply this button at slot 2, because the constructor calls setTag on it at
     * once.
     */
    @Nullable
    private final com.youdao.youdaomath.ui.view.ShadowActionButton mboundView2;
    // listeners
    private final com.youdao.youdaomath.utils.BindingOnClick mCallback36;
    private final View.OnClickListener mCallback37;

    public AskVipDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AskVipDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.container.setTag(null);
        this.ivBtnClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.youdao.youdaomath.ui.view.ShadowActionButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.youdao.youdaomath.generated.callback.BindingOnClick(this, 1);
        mCallback37 = new com.youdao.youdaomath.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the same id that setView reports through notifyPropertyChanged; any other id is
        // rejected with false.
        if (12 == variableId) {
            setView((com.youdao.youdaomath.dialog.AskVipDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.youdao.youdaomath.dialog.AskVipDialog View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Only bit 0x1 is set, and executeBindings ignores it, so the rebind changes no views:
        // flags 0x1 give 0x1 & 0x2 == 0.
        notifyPropertyChanged(12);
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
            // The flags are copied and cleared under the lock, so a change made during the rebind
            // sets new bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.youdao.youdaomath.dialog.AskVipDialog view = mView;
        // Runs only after invalidateAll, which the constructor calls, so the corner radius, the
        // button colours, the label text and the click wiring are applied on the first rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            com.youdao.youdaomath.ui.BindingAdapterKt.cornerRadius(this.container, 88);
            this.ivBtnClose.setOnClickListener(mCallback37);
            com.youdao.youdaomath.ui.BindingAdapterKt.configShadowActionButton(this.mboundView2, "#FF7C11", "#FF6400", null, "了解详情", 30);
            com.youdao.youdaomath.utils.BindingAdapterKt.setupClick(this.mboundView2, mCallback36, 0, null, null, null, null, null, null, null, null, null, null, null, null, true, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick1(int sourceId ) {
        com.youdao.youdaomath.dialog.AskVipDialog view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;

        viewJavaLangObjectNull = (view) != (null);
        // A null mView, for example on a click before setView, makes the confirm click do nothing.
        if (viewJavaLangObjectNull) {

            view.onConfirmed();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.youdao.youdaomath.dialog.AskVipDialog view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;

        viewJavaLangObjectNull = (view) != (null);
        // The close icon dismisses the dialog only when a dialog has been set.
        if (viewJavaLangObjectNull) {

            view.dismiss();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
