/*
 * Maps the teaching kit layout's views into five slots. The root RelativeLayout takes slot 0, and
 * four ids from sViewsWithIds take slots 1 to 4. The slots are reordered into the superclass
 * constructor's parameter order. The class holds no variables or observed fields, so its only
 * state is mDirtyFlags, which the invalidate, pending-check and execute methods guard with this
 * object's lock.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;

public class ActivityTeachingKitBindingImpl extends ActivityTeachingKitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers here must line up with the bindings indexes read in the private
        // constructor.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.btn_buy_now, 2);
        sViewsWithIds.put(R.id.mv_teaching_kit, 3);
        sViewsWithIds.put(R.id.iv_btn_back, 4);
    }

    public ActivityTeachingKitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the four mapped ids plus slot 0 for the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTeachingKitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 1 tvTitle, 2 btnBuyNow, 3 mvTeachingKit, 4 ivBtnBack; the casts
        // pick them out in parameter order instead.
        super(bindingComponent, root, 0
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[2]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[4]
            , (com.youdao.youdaomath.view.constructor.TeachingKitWebView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag, now that mapping is done, before the binding is stored on it.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 1 under the lock makes hasPendingBindings true until executeBindings
                // next runs.
                mDirtyFlags = 0x1L;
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
        // Always reports the variable as set, since this class keeps no variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A locked read-and-reset so that an invalidation racing with this pass is never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
