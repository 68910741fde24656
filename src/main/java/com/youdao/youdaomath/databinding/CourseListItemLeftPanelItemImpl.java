/*
 * Binds one chapter button in the course list's left panel. It shows the chapter's shortened name
 * and colours the button and its text by whether this chapter is the one selected in the view
 * model's left-panel flow. setModel sets 0x2, setVm sets 0x4, a new flow value sets 0x1 and
 * invalidateAll sets 0x8. executeBindings takes and clears that mask under the lock, re-reads and
 * re-registers the flow in local slot 0 on every pass, and then applies the colours. Taps go
 * through one listener with id 1, which hands the current chapter to the view model.
 */
package com.youdao.youdaomath.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.youdao.youdaomath.bean.Chapter;
import com.youdao.youdaomath.generated.callback.OnClickListener;
import com.youdao.youdaomath.ui.BindingAdapterKt;
import com.youdao.youdaomath.ui.view.ShadowActionButton;
import com.youdao.youdaomath.viewmodel.CourseListViewModel;
import com.youdao.youdaomath.viewmodel.LeftPanelItem;

import kotlinx.coroutines.flow.MutableStateFlow;

public class CourseListItemLeftPanelItemImpl extends CourseListItemLeftPanelItem implements OnClickListener.Listener {

    /**
     * Both null, so mapBindings gets no included layouts and no views found only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The text view at slot 2. It shows the chapter's shortened name in the colour chosen for the
     * selection state.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * The one click listener, with id 1. It is set on the button and routed to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public CourseListItemLeftPanelItemImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the button and 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CourseListItemLeftPanelItemImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for the view model's left-panel flow.
        super(bindingComponent, root, 1
            , (ShadowActionButton) bindings[1]
            );
        this.button.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Built before invalidateAll because the first bind attaches it to the button.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It falls in the 0xf and 0xa masks and is the only
                // bit that attaches the click listener.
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
        // Id 6 is the chapter and id 13 the view model. Other ids return false and change nothing.
        if (6 == variableId) {
            setModel((Chapter) variable);
        }
        else if (13 == variableId) {
            setVm((CourseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable Chapter Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x4 makes the next pass fetch leftPanelFLow from the new view model and move the
     * observation over to it.
     */
    public void setVm(@Nullable CourseListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the left-panel flow registered in executeBindings. Other ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLeftPanelFLow((MutableStateFlow<LeftPanelItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLeftPanelFLow(MutableStateFlow<LeftPanelItem> VmLeftPanelFLow, int fieldId) {
        // A new flow value sets 0x1. Returning true lets the base class schedule the rebind that
        // recolours the button.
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
            // The mask is read and cleared under one lock, so a bit set by a concurrent setter
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Chapter model = mModel;
        String modelChapterNameEllipse = null;
        CourseListViewModel vm = mVm;
        Chapter vmLeftPanelFLowValueSelected = null;
        boolean vmLeftPanelFLowValueSelectedModel = false;
        boolean vmLeftPanelFLowValueSelectedNull = false;
        boolean buttonTransparent = false;
        String textColor = null;
        String buttonColor = null;
        String buttonShadowColor = null;
        MutableStateFlow<LeftPanelItem> vmLeftPanelFLow = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // The name is re-read only on a chapter change or a full refresh (0xa), not when only
            // the selection moves.
            if ((dirtyFlags & 0xaL) != 0) {
                if (model != null) {
                    // read model.chapterNameEllipse
                    modelChapterNameEllipse = model.getChapterNameEllipse();
                }
            }
            if (vm != null) {
                // read vm.leftPanelFLow
                vmLeftPanelFLow = vm.getLeftPanelFLow();
            }

            // Registration is refreshed on every pass, so after setVm only the new view model's
            // flow drives onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmLeftPanelFLow);

            LeftPanelItem vmLeftPanelFLowValue = null;
            if (vmLeftPanelFLow != null) {
                // read vm.leftPanelFLow.getValue()
                vmLeftPanelFLowValue = vmLeftPanelFLow.getValue();
            }

            if (vmLeftPanelFLowValue != null) {
                // read vm.leftPanelFLow.getValue().selected
                vmLeftPanelFLowValueSelected = vmLeftPanelFLowValue.getSelected();
            }

            // Uses plain == on references, so the row counts as selected only when the flow holds
            // this very Chapter object.
            vmLeftPanelFLowValueSelectedModel = vmLeftPanelFLowValueSelected == model;
            vmLeftPanelFLowValueSelectedNull = vmLeftPanelFLowValueSelected == null;

            if(vmLeftPanelFLowValueSelectedModel) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            if (vmLeftPanelFLowValueSelectedNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }

                // read vm.leftPanelFLow.getValue().selected == model ? "#FFFFFF" : "#FFF5DB"
                textColor = ((vmLeftPanelFLowValueSelectedModel) ? ("#FFFFFF") : ("#FFF5DB"));
        }
        // 0x40 was set just above when the selection is non-null, so this case catches a selection
        // that is a different chapter.
        if ((dirtyFlags & 0x40L) != 0 && vmLeftPanelFLowValueSelected != model) {
            buttonTransparent = true;
        }

        // Example: a selection that is null or another chapter gives a transparent button, and a
        // selection of this chapter gives the coloured pair. Flags 0x10 to 0x800 record that
        // choice for this pass only.
        if ((dirtyFlags & 0xfL) != 0) {
            // the button is only coloured for the selected chapter
            if (vmLeftPanelFLowValueSelectedNull) {
                buttonTransparent = true;
            }
            if (buttonTransparent) {
                    dirtyFlags |= 0x20L | 0x800L;
            }
            else {
                    dirtyFlags |= 0x10L | 0x400L;
            }

            // A transparent button uses one value for both colours, while a selected button gets
            // two different fixed colours.
            buttonShadowColor = buttonTransparent ? "#00000000" : "#EA601F";
            buttonColor = buttonTransparent ? "#00000000" : "#FF702D";
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // The callback never changes, so it is attached once, on the full refresh.
            this.button.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The button and text colours are pushed on every pass, because any input bit can
            // change the selection result.
            BindingAdapterKt.configShadowActionButton(this.button, buttonColor, buttonShadowColor, null, "", 30);
            BindingAdapterKt.configTextView(this.mboundView2, textColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null chapter leaves the name null, and that null is passed to the adapter as is.
            TextViewBindingAdapter.setText(this.mboundView2, modelChapterNameEllipse);
        }
    }
    /**
     * Uses the chapter and view model as they are at tap time. A null view model drops the tap,
     * while a null chapter is still passed on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // model
        Chapter model = mModel;
        // vm
        CourseListViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            vm.onLeftPanelItemClicked(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
