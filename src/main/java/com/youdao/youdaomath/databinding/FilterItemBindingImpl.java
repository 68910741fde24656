/*
 * Binds one TextView, the layout's root, to a Course and a FilterView. Its text is the course
 * name, and its background is the selected-filter colour when the course id equals the id of the
 * FilterView's selected course, otherwise transparent. Setters and the observable selected course
 * raise bits in mDirtyFlags. requestRebind later runs executeBindings, which takes and clears
 * those bits under the object lock and redraws only what they touch. invalidateAll must set flag
 * 0x8 for the one-time corner radius to be applied.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;

public class FilterItemBindingImpl extends FilterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView0;

    public FilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root for one bound view; index 0 is the root TextView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the tag once the view has been found, so the view holds no binding marker
        // afterwards.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it nothing would be shown until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x8 alone still reaches all three branches
                // of executeBindings because it lies inside both the 0xf and 0xa masks.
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
        boolean variableSet = true;
        // Ids 6 and 12 are the ones setModel and setView pass to notifyPropertyChanged; any other
        // id leaves the binding untouched and returns false.
        if (6 == variableId) {
            setModel((com.youdao.youdaomath.bean.Course) variable);
        }
        else if (12 == variableId) {
            setView((com.youdao.youdaomath.view.FilterView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.youdao.youdaomath.bean.Course Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x2 lies in both masks 0xf and 0xa, so a new model refreshes the text and the
            // background but not the corner radius.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable com.youdao.youdaomath.view.FilterView View) {
        this.mView = View;
        synchronized(this) {
            // Flag 0x4 lies only in 0xf, so a new FilterView re-registers its selected course and
            // recomputes the background while the text is left as it was.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the selected-course observable registered in executeBindings;
                // no other local field exists, so other ids return false.
                return onChangeViewSelectedCourse((androidx.databinding.ObservableField<com.youdao.youdaomath.bean.Course>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewSelectedCourse(androidx.databinding.ObservableField<com.youdao.youdaomath.bean.Course> ViewSelectedCourse, int fieldId) {
        // fieldId 0 means the observable's value changed, and setting 0x1 then recomputes only the
        // background. For example, picking another course sets 0x1, and because 0x1 & 0xa is 0 the
        // text is not reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets inside the lock, so a flag raised while this pass runs survives
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.youdao.youdaomath.bean.Course Model = mModel;
        com.youdao.youdaomath.view.FilterView View = mView;
        boolean ModelCourseIdViewSelectedCourseGetCourseId = false;
        int ModelCourseIdViewSelectedCourseGetCourseIdColorBgFilterSelectedColorTransparent = 0;
        int ModelCourseId = 0;
        int ViewSelectedCourseGetCourseId = 0;
        com.youdao.youdaomath.bean.Course ViewSelectedCourseGet = null;
        java.lang.String ModelCourseName = null;
        androidx.databinding.ObservableField<com.youdao.youdaomath.bean.Course> ViewSelectedCourse = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // A null model leaves ModelCourseId at 0 and ModelCourseName null.
                if (Model != null) {
                    // read Model.courseId
                    ModelCourseId = Model.getCourseId();
                }
                if (View != null) {
                    // read View.selectedCourse
                    ViewSelectedCourse = View.getSelectedCourse();
                }
            // Points local field 0 at the current FilterView's observable, so a later set on it
            // arrives at onFieldChange.
            updateRegistration(0, ViewSelectedCourse);


                if (ViewSelectedCourse != null) {
                    // read View.selectedCourse.get()
                    ViewSelectedCourseGet = ViewSelectedCourse.get();
                }


                // With no view, no selected course or a null model the id stays 0, so a null model
                // with no selection compares 0 == 0 and takes bg_filter_selected.
                if (ViewSelectedCourseGet != null) {
                    // read View.selectedCourse.get().courseId
                    ViewSelectedCourseGetCourseId = ViewSelectedCourseGet.getCourseId();
                }


                // read Model.courseId == View.selectedCourse.get().courseId
                ModelCourseIdViewSelectedCourseGetCourseId = ModelCourseId == ViewSelectedCourseGetCourseId;
            if((dirtyFlags & 0xfL) != 0) {
                if(ModelCourseIdViewSelectedCourseGetCourseId) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (Model.courseId == View.selectedCourse.get().courseId) ? @color/bg_filter_selected : @color/transparent
                ModelCourseIdViewSelectedCourseGetCourseIdColorBgFilterSelectedColorTransparent = getColorFromResource(mboundView0,
                        ModelCourseIdViewSelectedCourseGetCourseId ? R.color.bg_filter_selected : com.youdao.youdaomath.common.R.color.transparent);
            // The course name is read only when the model changed (0x2) or on a full invalidate
            // (0x8).
            if ((dirtyFlags & 0xaL) != 0) {

                    if (Model != null) {
                        // read Model.courseName
                        ModelCourseName = Model.getCourseName();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, ModelCourseName);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(ModelCourseIdViewSelectedCourseGetCourseIdColorBgFilterSelectedColorTransparent));
        }
        // Only invalidateAll sets 0x8, so the corner radius of -1 is applied on the first bind and
        // after each invalidateAll, not on model changes.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            com.youdao.youdaomath.ui.BindingAdapterKt.cornerRadius(this.mboundView0, -1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): View.selectedCourse
        flag 1 (0x2L): Model
        flag 2 (0x4L): View
        flag 3 (0x8L): null
        flag 4 (0x10L): (Model.courseId == View.selectedCourse.get().courseId) ? @color/bg_filter_selected : @color/transparent
        flag 5 (0x20L): (Model.courseId == View.selectedCourse.get().courseId) ? @color/bg_filter_selected : @color/transparent
    flag mapping end*/
}
