/*
 * Concrete data binding for the learn-limit dialog: the constructor maps the inflated views into
 * slots, clears their tags, creates two click callbacks and schedules a first binding pass.
 * executeBindings wires click handling, button text and corner radius only when the all-views flag
 * 0x2 is dirty, which invalidateAll sets. setDialog just stores the dialog. Both callbacks route
 * through _internalCallbackOnClick1, which reads mDialog at click time to dismiss or confirm.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;

public class LearnLimitDialogBindingImpl extends LearnLimitDialogBinding implements com.youdao.youdaomath.generated.callback.BindingOnClick.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions get fixed slots 4 and 5. Slots 0 to 3 come
        // from tagged views, giving the 6 slots requested in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_header, 4);
        sViewsWithIds.put(R.id.content, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.youdao.youdaomath.utils.BindingOnClick mCallback7;
    @Nullable
    private final com.youdao.youdaomath.utils.BindingOnClick mCallback8;

    public LearnLimitDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LearnLimitDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.youdao.youdaomath.ui.view.ShadowActionButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // The tags were only needed by mapBindings to locate these views; clearing them leaves
        // each view's tag free.
        this.confirm.setTag(null);
        this.container.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The second argument is the source id handed back to _internalCallbackOnClick1: 1 for the
        // close icon and 2 for the confirm button, as wired in executeBindings.
        mCallback7 = new com.youdao.youdaomath.generated.callback.BindingOnClick(this, 1);
        mCallback8 = new com.youdao.youdaomath.generated.callback.BindingOnClick(this, 2);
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
        if (5 == variableId) {
            setDialog((com.youdao.youdaomath.dialog.LearnLimitDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.youdao.youdaomath.dialog.LearnLimitDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Flag 0x1 marks the dialog dirty, but executeBindings only acts on 0x2, so a new
            // dialog re-runs nothing. The change takes effect because mDialog is read on the next
            // click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Copying and zeroing the flags under the lock means changes made during this pass
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.youdao.youdaomath.dialog.LearnLimitDialog dialog = mDialog;
        if ((dirtyFlags & 0x2L) != 0) {
            com.youdao.youdaomath.utils.BindingAdapterKt.setupClick(this.confirm, mCallback8, 0L, null, null, "每日学习上限弹窗去练习", null, null, null, null, null, null, null, null, null, null, null);
            com.youdao.youdaomath.ui.BindingAdapterKt.configShadowActionButton(this.confirm, null, null, null, "去练习", 34);
            com.youdao.youdaomath.ui.BindingAdapterKt.cornerRadius(this.container, 88);
            com.youdao.youdaomath.utils.BindingAdapterKt.setupClick(this.ivClose, mCallback7, 0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick1(int sourceId) {
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        com.youdao.youdaomath.dialog.LearnLimitDialog dialog = mDialog;
        // Both cases check this, so a click that arrives before setDialog, or after the dialog was
        // set to null, is ignored.
        dialogJavaLangObjectNull = (dialog) != (null);



        switch(sourceId) {
            case 1: {
                if (dialogJavaLangObjectNull) {
                    dialog.dismissAllowingStateLoss();
                }
                break;
            }
            case 2: {
                if (dialogJavaLangObjectNull) {
                    dialog.onConfirmed();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set so the binding reports pending work until invalidateAll in the
     * constructor narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): all
    flag mapping end*/
}
