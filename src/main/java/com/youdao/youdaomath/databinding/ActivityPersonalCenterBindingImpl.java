/*
 * Binds the personal center screen. mapBindings fills a 17-slot array: slots 8–16 are found by
 * view ID and slots 0–7 by binding tag, and the private constructor passes those views to the
 * parent's fields. The root is kept locally as mboundView0. A single click-listener variable
 * drives the screen: setting it marks bit 0x1 and requests a rebind. executeBindings then attaches
 * one shared OnClickListenerImpl to seven views: back button, portrait, settings, the three
 * profile rows and the study report button. Dirty bits are read and cleared under the object lock,
 * so a setter that races a binding pass does not lose its bit.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;

public class ActivityPersonalCenterBindingImpl extends ActivityPersonalCenterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the nine display views that get no listener are found by ID. The root and the seven
        // clickable views occupy slots 0–7 and are located by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_des_nick_name, 8);
        sViewsWithIds.put(R.id.iv_arrow_nick_name, 9);
        sViewsWithIds.put(R.id.tv_nick_name, 10);
        sViewsWithIds.put(R.id.tv_des_gender, 11);
        sViewsWithIds.put(R.id.iv_arrow_gender, 12);
        sViewsWithIds.put(R.id.tv_gender, 13);
        sViewsWithIds.put(R.id.tv_des_birth_day, 14);
        sViewsWithIds.put(R.id.iv_arrow_birth_day, 15);
        sViewsWithIds.put(R.id.tv_birth_day, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Cached adapter shared by all seven clickable views and reused across rebinds.
     */
    private OnClickListenerImpl mOnClickListenerOnClickAndroidViewViewOnClickListener;

    public ActivityPersonalCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one past the highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's alphabetical parameter order, not slot order;
        // for example, the first argument, ivArrowBirthDay, comes from slot 15.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[2]
            );
        // Clears the binding tags on the eight tag-located views once they have been captured.
        this.ivBtnBackPersonalCenterActivity.setTag(null);
        this.ivPortrait.setTag(null);
        this.ivSetting.setTag(null);
        // The parent class has no field for the root RelativeLayout, so it is kept here as
        // mboundView0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBirthDay.setTag(null);
        this.rlGender.setTag(null);
        this.rlNickName.setTag(null);
        this.tvStudyReport.setTag(null);
        // Tags the root with this binding and queues the initial pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. Assigning it replaces any pending listener bit,
                // which the 0x3 mask still covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted; every other id returns false, and a non-listener value throws
        // ClassCastException.
        if (3 == variableId) {
            setOnClickListener((com.youdao.youdaomath.listener.PersonalCenterActivityOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock, then announces property 3 and schedules a rebind.
     */
    public void setOnClickListener(@Nullable com.youdao.youdaomath.listener.PersonalCenterActivityOnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and zeroes them in one locked step, so a concurrent setter's bit
        // goes either into this pass or into the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl onClickListenerOnClickAndroidViewViewOnClickListener = null;
        com.youdao.youdaomath.listener.PersonalCenterActivityOnClickListener onClickListener = mOnClickListener;

        // Mask 0x3 is listener bit 0x1 plus invalidate bit 0x2. For example, flags of 0x1 after a
        // setter give 0x1 & 0x3 = 1, so all seven views are pointed at the new listener.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null listener leaves the local null, which removes the click listeners from
                // all seven views.
                if (onClickListener != null) {
                    // read onClickListener::onClick
                    OnClickListenerImpl listenerImpl = mOnClickListenerOnClickAndroidViewViewOnClickListener;
                    if (listenerImpl == null) {
                            listenerImpl = new OnClickListenerImpl();
                            mOnClickListenerOnClickAndroidViewViewOnClickListener = listenerImpl;
                    }
                    onClickListenerOnClickAndroidViewViewOnClickListener = listenerImpl.setValue(onClickListener);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All seven views share one adapter, and the screen listener receives the clicked View
            // as its only way to tell them apart.
            this.ivBtnBackPersonalCenterActivity.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.ivPortrait.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.ivSetting.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.rlBirthDay.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.rlGender.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.rlNickName.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.tvStudyReport.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count is 0.
        return false;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.youdao.youdaomath.listener.PersonalCenterActivityOnClickListener value;
        public OnClickListenerImpl setValue(com.youdao.youdaomath.listener.PersonalCenterActivityOnClickListener value) {
            this.value = value;
            // Returning null for a null delegate stops the views from holding an adapter with
            // nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes each click, with the clicked view, to the stored screen listener.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
