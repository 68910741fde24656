/*
 * Binds one ad row of the main list. The root MainListItemView is configured from whether the
 * chapter's status equals 1, while the card and image are only located by id for callers to use.
 * setChapter raises bit 0x1 and requests a rebind. executeBindings then computes the flag and
 * passes it to configMainListItem.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;

public class MainListItemAdBindingImpl extends MainListItemAdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expressions; slots 1 and 2 match the casts of
        // bindings[1] and bindings[2] in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_ad_container, 1);
        sViewsWithIds.put(R.id.iv_image_ad, 2);
    }
    // views
    @NonNull
    private final com.youdao.youdaomath.view.MainListItemView mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public MainListItemAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainListItemAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (com.youdao.youdaomath.view.MainListItemView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial-pass bit 0x2 passes the 0x3 mask, so the first bind configures the
                // root even before any chapter is set.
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
        // Only variable id 2 is accepted, the same id that setChapter notifies.
        if (2 == variableId) {
            setChapter((com.youdao.youdaomath.bean.Chapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChapter(@Nullable com.youdao.youdaomath.bean.Chapter Chapter) {
        this.mChapter = Chapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            mDirtyFlags = 0;
        }
        com.youdao.youdaomath.bean.Chapter chapter = mChapter;
        int chapterStatus = 0;
        boolean modelStatus = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null chapter, chapterStatus stays 0 and modelStatus is false; status 1
                // gives true and any other value gives false.
                if (chapter != null) {
                    // read chapter.status
                    chapterStatus = chapter.getStatus();
                }


                // read chapter.status == 1
                modelStatus = (chapterStatus) == (1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Reached both for a new chapter and on full invalidation, because 0x1 and 0x2 both
            // fall in 0x3.
            com.youdao.youdaomath.utils.BindingAdapterKt.configMainListItem(this.mboundView0, modelStatus);
        }
    }

}
// flag mapping
//  flag 0 (0x1L): chapter
//  flag 1 (0x2L): null
