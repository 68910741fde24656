/*
 * Binds the eye protection quiz screen to an EyeProtectionViewModel. It watches the view model's
 * question field, writes the question text and six choice numbers onto the views, and turns taps
 * on the six answer buttons into onChosen calls with indices 0 to 5. Its state is one dirty-flag
 * word guarded by the binding's monitor. setVm and the question observer set bits and request a
 * rebind; executeBindings later snapshots the bits and redoes only the work those bits cover.
 * Click listeners and the question box corner radius are applied only on the first pass after
 * invalidateAll.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;

public class EyeProtectionActivityBindingImpl extends EyeProtectionActivityBinding implements com.youdao.youdaomath.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound expressions get fixed slots after the bound ones: tv_tip at
        // 9, question_blank at 10 and lottie at 11 in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_tip, 9);
        sViewsWithIds.put(R.id.question_blank, 10);
        sViewsWithIds.put(R.id.lottie, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Each listener wraps this binding with a source id from 1 to 6, set in the constructor.
     * mCallback30 through mCallback35 go to answer1 through answer6 in order.
     */
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback34;

    public EyeProtectionActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array. Index 0 is the root layout, 1 the question box, 2 the
        // question text, 3 to 8 the six answer buttons, and 9 to 11 the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EyeProtectionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single ObservableField
        // registered as local field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (com.youdao.youdaomath.ui.view.ShadowActionButton) bindings[3]
            , (com.youdao.youdaomath.ui.view.ShadowActionButton) bindings[4]
            , (com.youdao.youdaomath.ui.view.ShadowActionButton) bindings[5]
            , (com.youdao.youdaomath.ui.view.ShadowActionButton) bindings[6]
            , (com.youdao.youdaomath.ui.view.ShadowActionButton) bindings[7]
            , (com.youdao.youdaomath.ui.view.ShadowActionButton) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag values that mapBindings used to locate each bound view.
        this.answer1.setTag(null);
        this.answer2.setTag(null);
        this.answer3.setTag(null);
        this.answer4.setTag(null);
        this.answer5.setTag(null);
        this.answer6.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionBox.setTag(null);
        this.tvQuestion.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns the same
        // binding.
        setRootTag(root);
        // listeners
        mCallback35 = new com.youdao.youdaomath.generated.callback.OnClickListener(this, 6);
        mCallback30 = new com.youdao.youdaomath.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.youdao.youdaomath.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.youdao.youdaomath.generated.callback.OnClickListener(this, 2);
        mCallback33 = new com.youdao.youdaomath.generated.callback.OnClickListener(this, 4);
        mCallback34 = new com.youdao.youdaomath.generated.callback.OnClickListener(this, 5);
        // Runs last, so every listener field is assigned before the first bind pass reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with only the one-time bit 0x8. The mask 0xb in
                // executeBindings includes 0x8, so this also refreshes the question text and
                // choices.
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
        // Variable id 13 feeds setVm and id 1 feeds setActivity. Any other id is left alone and
        // reported as not set by returning false.
        if (13 == variableId) {
            setVm((com.youdao.youdaomath.viewmodel.EyeProtectionViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((com.youdao.youdaomath.activity.EyeProtectionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.youdao.youdaomath.viewmodel.EyeProtectionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 alone makes executeBindings re-read the question, since 0x2 & 0xb is
            // nonzero. Because 0x2 & 0x8 is zero, the listeners are not reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.youdao.youdaomath.activity.EyeProtectionActivity Activity) {
        // Only the field is stored: no dirty bit is set and no rebind is requested, since no
        // expression in executeBindings uses the activity.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model's question ObservableField, registered in
        // executeBindings. Other ids are not watched and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmQuestion((androidx.databinding.ObservableField<com.youdao.youdaomath.viewmodel.Question>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmQuestion(androidx.databinding.ObservableField<com.youdao.youdaomath.viewmodel.Question> VmQuestion, int fieldId) {
        // fieldId 0 means the whole value changed, which is what ObservableField.set reports. Only
        // then is bit 0x1 set, and returning true lets the base class request a rebind.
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmQuestionChoices0 = null;
        java.lang.String vmQuestionStr = null;
        java.lang.Integer vmQuestionChoices2 = null;
        com.youdao.youdaomath.viewmodel.Question vmQuestionGet = null;
        androidx.databinding.ObservableField<com.youdao.youdaomath.viewmodel.Question> vmQuestion = null;
        java.lang.Integer vmQuestionChoices4 = null;
        java.lang.Integer vmQuestionChoices3 = null;
        com.youdao.youdaomath.viewmodel.EyeProtectionViewModel vm = mVm;
        java.lang.Integer vmQuestionChoices5 = null;
        java.lang.Integer vmQuestionChoices1 = null;
        java.lang.String vmQuestionChoices1ToString = null;
        java.lang.String vmQuestionChoices0ToString = null;
        java.lang.String vmQuestionChoices4ToString = null;
        java.util.List<java.lang.Integer> vmQuestionChoices = null;
        java.lang.String vmQuestionChoices5ToString = null;
        java.lang.String vmQuestionChoices2ToString = null;
        java.lang.String vmQuestionChoices3ToString = null;

        // 0xb covers 0x1, 0x2 and 0x8, so a new question value, a new view model or a full
        // invalidation each re-read the data. Example: after setVm the flags are 0x2, and 0x2 &
        // 0xb is 0x2, so this block runs.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.question
                    vmQuestion = vm.getQuestion();
                }
                // Called even when vm is null, so the observer follows whichever question field is
                // current. When the view model changes, the observer moves from the old field to
                // the new one.
                updateRegistration(0, vmQuestion);


                if (vmQuestion != null) {
                    // read vm.question.get()
                    vmQuestionGet = vmQuestion.get();
                }


                if (vmQuestionGet != null) {
                    // read vm.question.get().choices
                    vmQuestionChoices = vmQuestionGet.getChoices();
                    // read vm.question.get().str
                    vmQuestionStr = vmQuestionGet.getStr();
                }


                // Reads indices 0 to 5 with List.get, so a non-null choices list must hold at
                // least six entries or an IndexOutOfBoundsException is thrown. If the view model,
                // question or list is null, the six Integers stay null. safeUnbox then turns each
                // null into 0, so every button shows the text "0".
                if (vmQuestionChoices != null) {
                    // read vm.question.get().choices.get(1)
                    vmQuestionChoices1 = vmQuestionChoices.get(1);
                    // read vm.question.get().choices.get(2)
                    vmQuestionChoices2 = vmQuestionChoices.get(2);
                    // read vm.question.get().choices.get(4)
                    vmQuestionChoices4 = vmQuestionChoices.get(4);
                    // read vm.question.get().choices.get(3)
                    vmQuestionChoices3 = vmQuestionChoices.get(3);
                    // read vm.question.get().choices.get(5)
                    vmQuestionChoices5 = vmQuestionChoices.get(5);
                    // read vm.question.get().choices.get(0)
                    vmQuestionChoices0 = vmQuestionChoices.get(0);
                }


                // read String.valueOf(vm.question.get().choices.get(1))
                vmQuestionChoices1ToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vmQuestionChoices1));
                // read String.valueOf(vm.question.get().choices.get(0))
                vmQuestionChoices0ToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vmQuestionChoices0));
                // read String.valueOf(vm.question.get().choices.get(4))
                vmQuestionChoices4ToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vmQuestionChoices4));
                // read String.valueOf(vm.question.get().choices.get(5))
                vmQuestionChoices5ToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vmQuestionChoices5));
                // read String.valueOf(vm.question.get().choices.get(2))
                vmQuestionChoices2ToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vmQuestionChoices2));
                // read String.valueOf(vm.question.get().choices.get(3))
                vmQuestionChoices3ToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vmQuestionChoices3));
        }
        // Runs only on the first pass after invalidateAll, because within this class only
        // invalidateAll sets 0x8. setVm and question changes never reattach these listeners.
        if ((dirtyFlags & 0x8L) != 0) {

            this.answer1.setOnClickListener(mCallback30);
            this.answer2.setOnClickListener(mCallback31);
            this.answer3.setOnClickListener(mCallback32);
            this.answer4.setOnClickListener(mCallback33);
            this.answer5.setOnClickListener(mCallback34);
            this.answer6.setOnClickListener(mCallback35);
            // The question box corner radius does not depend on data, so it is applied once here
            // rather than in the data-driven block below.
            com.youdao.youdaomath.ui.BindingAdapterKt.cornerRadius(this.questionBox, 60);
        }
        // Uses the same mask as the read block above, so these writes use the values just computed
        // in this pass.
        if ((dirtyFlags & 0xbL) != 0) {

            // answer1 to answer6 show choices 0 to 5 in order. Each gets the same two hex colour
            // strings, a null third colour and the value 40.
            com.youdao.youdaomath.ui.BindingAdapterKt.configShadowActionButton(this.answer1, "#FFB048", "#FF9020", null, vmQuestionChoices0ToString, 40);
            com.youdao.youdaomath.ui.BindingAdapterKt.configShadowActionButton(this.answer2, "#FFB048", "#FF9020", null, vmQuestionChoices1ToString, 40);
            com.youdao.youdaomath.ui.BindingAdapterKt.configShadowActionButton(this.answer3, "#FFB048", "#FF9020", null, vmQuestionChoices2ToString, 40);
            com.youdao.youdaomath.ui.BindingAdapterKt.configShadowActionButton(this.answer4, "#FFB048", "#FF9020", null, vmQuestionChoices3ToString, 40);
            com.youdao.youdaomath.ui.BindingAdapterKt.configShadowActionButton(this.answer5, "#FFB048", "#FF9020", null, vmQuestionChoices4ToString, 40);
            com.youdao.youdaomath.ui.BindingAdapterKt.configShadowActionButton(this.answer6, "#FFB048", "#FF9020", null, vmQuestionChoices5ToString, 40);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestion, vmQuestionStr);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean vmNotNull = false;
        com.youdao.youdaomath.viewmodel.EyeProtectionViewModel vm = null;
        // Source ids 1 to 6 map to onChosen(0) through onChosen(5). mVm is read at tap time, so a
        // tap before setVm, or after setVm(null), does nothing. Example: tapping answer3 fires
        // mCallback32 with id 3, which calls onChosen(2).
        switch(sourceId) {
            case 1: {

                vm = mVm;
                vmNotNull = (vm) != (null);
                if (vmNotNull) {

                    vm.onChosen(0);
                }
                break;
            }
            case 2: {

                vm = mVm;
                vmNotNull = (vm) != (null);
                if (vmNotNull) {

                    vm.onChosen(1);
                }
                break;
            }
            case 3: {

                vm = mVm;
                vmNotNull = (vm) != (null);
                if (vmNotNull) {

                    vm.onChosen(2);
                }
                break;
            }
            case 4: {

                vm = mVm;
                vmNotNull = (vm) != (null);
                if (vmNotNull) {

                    vm.onChosen(3);
                }
                break;
            }
            case 5: {

                vm = mVm;
                vmNotNull = (vm) != (null);
                if (vmNotNull) {

                    vm.onChosen(4);
                }
                break;
            }
            case 6: {

                vm = mVm;
                vmNotNull = (vm) != (null);
                if (vmNotNull) {

                    vm.onChosen(5);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 vm.question, 0x2 vm, 0x8 one-time bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
