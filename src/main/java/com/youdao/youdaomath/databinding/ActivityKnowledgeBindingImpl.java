/*
 * Binds the knowledge screen's views and sends clicks on its back button to a
 * KnowledgeActivityOnClickListener. The constructor fills three view slots, clears their binding
 * tags and forces a full refresh. setOnClickListener sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears those bits under the instance lock and installs a reused
 * OnClickListenerImpl wrapper on the button. The mDirtyFlags field is the state these calls share,
 * and every access to it is guarded by synchronized(this).
 */
package com.youdao.youdaomath.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.listener.KnowledgeActivityOnClickListener;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.constructor.KnowledgeScrollView;

public class ActivityKnowledgeBindingImpl extends ActivityKnowledgeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the scroll view is looked up by id, and it goes into slot 2. Slots 0 and 1 (root
        // layout and back button) are filled without an id entry, which is why the constructor
        // clears exactly those two tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview_knowledge, 2);
    }
    // listeners
    private OnClickListenerImpl onClickListenerImpl;

    public ActivityKnowledgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityKnowledgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the slots: bindings[0] is the root RelativeLayout, [1] the
        // back button and [2] the scroll view. A mismatch throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (FoxImageButton) bindings[1]
            , (RelativeLayout) bindings[0]
            , (KnowledgeScrollView) bindings[2]
            );
        this.btnBack.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings wires the button even if no
        // listener is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, because bit 1 (0x2) already makes
                // executeBindings redo every binding, which makes a pending listener bit
                // redundant.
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
        // Only variable id 3, the same id that setOnClickListener notifies, is accepted. Any other
        // id returns false. A value of the wrong type for id 3 throws ClassCastException.
        if (3 == variableId) {
            setOnClickListener((KnowledgeActivityOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable KnowledgeActivityOnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0 (0x1) marks the listener as changed. Because the rebind reads mOnClickListener
            // only when it runs, two sets before a rebind apply just the last value.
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
            // The flags are copied and cleared in one locked step. A setter running at the same
            // time therefore either lands in this pass or sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KnowledgeActivityOnClickListener onClickListener = mOnClickListener;
        OnClickListenerImpl onClickListenerImpl = null;

        // Mask 0x3 covers both bits. Flags of 0x1 after setOnClickListener(l) or 0x2 after
        // invalidateAll both pass.
        if ((dirtyFlags & 0x3L) != 0) {

                if (onClickListener != null) {
                    // read mOnClickListener::onClick
                    onClickListenerImpl = (((this.onClickListenerImpl == null) ? (this.onClickListenerImpl = new OnClickListenerImpl()) : this.onClickListenerImpl).setValue(onClickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnBack.setOnClickListener(onClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private KnowledgeActivityOnClickListener value;
        /**
         * Returns null for a null value, so executeBindings never installs a wrapper whose onClick
         * would dereference null.
         */
        public OnClickListenerImpl setValue(KnowledgeActivityOnClickListener value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(View arg0) {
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
