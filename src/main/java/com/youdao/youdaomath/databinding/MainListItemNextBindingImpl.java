/*
 * Binds the main list's next-course entry. A Course, the MainViewModel and a previous Chapter
 * arrive through the setters or setVariable, each setting a dirty bit and requesting a rebind.
 * executeBindings clears the bits under the lock and, depending on which bits were set, updates
 * the caption text, the link image and, on a full rebind, the background click listener. No field
 * is observed, so only the setters and invalidateAll cause work, and a click on the background
 * passes the current course to vm.onFilterSelected.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainListItemNextBindingImpl extends MainListItemNextBinding implements com.youdao.youdaomath.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback4;

    public MainListItemNextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All four views are collected without an id map; the private constructor casts slot 0 as
        // the root layout, 1 as the link image, 2 as ivBg and 3 as the caption.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainListItemNextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.ivBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.youdao.youdaomath.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is the full-rebind bit included in every mask below; assigning it also
            // replaces the all-ones starting value.
            mDirtyFlags = 0x8L;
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
        // Unknown ids return false so the caller can tell this layout lacks the variable.
        boolean variableSet = true;
        if (7 == variableId) {
            setNextCourse((com.youdao.youdaomath.bean.Course) variable);
        }
        else if (13 == variableId) {
            setVm((com.youdao.youdaomath.viewmodel.MainViewModel) variable);
        }
        else if (10 == variableId) {
            setPrevChapter((com.youdao.youdaomath.bean.Chapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNextCourse(@Nullable com.youdao.youdaomath.bean.Course NextCourse) {
        this.mNextCourse = NextCourse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x2 appears in no mask of executeBindings; the vm is only read when the background is
     * clicked.
     */
    public void setVm(@Nullable com.youdao.youdaomath.viewmodel.MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setPrevChapter(@Nullable com.youdao.youdaomath.bean.Chapter PrevChapter) {
        this.mPrevChapter = PrevChapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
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
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.youdao.youdaomath.bean.Course nextCourse = mNextCourse;
        com.youdao.youdaomath.viewmodel.MainViewModel vm = mVm;
        com.youdao.youdaomath.bean.Chapter prevChapter = mPrevChapter;
        java.lang.String nextCourseText = null;
        android.graphics.drawable.Drawable linkDrawable = null;

        // Mask 0x9 means the course changed or a full rebind; a null course gives the fixed prefix
        // followed by the text null.
        if ((dirtyFlags & 0x9L) != 0) {
            // read "开启" + nextCourse.courseName
            nextCourseText = "开启" + (nextCourse != null ? nextCourse.getCourseName() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // read prevChapter?.status == 1
            boolean prevChapterDisabled = (prevChapter != null ? prevChapter.getStatus() : 0) == 1;
            if ((dirtyFlags & 0xcL) != 0) {
                if (prevChapterDisabled) {
                        // 0x20 and 0x10 exist only in the local copy and record the branch that
                        // was chosen.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            linkDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), prevChapterDisabled ? com.youdao.youdaomath.R.drawable.ic_link_disable : com.youdao.youdaomath.R.drawable.ic_link_enable);
        }
        // The listener never changes, so it is attached only when bit 0x8 is set.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivBg.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, linkDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, nextCourseText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // nextCourse
        com.youdao.youdaomath.bean.Course nextCourse = mNextCourse;
        // vm
        com.youdao.youdaomath.viewmodel.MainViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = (vm) != (null);




        // A click with no vm does nothing; when a vm is set, a null course is still passed on.
        if (vmJavaLangObjectNull) {


            vm.onFilterSelected(nextCourse, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nextCourse
        flag 1 (0x2L): vm
        flag 2 (0x4L): prevChapter
        flag 3 (0x8L): null
    flag mapping end*/
}
