/*
 * Concrete binding for old_activity_setting. Its constructor maps the inflated tree into fourteen
 * slots, hands the typed views to the base class and schedules the first bind. Setting the click
 * listener only records a dirty bit and requests a rebind. Later, executeBindings takes the bits
 * under the object lock, wraps the listener in one reusable OnClickListenerImpl and installs that
 * wrapper on every tagged clickable view. A listener change therefore reaches the views after that
 * pass, not inside the setter.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;

/**
 * Binds the old_activity_setting layout. The only bound expression is the click listener, shared
 * by the seven tagged views; the switches and the version row are plain fields.
 */
public class OldActivitySettingBindingImpl extends OldActivitySettingBinding  {

    /**
     * The layout has no included layouts, so null goes to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8–13 are views found only by id. Slots 1–7 are the tagged views that carry the
        // click binding, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switch_setting_training_voice, 8);
        sViewsWithIds.put(R.id.switch_setting_bgm, 9);
        sViewsWithIds.put(R.id.switch_setting_sound, 10);
        sViewsWithIds.put(R.id.switch_setting_help, 11);
        sViewsWithIds.put(R.id.rl_setting_version, 12);
        sViewsWithIds.put(R.id.tv_version_name, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created at the first bind pass that has a non-null listener and reused after that; only its
     * target changes.
     */
    private OnClickListenerImpl mOnClickListenerOnClickAndroidViewViewOnClickListener;

    public OldActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array length: slots 0–13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's parameter order, not slot order: rlSettingCache
     * takes slot 5 and rlSettingEyeShield slot 3, while the version row (slot 12) is found by id.
     */
    private OldActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youdao.youdaomath.view.common.FoxImageButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.Switch) bindings[9]
            , (android.widget.Switch) bindings[11]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[8]
            , (com.youdao.youdaomath.view.common.FoxTextButton) bindings[7]
            , (android.widget.TextView) bindings[13]
            );
        // The tags are cleared once the views are mapped, so no binding tags from the layout stay
        // in the tree.
        this.ivBtnBack.setTag(null);
        // The root LinearLayout is kept privately, because the base class has no public field for
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlSettingAccount.setTag(null);
        this.rlSettingCache.setTag(null);
        this.rlSettingCopyUserInfo.setTag(null);
        this.rlSettingEyeShield.setTag(null);
        this.rlSettingFeedback.setTag(null);
        this.tvBtnLogout.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Schedules the first bind; until it runs, no view has a click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value; 0x2 alone
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after each setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the property id that setOnClickListener reports to notifyPropertyChanged. Any other
        // id returns false, so the caller can tell the variable was ignored.
        if (3 == variableId) {
            setOnClickListener((com.youdao.youdaomath.listener.SettingActivityOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable com.youdao.youdaomath.listener.SettingActivityOnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // The OR keeps a full invalidation (0x2) if one is still waiting.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Nothing is bound here; the base class schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock. A setter that runs during this pass sets a fresh
            // bit and gets its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl onClickListenerOnClickAndroidViewViewOnClickListener = null;
        // Read once, so a later change to the field waits for the next pass.
        com.youdao.youdaomath.listener.SettingActivityOnClickListener onClickListener = mOnClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null listener the wrapper is left alone and the views receive null, so no
                // handler runs on a click.
                if (onClickListener != null) {
                    // read onClickListener::onClick
                    OnClickListenerImpl listenerImpl = mOnClickListenerOnClickAndroidViewViewOnClickListener;
                    if (listenerImpl == null) {
                            listenerImpl = new OnClickListenerImpl();
                            mOnClickListenerOnClickAndroidViewViewOnClickListener = listenerImpl;
                    }
                    // Because the value here is non-null, setValue returns the wrapper itself.
                    onClickListenerOnClickAndroidViewViewOnClickListener = listenerImpl.setValue(onClickListener);
                }
        }
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so this
        // block runs and installs null if no listener was set before the pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // All seven views share one wrapper. The listener receives the clicked view and tells
            // them apart by id.
            this.ivBtnBack.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.rlSettingAccount.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.rlSettingCache.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.rlSettingCopyUserInfo.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.rlSettingEyeShield.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.rlSettingFeedback.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.tvBtnLogout.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so a field change never calls for a
        // rebind.
        return false;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * executeBindings overwrites this target at each pass that has a non-null listener.
         */
        private com.youdao.youdaomath.listener.SettingActivityOnClickListener value;
        public OnClickListenerImpl setValue(com.youdao.youdaomath.listener.SettingActivityOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this wrapper on views only after giving it a non-null
            // value.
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
