/*
 * Binds one chapter row of a list: a Chapter model supplies the title, description, an image
 * loaded from the model's icon path, the link icon and the visibility of mboundView6, and an
 * Integer position decides whether the link icon shows. Each setter stores its value, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits and
 * pushes only the groups whose bits are set. Bit 0x1 marks the model, 0x2 the position and 0x8 a
 * full invalidation, so mask 0x9 means model-or-all and 0xa means position-or-all; every access to
 * mDirtyFlags is synchronized on this binding.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;

public class MainListItemStartBindingImpl extends MainListItemStartBinding {

    /**
     * Both tables are null, so every view comes from the bindings array filled by mapBindings,
     * with no included layouts and no views looked up by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView6;

    public MainListItemStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array; indices 0 to 6 are exactly the ones cast in the
        // private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainListItemStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 5 and 4 become the inherited container, tvDescription and tvTitle; zero local
        // observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.youdao.youdaomath.view.MainListItemView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared once the views have been located, so the tags used during mapping do
        // not stay on the views.
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Starting with the 0x8 bit makes the first executeBindings apply both the model and the
        // position groups even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits with the full-invalidation
                // bit, which both masks 0x9 and 0xa include.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setModel((com.youdao.youdaomath.bean.Chapter) variable);
        }
        else if (9 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (13 == variableId) {
            setVm((com.youdao.youdaomath.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.youdao.youdaomath.bean.Chapter Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 selects the model-driven group in executeBindings through the 0x9 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 selects only the link icon visibility, through the 0xa mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setVm(@Nullable com.youdao.youdaomath.viewmodel.MainViewModel Vm) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads mVm.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock so that a setter called while binding runs
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.youdao.youdaomath.bean.Chapter model = mModel;
        java.lang.Integer position = mPosition;

        boolean modelChapterIdPositive = false;
        android.graphics.drawable.Drawable modelStatusLinkDrawable = null;
        java.lang.String modelFoxIconPath = null;
        boolean modelStatusIs1 = false;
        java.lang.String modelChapterDesc = null;
        int modelChapterIdVisibility = 0;
        java.lang.String modelChapterName = null;
        int modelChapterId = 0;
        int modelStatus = 0;
        boolean positionIs0 = false;
        int positionVisibility = 0;

        // With a null model every local keeps its default: chapterId 0 hides mboundView6, status 0
        // picks ic_link_enable and passes false to grayImage and configMainListItem, and title and
        // description are set to null.
        if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    // read model.chapterName
                    modelChapterName = model.getChapterName();
                    // read model.chapterId
                    modelChapterId = model.getChapterId();
                    // read model.status
                    modelStatus = model.getStatus();
                    // read model.foxIconPath
                    modelFoxIconPath = model.getFoxIconPath();
                    // read model.chapterDesc
                    modelChapterDesc = model.getChapterDesc();
                }
            // read model.chapterId > 0
            modelChapterIdPositive = (modelChapterId) > (0);
            // read model.status == 1
            modelStatusIs1 = (modelStatus) == (1);
            if((dirtyFlags & 0x9L) != 0) {
                if(modelChapterIdPositive) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(modelStatusIs1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read model.status == 1 ? ic_link_disable : ic_link_enable
                modelStatusLinkDrawable = ((modelStatusIs1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_link_disable)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_link_enable)));
            // read model.chapterId > 0 ? View.VISIBLE : View.GONE
            modelChapterIdVisibility = ((modelChapterIdPositive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // safeUnbox turns a null position into 0, so a null position hides mboundView1 just like
        // position 0; position 3 leaves it VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(position) == 0
            positionIs0 = (androidx.databinding.ViewDataBinding.safeUnbox(position)) == (0);
            if((dirtyFlags & 0xaL) != 0) {
                if(positionIs0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read position == 0 ? View.GONE : View.VISIBLE
            positionVisibility = ((positionIs0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a model with status 1 and chapterId 5 gives mboundView1 ic_link_disable
        // (resolved with mboundView1's context), passes true to configMainListItem and grayImage,
        // and makes mboundView6 VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {

            com.youdao.youdaomath.utils.BindingAdapterKt.configMainListItem(this.container, modelStatusIs1);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, modelStatusLinkDrawable);
            com.youdao.youdaomath.utils.BindingAdapterKt.loadImage(this.mboundView3, modelFoxIconPath);
            com.youdao.youdaomath.utils.BindingAdapterKt.grayImage(this.mboundView3, modelStatusIs1);
            this.mboundView6.setVisibility(modelChapterIdVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, modelChapterDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelChapterName);
        }
        // Runs after the model group, so mboundView1 gets its position-driven visibility after its
        // drawable may have been replaced.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setVisibility(positionVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
