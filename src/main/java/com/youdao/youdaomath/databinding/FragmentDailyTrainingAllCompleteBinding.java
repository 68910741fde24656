/*
 * Binds the all-complete fragment layout to four view fields (root, title text, complete button
 * and a Lottie animation) without any variables or expressions. The dirty-flag bookkeeping follows
 * the same lock-and-clear pattern as the other bindings here. However, executeBindings only clears
 * the flags and never touches a view, so the fields exist purely for direct access by the caller.
 * The static inflate and bind helpers check the root tag before constructing.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxTextButton;

public class FragmentDailyTrainingAllCompleteBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_btn_complete, 2);
        sViewsWithIds.put(R.id.lottie_fox, 3);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LottieAnimationView lottieFox;
    @NonNull
    public final FoxTextButton tvBtnComplete;
    @NonNull
    public final TextView tvTitle;
    /**
     * Only bit 0x1 is ever used. The all-ones start value keeps hasPendingBindings true until the
     * first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDailyTrainingAllCompleteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots are filled, and each cast must match the view type at that slot or
        // construction throws.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.lottieFox = (LottieAnimationView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBtnComplete = (FoxTextButton) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    // A single bit is enough because nothing here is bound selectively.
                    mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only consumes the pending flags under the lock so that hasPendingBindings turns false;
        // no view is updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentDailyTrainingAllCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDailyTrainingAllCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDailyTrainingAllCompleteBinding>inflate(inflater, com.youdao.youdaomath.R.layout.fragment_daily_training_all_complete, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDailyTrainingAllCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDailyTrainingAllCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then runs the same tag check as bind.
        return bind(inflater.inflate(com.youdao.youdaomath.R.layout.fragment_daily_training_all_complete, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDailyTrainingAllCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDailyTrainingAllCompleteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without exactly this layout tag, including a null tag, is rejected with a
        // RuntimeException.
        if (!"layout/fragment_daily_training_all_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDailyTrainingAllCompleteBinding(bindingComponent, view);
    }
}
