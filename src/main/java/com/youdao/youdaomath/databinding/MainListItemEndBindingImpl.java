/*
 * Binds the end row of the main list, a MainListItemView and a tail ImageView inside a
 * ConstraintLayout. Both views are driven by whether the chapter's status is 1. setModel raises
 * 0x1 and schedules a rebind. executeBindings computes the flag once and uses it both to configure
 * the item view and to choose the tail drawable.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;

public class MainListItemEndBindingImpl extends MainListItemEndBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.youdao.youdaomath.view.MainListItemView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public MainListItemEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views, with no id-only or included ones: the root layout at 0, the item
        // view at 1 and the image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainListItemEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange always returns false and only setModel or
        // invalidateAll cause a rebind.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.youdao.youdaomath.view.MainListItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial-pass bit 0x2 passes the 0x3 mask, so the first bind sets the item
                // view and the drawable even without a model.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, the same id notified by setModel; others return false.
        if (6 == variableId) {
            setModel((com.youdao.youdaomath.bean.Chapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.youdao.youdaomath.bean.Chapter Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setModel during binding leaves its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.youdao.youdaomath.bean.Chapter model = mModel;
        int modelStatusValue = 0;
        boolean modelStatus = false;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableMboundView2ContextIfModelStatusElse = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, status stays 0, so modelStatus is false and the enabled tail
                // drawable is chosen; status 1 chooses the disabled drawable.
                if (model != null) {
                    // read model.status
                    modelStatusValue = model.getStatus();
                }


                // read model.status == 1
                modelStatus = (modelStatusValue) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelStatus) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read AppCompatResources.getDrawable(mboundView2.getContext(), model.status == 1 ? R.drawable.ic_main_lesson_tail_disabled : R.drawable.ic_main_lesson_tail_enabled)
                androidxAppcompatContentResResourcesGetDrawableMboundView2ContextIfModelStatusElse = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), ((modelStatus) ? (R.drawable.ic_main_lesson_tail_disabled) : (R.drawable.ic_main_lesson_tail_enabled)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.youdao.youdaomath.utils.BindingAdapterKt.configMainListItem(this.mboundView1, modelStatus);
            // The drawable is resolved with the image view's own context and set in the same pass
            // as the item view, so both always reflect the same status.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, androidxAppcompatContentResResourcesGetDrawableMboundView2ContextIfModelStatusElse);
        }
    }

}
// flag mapping
//  flag 0 (0x1L): model
//  flag 1 (0x2L): null
//  flag 2 (0x4L): model.status == 1 is false
//  flag 3 (0x8L): model.status == 1 is true
