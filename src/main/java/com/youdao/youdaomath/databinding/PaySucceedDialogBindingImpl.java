/*
 * Concrete binding for the pay-success dialog: it maps six views, rounds the container and styles
 * the action button once, and routes two clicks to the bound PaySucceedDialog. Both click
 * listeners are created in the constructor with source ids 1 and 2. On a click,
 * _internalCallbackOnClick switches on that id and calls onConfirmClick or onCloseClick on
 * whichever dialog is bound at that moment. Because mView is read at click time, a later setView
 * redirects clicks without redoing the view setup, which runs only when the 0x2 invalidation bit
 * is set.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;

public class PaySucceedDialogBindingImpl extends PaySucceedDialogBinding implements com.youdao.youdaomath.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_title and tv_subtitle are found by id and placed in slots 4 and 5, the slots the
        // constructor passes as tvTitle and tvSubtitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_subtitle, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.youdao.youdaomath.ui.view.ShadowActionButton mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public PaySucceedDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 container, 2 action button, 3 close icon, 4 and 5 the two text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaySucceedDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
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
        mCallback3 = new com.youdao.youdaomath.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.youdao.youdaomath.generated.callback.OnClickListener(this, 1);
        // Invalidating after both listeners are created ensures the first executeBindings attaches
        // non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so only a full invalidation reapplies
                // the corner radius, listeners and button style.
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
        // Id 12 matches the id setView passes to notifyPropertyChanged; any other id returns false
        // without changes.
        if (12 == variableId) {
            setView((com.youdao.youdaomath.dialog.PaySucceedDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.youdao.youdaomath.dialog.PaySucceedDialog View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 requests a pass, but executeBindings tests only 0x2, so a new dialog changes
            // nothing on screen and is simply picked up at the next click.
            mDirtyFlags |= 0x1L;
        }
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
            // Copy-and-clear under the lock, so a setter racing with binding sets fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.youdao.youdaomath.dialog.PaySucceedDialog view = mView;

        if ((dirtyFlags & 0x2L) != 0) {

            com.youdao.youdaomath.ui.BindingAdapterKt.cornerRadius(this.container, 88);
            this.ivBtnClose.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback2);

            // The two color strings, the null, the text and 30 are handed straight to the button
            // adapter; like the lines above, this runs only on the invalidation pass.
            com.youdao.youdaomath.ui.BindingAdapterKt.configShadowActionButton(this.mboundView2, "#FF7C11", "#FF6400", null, "开启会员之旅", 30);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // In both cases a click that arrives while no dialog is bound is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // view
                com.youdao.youdaomath.dialog.PaySucceedDialog view = mView;
                // view != null
                boolean viewJavaLangObjectNull = (view) != (null);
                // The check uses the local copy of mView, so a concurrent setView cannot change
                // the target between the check and the call.
                if (viewJavaLangObjectNull) {
                    view.onConfirmClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // view
                com.youdao.youdaomath.dialog.PaySucceedDialog view = mView;
                // view != null
                boolean viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onCloseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
