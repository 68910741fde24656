/*
 * Binds the daily-training screen layout to its view fields and wires one click target, the back
 * button, to a DailyTrainingActivityOnClickListener. Construction locates all fourteen views in
 * one pass, marks everything dirty and asks for a rebind. Setting the listener sets a dirty bit
 * and asks for a rebind again. executeBindings then takes and clears the dirty bits under the
 * object lock and, when a relevant bit is set, installs or clears the back button's click handler
 * through a reused OnClickListenerImpl. Every static inflate and bind helper ends in the
 * constructor once the root view's tag has been checked.
 */
package com.youdao.youdaomath.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.listener.DailyTrainingActivityOnClickListener;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;
import com.youdao.youdaomath.view.constructor.ExerciseWebView;

public class ActivityDailyTrainingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_title_bar_left, 2);
        sViewsWithIds.put(R.id.view_title_bar_right, 3);
        sViewsWithIds.put(R.id.tv_help, 4);
        sViewsWithIds.put(R.id.view_title_bar_center, 5);
        sViewsWithIds.put(R.id.ll_count, 6);
        sViewsWithIds.put(R.id.rl_coin, 7);
        sViewsWithIds.put(R.id.tv_coin, 8);
        sViewsWithIds.put(R.id.iv_coin, 9);
        sViewsWithIds.put(R.id.wv_daily_training, 10);
        sViewsWithIds.put(R.id.lottie_coin, 11);
        sViewsWithIds.put(R.id.iv_anim_coin_end, 12);
        sViewsWithIds.put(R.id.iv_anim_coin, 13);
    }

    // views
    @NonNull
    public final ImageView ivAnimCoin;
    @NonNull
    public final ImageView ivAnimCoinEnd;
    @NonNull
    public final ImageView ivCoin;
    @NonNull
    public final LinearLayout llCount;
    @NonNull
    public final LottieAnimationView lottieCoin;
    @NonNull
    public final RelativeLayout rlCoin;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final FoxImageButton tvBtnBack;
    @NonNull
    public final TextView tvCoin;
    @NonNull
    public final FoxTextButton tvHelp;
    @NonNull
    public final RelativeLayout viewTitleBarCenter;
    @NonNull
    public final LinearLayout viewTitleBarLeft;
    @NonNull
    public final RelativeLayout viewTitleBarRight;
    @NonNull
    public final ExerciseWebView wvDailyTraining;
    // variables
    @Nullable
    private DailyTrainingActivityOnClickListener mOnClickListener;
    private OnClickListenerImpl mOnClickListenerImpl;
    /**
     * Bit 0x1 marks the listener as changed and 0x2 forces a full rebind. Starting with every bit
     * set keeps hasPendingBindings true until the first executeBindings pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDailyTrainingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 14 slots: slot 0 is the root, slot 1 the back button, and the rest follow
        // sViewsWithIds. Each cast below must match the view type at that slot in the layout, or
        // construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivAnimCoin = (ImageView) bindings[13];
        this.ivAnimCoinEnd = (ImageView) bindings[12];
        this.ivCoin = (ImageView) bindings[9];
        this.llCount = (LinearLayout) bindings[6];
        this.lottieCoin = (LottieAnimationView) bindings[11];
        this.rlCoin = (RelativeLayout) bindings[7];
        this.rlRoot = (RelativeLayout) bindings[0];
        // Only the two views that are not listed by id have their tags cleared.
        this.rlRoot.setTag(null);
        this.tvBtnBack = (FoxImageButton) bindings[1];
        this.tvBtnBack.setTag(null);
        this.tvCoin = (TextView) bindings[8];
        this.tvHelp = (FoxTextButton) bindings[4];
        this.viewTitleBarCenter = (RelativeLayout) bindings[5];
        this.viewTitleBarLeft = (LinearLayout) bindings[2];
        this.viewTitleBarRight = (RelativeLayout) bindings[3];
        this.wvDailyTraining = (ExerciseWebView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    // Assigns instead of ORing. 0x2 alone passes the 0x3 test in executeBindings,
                    // so every binding is reapplied on the next pass.
                    mDirtyFlags = 0x2L;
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
     * Accepts only variable id 3 and casts the value to the listener type, so an object of the
     * wrong type throws ClassCastException. Any other id returns false, which tells the caller the
     * variable was not handled.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (3 == variableId) {
                setOnClickListener((DailyTrainingActivityOnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setOnClickListener(@Nullable DailyTrainingActivityOnClickListener OnClickListener) {
        // The field is written outside the lock; only the dirty bit is guarded.
        // notifyPropertyChanged(3) informs observers of that id, and the requested rebind reads
        // the new value.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public DailyTrainingActivityOnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together under the lock means a setter that runs after
        // this point leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidDatabindingAdaptersViewBindingAdapterOnClickMOnClickListenerOnClickListener = null;
        com.youdao.youdaomath.listener.DailyTrainingActivityOnClickListener onClickListener = mOnClickListener;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null listener the local stays null, and the back button's click handler
                // is cleared below. Otherwise the single cached OnClickListenerImpl is retargeted,
                // so no new View.OnClickListener is created on each rebind.
                if (onClickListener != null) {
                    // read onClickListener::onClick
                    androidDatabindingAdaptersViewBindingAdapterOnClickMOnClickListenerOnClickListener = (((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(onClickListener));
                }
        }
        // Example: after setOnClickListener the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // handler is reassigned. A fresh invalidateAll gives 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvBtnBack.setOnClickListener(androidDatabindingAdaptersViewBindingAdapterOnClickMOnClickListenerOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DailyTrainingActivityOnClickListener value;
        public OnClickListenerImpl setValue(DailyTrainingActivityOnClickListener value) {
            this.value = value;
            // Returning null for a null target gives the view no click handler at all, instead of
            // one whose onClick would dereference null.
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); }
    }

    @NonNull
    public static ActivityDailyTrainingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDailyTrainingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the given binding component and parent are used;
        // attachToRoot keeps its LayoutInflater meaning.
        return DataBindingUtil.<ActivityDailyTrainingBinding>inflate(inflater, com.youdao.youdaomath.R.layout.activity_daily_training, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDailyTrainingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDailyTrainingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so no container layout params are applied, then
        // checks and binds the result.
        return bind(inflater.inflate(com.youdao.youdaomath.R.layout.activity_daily_training, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDailyTrainingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDailyTrainingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, including null, fails here
        // with a RuntimeException that shows the tag found.
        if (!"layout/activity_daily_training_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDailyTrainingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
