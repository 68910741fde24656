/*
 * Binds a course-name filter row made of one TextView. The TextView shows the course name, gets a
 * highlight background when the view model's current filter selects this course, and forwards
 * clicks to the view model. Setters and the filter flow observer record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the view properties whose inputs changed. The flag mapping after the class lists what each
 * bit stands for.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;

/**
 * Implements the callback listener so that mCallback1 routes clicks back into
 * _internalCallbackOnClick.
 */
public class CourseNameFilterBindingImpl extends CourseNameFilterBinding implements com.youdao.youdaomath.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views with ids, so mapBindings only collects the root
        // TextView.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CourseNameFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed to mapBindings sizes the bindings array for one view, the root TextView at
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CourseNameFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 tracks the view model's filter StateFlow.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view after the TextView's own tag is cleared.
        setRootTag(root);
        // listeners
        mCallback1 = new com.youdao.youdaomath.generated.callback.OnClickListener(this, 1);
        // Runs after the callback exists, because the first executeBindings sets it as the click
        // listener under flag 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and this also replaces the all-ones start value. 0x8
                // alone passes every mask checked in executeBindings (0xf, 0xa and 0x8), so every
                // view property is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one set by a filter change, means executeBindings
            // hasn't consumed it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 selects the model and id 13 the view model. A value of the wrong type makes the
        // cast throw, and any other id returns false.
        if (6 == variableId) {
            setModel((com.youdao.youdaomath.bean.Course) variable);
        }
        else if (13 == variableId) {
            setVm((com.youdao.youdaomath.viewmodel.CourseListViewModel) variable);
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
            // Bit 0x2 passes both mask 0xf and mask 0xa, so the next pass redoes the background
            // and the text but not the click listener (0x2 & 0x8 is 0).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.youdao.youdaomath.viewmodel.CourseListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 passes only mask 0xf, so a new view model recomputes the background and
            // re-registers the flow, but the text is untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the StateFlow registered in executeBindings; the unchecked cast
                // relies on that registration.
                return onChangeVmFilterFlow((kotlinx.coroutines.flow.MutableStateFlow<com.youdao.youdaomath.viewmodel.Filter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFilterFlow(kotlinx.coroutines.flow.MutableStateFlow<com.youdao.youdaomath.viewmodel.Filter> VmFilterFlow, int fieldId) {
        // Only a change reported with field id 0 marks the flow dirty. Returning true tells the
        // base class a rebind is needed.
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
            // The flags are copied and cleared under the lock, so a setter that runs after this
            // point triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCourseName = null;
        boolean vmFilterValue = false;
        int colorResMobundView0AndroidColorTransparentMboundView0AndroidColorBg_filter_selected = 0;
        com.youdao.youdaomath.bean.Course model = mModel;
        com.youdao.youdaomath.viewmodel.CourseListViewModel vm = mVm;
        java.lang.Object vmFilterValueGet = null;
        java.lang.Object vmFilterValue1 = null;
        kotlinx.coroutines.flow.MutableStateFlow<com.youdao.youdaomath.viewmodel.Filter> vmFilter = null;

        // Mask 0xf: a change to the filter, the model or the vm, or a full refresh, recomputes the
        // background.
        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.filter
                    vmFilter = vm.getFilterFlow();
                }
                // Runs on every such pass, so slot 0 follows the current vm's flow. When vm or its
                // flow is null, a null is passed here.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmFilter);


                if (vmFilter != null) {
                    // read vm.filter.getValue()
                    vmFilterValueGet = vmFilter.getValue();
                }


                if (vmFilterValueGet != null) {
                    // read vm.filter.getValue().selected
                    vmFilterValue1 = ((com.youdao.youdaomath.viewmodel.Filter) vmFilterValueGet).getSelected();
                }
            // Reference comparison: the row is highlighted only when the filter's selected object
            // is this same Course instance. With no vm, flow or value, a null model also compares
            // equal.
            vmFilterValue = (vmFilterValue1) == (model);
            if((dirtyFlags & 0xfL) != 0) {
                if(vmFilterValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read vm.filter.getValue().selected == model ? @color/bg_filter_selected : @android:color/transparent
            colorResMobundView0AndroidColorTransparentMboundView0AndroidColorBg_filter_selected = getColorFromResource(mboundView0, ((vmFilterValue) ? (R.color.bg_filter_selected) : (com.youdao.youdaomath.common.R.color.transparent)));
        }
        // Mask 0xa: only a model change or a full refresh refreshes the text; a null model leaves
        // modelCourseName null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (model != null) {
                    // read model.courseName
                    modelCourseName = model.getCourseName();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The resolved color int becomes a ColorDrawable background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorResMobundView0AndroidColorTransparentMboundView0AndroidColorBg_filter_selected));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, modelCourseName);
        }
        // Set only on a full refresh (0x8). The listener object never changes, and it reads model
        // and vm when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.youdao.youdaomath.bean.Course model = mModel;
        // vm
        com.youdao.youdaomath.viewmodel.CourseListViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // The fields are read at click time, so the latest model and vm are used. With no vm the
        // click does nothing, while a null model is still passed on.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.onFilterSelected(model);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): vm.filter
//   flag 1 (0x2L): model
//   flag 2 (0x4L): vm
//   flag 3 (0x8L): null
//   flag 4 (0x10L): vm.filter.getValue().selected == model ? @color/bg_filter_selected : @android:color/transparent
//   flag 5 (0x20L): vm.filter.getValue().selected == model ? @color/bg_filter_selected : @android:color/transparent
//  end flag mapping
