/*
 * Binds one course filter entry as a single TextView. The view shows the course name and gets a
 * selected or transparent background, depending on whether this Course is the one selected in the
 * view model's filter flow. Setters and the StateFlow observer record changes as bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot of those bits and
 * updates only the view properties that depend on them. A click is sent through mCallback44 to
 * _internalCallbackOnClick, which reports the model to the view model.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;

public class MainCourseNameFilterBindingImpl extends MainCourseNameFilterBinding implements com.youdao.youdaomath.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public MainCourseNameFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No included layouts and no id-only views, so the one-slot array holds just the root
        // TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MainCourseNameFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is reserved, used for vm.filterFlow as local field 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new com.youdao.youdaomath.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 is enough because 0x8 passes all three masks in executeBindings
                // (0xf, 0xa, 0x8), so the first pass sets the background, the text and the click
                // listener.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller learns this layout has no such variable; a value
        // of the wrong type for a known id fails at the cast.
        if (6 == variableId) {
            setModel((com.youdao.youdaomath.bean.Course) variable);
        }
        else if (13 == variableId) {
            setVm((com.youdao.youdaomath.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.youdao.youdaomath.bean.Course Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 passes both the text mask 0xa and the background mask 0xf, since the
            // selection check compares against the model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setVm(@Nullable com.youdao.youdaomath.viewmodel.MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 passes only the 0xf mask, so a new vm refreshes the flow registration and
            // background but not the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFilterFlow((kotlinx.coroutines.flow.MutableStateFlow<com.youdao.youdaomath.viewmodel.MainViewModel.Filter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFilterFlow(kotlinx.coroutines.flow.MutableStateFlow<com.youdao.youdaomath.viewmodel.MainViewModel.Filter> VmFilterFlow, int fieldId) {
        // Only an _all notification marks the flow dirty; returning true makes the base class
        // schedule a rebind, while other field ids leave the view unchanged.
        if (fieldId == com.youdao.youdaomath.ui.BR._all) {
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
            // Snapshot and clear under the lock, so a setter running during binding sets fresh
            // bits that trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorValue = 0;
        com.youdao.youdaomath.bean.Course model = mModel;
        com.youdao.youdaomath.viewmodel.MainViewModel vm = mVm;
        com.youdao.youdaomath.viewmodel.MainViewModel.Filter vmFilterFlowValue = null;
        boolean modelEqualsVmFilterFlowSelected = false;
        kotlinx.coroutines.flow.MutableStateFlow<com.youdao.youdaomath.viewmodel.MainViewModel.Filter> vmFilterFlow = null;
        com.youdao.youdaomath.bean.Course vmFilterFlowSelected = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.filterFlow
                    vmFilterFlow = vm.getFilterFlow();
                }
                // Registration is redone on every pass so a replaced vm or flow is observed; later
                // emissions reach onFieldChange as local field 0.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmFilterFlow);


                if (vmFilterFlow != null) {
                    // read vm.filterFlow.value
                    vmFilterFlowValue = vmFilterFlow.getValue();
                }


                // A null vm, flow or value leaves the selection null. The == below compares
                // references, so the entry is selected only when it is the same Course object; a
                // null model with no selection also counts as selected.
                if (vmFilterFlowValue != null) {
                    // read vm.filterFlow.value.selected
                    vmFilterFlowSelected = vmFilterFlowValue.getSelected();
                }


                // read model == vm.filterFlow.value.selected
                modelEqualsVmFilterFlowSelected = (vmFilterFlowSelected) == (model);
            if((dirtyFlags & 0xfL) != 0) {
                if(modelEqualsVmFilterFlowSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read model == vm.filterFlow.value.selected ? @color/bg_filter_selected : @color/transparent
                colorValue = ((modelEqualsVmFilterFlowSelected) ? (getColorFromResource(mboundView0, R.color.bg_filter_selected)) : (getColorFromResource(mboundView0, com.youdao.youdaomath.common.R.color.transparent)));
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: if the model is course A and the selection is A, the background is
            // bg_filter_selected; if the selection is course B, it is transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorValue));
        }
        // Mask 0xa is the model bit plus the invalidate bit, so only a new Course or a full
        // invalidation rewrites the text; a null model sets null text.
        if ((dirtyFlags & 0xaL) != 0) {
            java.lang.String modelCourseName = null;
            if ((model) != null) {
                modelCourseName = model.getCourseName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, modelCourseName);
        }
        // No setter raises 0x8, so the listener and the corner radius are applied only after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback44);
            com.youdao.youdaomath.ui.BindingAdapterKt.cornerRadius(this.mboundView0, -1);
        }
    }
    /**
     * The fields are copied into locals once, so a concurrent setter cannot swap them between the
     * check and the call. With no vm a click does nothing, and a null model is still passed on.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.youdao.youdaomath.bean.Course model = mModel;
        // vm
        com.youdao.youdaomath.viewmodel.MainViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onFilterSelected(model, false);
        }
    }

}
// flag mapping
//  flag 0 (0x1L): vm.filterFlow
//  flag 1 (0x2L): model
//  flag 2 (0x4L): vm
//  flag 3 (0x8L): null
//  flag 4 (0x10L): model == vm.filterFlow.value.selected is false
//  flag 5 (0x20L): model == vm.filterFlow.value.selected is true
