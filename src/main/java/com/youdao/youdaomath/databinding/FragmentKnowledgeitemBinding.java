/*
 * Binds the knowledge-item fragment layout to its view fields and drives two of them from
 * variables: the close button's click handler from a KnowledgeItemFragmentOnClickListener, and the
 * name text from an item-name string. Each setter stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings consumes the bits under the lock and updates only the views
 * whose bit, or the full-rebind bit, is set. The pager and the previous/next buttons are only
 * exposed as fields for the caller to drive.
 */
package com.youdao.youdaomath.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.listener.KnowledgeItemFragmentOnClickListener;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.constructor.KnowledgeItemViewPager;

public class FragmentKnowledgeitemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_btn_pre_pager, 3);
        sViewsWithIds.put(R.id.iv_btn_next_pager, 4);
        sViewsWithIds.put(R.id.vp_knowledge_item, 5);
    }

    // views
    @NonNull
    public final FoxImageButton ivBtnCloseDialogFragmentKnowledge;
    @NonNull
    public final FoxImageButton ivBtnNextPager;
    @NonNull
    public final FoxImageButton ivBtnPrePager;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final KnowledgeItemViewPager vpKnowledgeItem;
    // variables
    @Nullable
    private KnowledgeItemFragmentOnClickListener mOnClickListener;
    private OnClickListenerImpl mOnClickListenerImpl;
    @Nullable
    private String mItemName;
    /**
     * 0x1 is the listener, 0x2 the item name and 0x4 forces everything. Each mask in
     * executeBindings combines one variable bit with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentKnowledgeitemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots are filled, and each cast must match the view type at that slot or
        // construction throws.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivBtnCloseDialogFragmentKnowledge = (FoxImageButton) bindings[1];
        this.ivBtnCloseDialogFragmentKnowledge.setTag(null);
        this.ivBtnNextPager = (FoxImageButton) bindings[4];
        this.ivBtnPrePager = (FoxImageButton) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.vpKnowledgeItem = (KnowledgeItemViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    // 0x4 passes both the 0x5 and 0x6 masks, so the listener and the name are both
                    // reapplied.
                    mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 3 routes to the listener and id 2 to the name. A value of the wrong type throws
     * ClassCastException, and any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (3 == variableId) {
                setOnClickListener((KnowledgeItemFragmentOnClickListener) variable);
            }
            else if (2 == variableId) {
                setItemName((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setOnClickListener(@Nullable KnowledgeItemFragmentOnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public KnowledgeItemFragmentOnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    /**
     * Null is accepted and passes straight through to setText.
     */
    public void setItemName(@Nullable String ItemName) {
        this.mItemName = ItemName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public String getItemName() {
        return mItemName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the same lock as the setters means a change made after this point
            // stays pending for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidDatabindingAdaptersViewBindingAdapterOnClickMOnClickListenerOnClickListener = null;
        com.youdao.youdaomath.listener.KnowledgeItemFragmentOnClickListener onClickListener = mOnClickListener;
        java.lang.String itemNameJavaLangObjectNullItemName = null;
        java.lang.String itemName = mItemName;

        // Example: after setItemName alone the flags are 0x2, and 0x2 & 0x5 is 0, so this block is
        // skipped and only the name is rebound.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null listener the handler stays null and the close button's click handler
                // is cleared. Otherwise the one cached OnClickListenerImpl is retargeted and
                // reused.
                if (onClickListener != null) {
                    // read onClickListener::onClick
                    androidDatabindingAdaptersViewBindingAdapterOnClickMOnClickListenerOnClickListener = (((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(onClickListener));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // read itemName
                itemNameJavaLangObjectNullItemName = (itemName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivBtnCloseDialogFragmentKnowledge.setOnClickListener(androidDatabindingAdaptersViewBindingAdapterOnClickMOnClickListenerOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text.
            TextViewBindingAdapter.setText(this.tvName, itemNameJavaLangObjectNullItemName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private KnowledgeItemFragmentOnClickListener value;
        public OnClickListenerImpl setValue(KnowledgeItemFragmentOnClickListener value) {
            this.value = value;
            // A null target yields no click handler, so onClick never runs against a null value.
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); }
    }

    @NonNull
    public static FragmentKnowledgeitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentKnowledgeitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentKnowledgeitemBinding>inflate(inflater, com.youdao.youdaomath.R.layout.fragment_knowledgeitem, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentKnowledgeitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentKnowledgeitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then validates the tag through bind.
        return bind(inflater.inflate(com.youdao.youdaomath.R.layout.fragment_knowledgeitem, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentKnowledgeitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentKnowledgeitemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without exactly this layout tag, null included, is rejected with a
        // RuntimeException.
        if (!"layout/fragment_knowledgeitem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentKnowledgeitemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): itemName
        flag 2 (0x4L): null
    flag mapping end*/
}
