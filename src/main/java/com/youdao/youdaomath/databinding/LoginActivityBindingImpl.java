/*
 * Binds a login screen's views to a LoginViewModel and a LoginActivity in both directions. Six
 * observable values of the view model are pushed into text fields, check boxes, a
 * verification-code button and two action buttons, while four inverse listeners write the user's
 * text and check state back into those same observables. Changes are tracked as bits in
 * mDirtyFlags: setters and onFieldChange set bits under the object lock, and executeBindings takes
 * a snapshot and clears the field. It then recomputes only the values whose masks intersect the
 * snapshot and applies them to views. Six click listeners share one dispatcher,
 * _internalCallbackOnClick, which reads mVm and mActivity at click time. The constructor calls
 * invalidateAll, setting the bit shared by every mask that updates views, so the first pass binds
 * everything and wires the listeners.
 */
package com.youdao.youdaomath.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.generated.callback.OnClickListener;
import com.youdao.youdaomath.viewmodel.VerificationButton;

import kotlin.text.StringsKt;

/**
 * Implements OnClickListener.Listener so that the six click listeners built in the constructor can
 * call back into _internalCallbackOnClick, each carrying its own id.
 */
public class LoginActivityBindingImpl extends LoginActivityBinding implements OnClickListener.Listener {

    /**
     * No layouts are included into this one, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array, 16
     * to 22, which follow the tagged views at 0 to 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * One listener per clickable view, each wrapping a fixed callback id that
     * _internalCallbackOnClick switches on: mCallback38 holds id 1, and so on up to mCallback43
     * with id 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkboxCheckedChanged = new InverseBindingListener() {
        // Runs when the user toggles the contract check box and copies its new state into
        // vm.isContractChecked(); if the view model or that observable is null, the change is
        // dropped. Setting the observable reaches onFieldChange as slot 3 and sets bit 0x8, and
        // the rebind that follows finds the box already holding that value.
        @Override
        public void onChange() {
            // Inverse of vm.isContractChecked()
            //         is vm.isContractChecked().set((java.lang.Boolean) value)
            boolean
                    vmIsContractCheckedBooleanBoolean =
                    checkbox.isChecked();
            // vm.isContractChecked()
            androidx.databinding.ObservableBoolean
                    vmIsContractChecked =
                    null;
            // vm
            com.youdao.youdaomath.viewmodel.LoginViewModel vm = mVm;
            // vm.isContractChecked() != null
            boolean vmIsContractCheckedJavaLangObjectNull1 = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmIsContractChecked = vm.isContractChecked();

                vmIsContractCheckedJavaLangObjectNull1 = (vmIsContractChecked) != (null);
                if (vmIsContractCheckedJavaLangObjectNull1) {


                    vmIsContractChecked.set(vmIsContractCheckedBooleanBoolean);
                }
            }
        }
    };
    /**
     * Same pattern for the one-key contract check box, writing into isOnPassContractChecked, which
     * is registered as slot 1.
     */
    private InverseBindingListener checkboxOneKeyCheckedChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.isOnPassContractChecked()
            //         is vm.isOnPassContractChecked().set((java.lang.Boolean) value)
            boolean
                    vmIsOnPassContractCheckedBooleanBoolean =
                    checkboxOneKey.isChecked();
            // vm.isOnPassContractChecked()
            androidx.databinding.ObservableBoolean
                    vmIsOnPassContractChecked =
                    null;
            // vm
            com.youdao.youdaomath.viewmodel.LoginViewModel vm = mVm;
            // vm.isOnPassContractChecked() != null
            boolean vmIsOnPassContractCheckedJavaLangObjectNull1 = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmIsOnPassContractChecked = vm.isOnPassContractChecked();

                vmIsOnPassContractCheckedJavaLangObjectNull1 = (vmIsOnPassContractChecked) != (null);
                if (vmIsOnPassContractCheckedJavaLangObjectNull1) {


                    vmIsOnPassContractChecked.set(vmIsOnPassContractCheckedBooleanBoolean);
                }
            }
        }
    };
    /**
     * Copies the one-key phone view's current text, as a String, into onKeyLoginPhoneNum after
     * each edit; with no view model or no field, the edit is not stored anywhere.
     */
    private InverseBindingListener tvOneKeyPhoneNumTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.onKeyLoginPhoneNum
            //         is vm.onKeyLoginPhoneNum.set((java.lang.String) value)
            // vm.onKeyLoginPhoneNum != null
            boolean vmOnKeyLoginPhoneNumJavaLangObjectNull1 = false;
            // vm.onKeyLoginPhoneNum
            androidx.databinding.ObservableField<java.lang.String>
                    vmOnKeyLoginPhoneNum =
                    null;
            // vm.onKeyLoginPhoneNum.set
            java.lang.String android1TextTextViewTextString =
                    androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvOneKeyPhoneNum);
            // vm
            com.youdao.youdaomath.viewmodel.LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmOnKeyLoginPhoneNum = vm.getOnKeyLoginPhoneNum();

                vmOnKeyLoginPhoneNumJavaLangObjectNull1 = (vmOnKeyLoginPhoneNum) != (null);
                if (vmOnKeyLoginPhoneNumJavaLangObjectNull1) {




                    vmOnKeyLoginPhoneNum.set(android1TextTextViewTextString);
                }
            }
        }
    };
    /**
     * Copies the code field's text into verificationCode; the resulting field change sets bit 0x1,
     * which also recomputes the login button state because mask 0x145 contains that bit.
     */
    private InverseBindingListener tvPhoneCodeTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.verificationCode
            //         is vm.verificationCode.set((java.lang.String) value)
            // vm.verificationCode != null
            boolean vmVerificationCodeJavaLangObjectNull1 = false;
            // vm.verificationCode
            androidx.databinding.ObservableField<java.lang.String>
                    vmVerificationCode =
                    null;
            // vm.verificationCode.set
            java.lang.String android1TextTextViewTextString =
                    androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPhoneCode);
            // vm
            com.youdao.youdaomath.viewmodel.LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmVerificationCode = vm.getVerificationCode();

                vmVerificationCodeJavaLangObjectNull1 = (vmVerificationCode) != (null);
                if (vmVerificationCodeJavaLangObjectNull1) {




                    vmVerificationCode.set(android1TextTextViewTextString);
                }
            }
        }
    };
    /**
     * Copies the phone field's text into phoneNum; bit 0x4 then refreshes cvPhoneNum's visibility
     * and the login button's colours and clickability.
     */
    private InverseBindingListener tvPhoneNumTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phoneNum
            //         is vm.phoneNum.set((java.lang.String) value)
            // vm.phoneNum != null
            boolean vmPhoneNumJavaLangObjectNull1 = false;
            // vm.phoneNum
            androidx.databinding.ObservableField<java.lang.String>
                    vmPhoneNum =
                    null;
            // vm.phoneNum.set
            java.lang.String android1TextTextViewTextString =
                    androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPhoneNum);
            // vm
            com.youdao.youdaomath.viewmodel.LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPhoneNum = vm.getPhoneNum();

                vmPhoneNumJavaLangObjectNull1 = (vmPhoneNum) != (null);
                if (vmPhoneNumJavaLangObjectNull1) {




                    vmPhoneNum.set(android1TextTextViewTextString);
                }
            }
        }
    };

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.youdao.youdaomath.R.id.iv_background, 16);
        sViewsWithIds.put(com.youdao.youdaomath.R.id.iv_card, 17);
        sViewsWithIds.put(com.youdao.youdaomath.R.id.iv_phone_num_ic, 18);
        sViewsWithIds.put(com.youdao.youdaomath.R.id.tv_phone_region, 19);
        sViewsWithIds.put(com.youdao.youdaomath.R.id.iv_phone_code_ic, 20);
        sViewsWithIds.put(com.youdao.youdaomath.R.id.iv_one_key_login, 21);
        sViewsWithIds.put(com.youdao.youdaomath.R.id.tv_one_key_accept, 22);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit set of pending work: 0x1 to 0x20 mark the six observable slots, 0x40 the vm variable,
     * 0x80 the activity variable and 0x100 a full refresh. Higher bits appear only in the local
     * copy inside executeBindings. It starts at -1 (all bits) and the constructor replaces it with
     * 0x100.
     */
    private long mDirtyFlags = -1L;

    private LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 6 is the number of observable slots this binding can register, matching localFieldId
        // 0 to 5 in onFieldChange; each cast pulls one view out of the array built by mapBindings.
        super(bindingComponent, root, 6
                , (com.youdao.youdaomath.ui.view.ShadowActionButton) bindings[8]
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[10]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[14]
                , (ImageView) bindings[4]
                , (ImageView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (ImageView) bindings[20]
                , (ImageView) bindings[18]
                , (com.youdao.youdaomath.ui.view.ShadowActionButton) bindings[13]
                , (TextView) bindings[9]
                , (TextView) bindings[22]
                , (TextView) bindings[12]
                , (EditText) bindings[6]
                , (EditText) bindings[3]
                , (TextView) bindings[19]
                , (TextView) bindings[15]
                , (TextView) bindings[7]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[2]
        );
        // Clears the tags mapBindings used to locate each bound view, now that the views are held
        // in fields.
        this.action.setTag(null);
        this.btnBack.setTag(null);
        this.checkbox.setTag(null);
        this.checkboxOneKey.setTag(null);
        this.cvPhoneNum.setTag(null);
        // Slot 0 is the root layout, which the superclass constructor does not take.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.oneKeyLogin.setTag(null);
        this.tvContract.setTag(null);
        this.tvOneKeyPhoneNum.setTag(null);
        this.tvPhoneCode.setTag(null);
        this.tvPhoneNum.setTag(null);
        this.tvUsePhoneWay.setTag(null);
        this.tvVerificationCode.setTag(null);
        this.vOneKeyPhoneNumBg.setTag(null);
        this.vPhoneCodeBg.setTag(null);
        this.vPhoneNumBg.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 2);
        mCallback43 = new OnClickListener(this, 6);
        mCallback42 = new OnClickListener(this, 5);
        mCallback40 = new OnClickListener(this, 3);
        mCallback38 = new OnClickListener(this, 1);
        mCallback41 = new OnClickListener(this, 4);
        // Must come after the six listeners are created, because the first binding pass hands them
        // to the views.
        invalidateAll();
    }

    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the total number of mapped views, indices 0 to 22, which the private constructor
        // reads by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x100 is in every mask that updates views, so any
            // earlier bits are covered anyway.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x80, which is set when only the activity
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows this binding has no such variable; a value
        // of the wrong type for id 13 or 1 fails in the cast.
        if (13 == variableId) {
            setVm((com.youdao.youdaomath.viewmodel.LoginViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((com.youdao.youdaomath.activity.LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.youdao.youdaomath.viewmodel.LoginViewModel Vm) {
        // Bit 0x40 is in every value mask, so replacing the view model re-reads all six
        // observables, moves their registrations to the new objects through updateRegistration,
        // and refreshes the contract text.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.youdao.youdaomath.activity.LoginActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No mask in executeBindings includes 0x80, because the activity is only read when a
            // click arrives, so no view needs refreshing here.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 verification code, 1 one-key
        // contract box, 2 phone number, 3 contract box, 4 verification button, 5 one-key phone
        // number. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVerificationCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsOnPassContractChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmPhoneNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmIsContractChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmVerificationButton((androidx.databinding.ObservableField<com.youdao.youdaomath.viewmodel.VerificationButton>) object, fieldId);
            case 5 :
                return onChangeVmOnKeyLoginPhoneNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVerificationCode(androidx.databinding.ObservableField<java.lang.String> VmVerificationCode, int fieldId) {
        // fieldId 0 is what set() on an ObservableField or ObservableBoolean reports for a
        // whole-value change. Any other id is ignored, and returning false tells the caller not to
        // request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsOnPassContractChecked(androidx.databinding.ObservableBoolean VmIsOnPassContractChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoneNum(androidx.databinding.ObservableField<java.lang.String> VmPhoneNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsContractChecked(androidx.databinding.ObservableBoolean VmIsContractChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the verification view's text, background, text colour and clickability, all
     * taken from the one VerificationButton object.
     */
    private boolean onChangeVmVerificationButton(androidx.databinding.ObservableField<com.youdao.youdaomath.viewmodel.VerificationButton> VmVerificationButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnKeyLoginPhoneNum(androidx.databinding.ObservableField<java.lang.String> VmOnKeyLoginPhoneNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so that changes arriving while views are being
        // updated set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String vmVerificationCodeGet = null;
        SpannableString vmContract = null;
        boolean vmIsContractCheckedGet = false;
        java.lang.String verificationCodeText = null;
        int verificationCodeTextColor = 0;
        boolean vmIsOnPassContractCheckedGet = false;
        ObservableField<java.lang.String> vmVerificationCode = null;
        int cvPhoneNumVisibility = 0;
        java.lang.String vmOnKeyLoginPhoneNumGet = null;
        java.lang.String vmPhoneNumGet = null;
        boolean vmPhoneNumIsBlank = false;
        boolean vmPhoneNumIsNotBlank = false;
        boolean vmVerificationButtonEnable = false;
        Drawable verificationCodeBackground = null;
        com.youdao.youdaomath.viewmodel.LoginViewModel vm = mVm;

        // Mask 0x141 covers the code slot, vm and a full refresh. updateRegistration runs even
        // when the result is null, which drops the listener on any previous observable.
        if ((dirtyFlags & 0x141L) != 0) {

                if (vm != null) {
                    // read vm.getVerificationCode()
                    vmVerificationCode = vm.getVerificationCode();
                }
                updateRegistration(0, vmVerificationCode);


                if (vmVerificationCode != null) {
                    // read vm.getVerificationCode().get()
                    vmVerificationCodeGet = vmVerificationCode.get();
                }
        }
        if ((dirtyFlags & 0x142L) != 0) {
                ObservableBoolean vmIsOnPassContractChecked = null;

                if (vm != null) {
                    // read vm.isOnPassContractChecked()
                    vmIsOnPassContractChecked = vm.isOnPassContractChecked();
                }
                updateRegistration(1, vmIsOnPassContractChecked);


                if (vmIsOnPassContractChecked != null) {
                    // read vm.isOnPassContractChecked().get()
                    vmIsOnPassContractCheckedGet = vmIsOnPassContractChecked.get();
                }
        }
        // Mask 0x145 also includes the code bit 0x1, so the phone number is re-read whenever the
        // code changes; the login state computed below needs both values.
        if ((dirtyFlags & 0x145L) != 0) {
                ObservableField<java.lang.String> vmPhoneNum = null;

                if (vm != null) {
                    // read vm.getPhoneNum()
                    vmPhoneNum = vm.getPhoneNum();
                }
                updateRegistration(2, vmPhoneNum);


                if (vmPhoneNum != null) {
                    // read vm.getPhoneNum().get()
                    vmPhoneNumGet = vmPhoneNum.get();
                }
            // Visibility uses a narrower mask without 0x1, so editing only the code does not touch
            // it. Example: a null phone gives length 0 and GONE; "1" gives length 1 and VISIBLE.
            if ((dirtyFlags & 0x144L) != 0) {
                // read phoneNum.length > 0
                boolean vmPhoneNumHasText = (vmPhoneNumGet != null ? vmPhoneNumGet.length() : 0) > 0;
                // These high bits only record, in the local copy, which branch was taken;
                // mDirtyFlags never receives them.
                if(vmPhoneNumHasText) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                cvPhoneNumVisibility = vmPhoneNumHasText ? android.view.View.VISIBLE : android.view.View.GONE;
            }

                // read phoneNum.isBlank()
                vmPhoneNumIsBlank = StringsKt.isBlank(vmPhoneNumGet);
                // Empty and whitespace-only text both count as blank. A non-blank number sets
                // 0x200000 and 0x4000, and those bits gate the code read further down.
                if(vmPhoneNumIsBlank) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                // read !phoneNum.isBlank()
                vmPhoneNumIsNotBlank = !vmPhoneNumIsBlank;
                if(vmPhoneNumIsNotBlank) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
        }
        if ((dirtyFlags & 0x148L) != 0) {
                ObservableBoolean vmIsContractChecked = null;

                if (vm != null) {
                    // read vm.isContractChecked()
                    vmIsContractChecked = vm.isContractChecked();
                }
                updateRegistration(3, vmIsContractChecked);


                if (vmIsContractChecked != null) {
                    // read vm.isContractChecked().get()
                    vmIsContractCheckedGet = vmIsContractChecked.get();
                }
        }
        // Mask 0x150 covers the button slot, vm and a full refresh. A null button object leaves
        // enable false, so the view gets the disabled background, the fixed hex colour and no
        // clickability.
        if ((dirtyFlags & 0x150L) != 0) {
                ObservableField<VerificationButton> vmVerificationButton = null;
                VerificationButton vmVerificationButtonGet = null;
                java.lang.String vmVerificationButtonCountDown = null;

                if (vm != null) {
                    // read vm.getVerificationButton()
                    vmVerificationButton = vm.getVerificationButton();
                }
                updateRegistration(4, vmVerificationButton);


                if (vmVerificationButton != null) {
                    // read vm.getVerificationButton().get()
                    vmVerificationButtonGet = vmVerificationButton.get();
                }


                if (vmVerificationButtonGet != null) {
                    // read vm.getVerificationButton().get().getCountDown()
                    vmVerificationButtonCountDown = vmVerificationButtonGet.getCountDown();
                    // read vm.getVerificationButton().get().getEnable()
                    vmVerificationButtonEnable = vmVerificationButtonGet.getEnable();
                }
                if(vmVerificationButtonEnable) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
                // read "获取验证码" + countDown
                verificationCodeText = ("获取验证码" + vmVerificationButtonCountDown);
                verificationCodeBackground = AppCompatResources.getDrawable(tvVerificationCode.getContext(),
                        vmVerificationButtonEnable ? R.drawable.shape_get_verification_code_bg
                        : R.drawable.shape_get_verification_code_disable_bg);
                // When enabled, the text uses the white colour resource, resolved from the view's
                // context; when disabled, it uses a colour parsed from a hex string.
                if(vmVerificationButtonEnable) {
                        verificationCodeTextColor = getColorFromResource(tvVerificationCode, R.color.white);
                }
                else {
                        verificationCodeTextColor = Color.parseColor("#C1C1C4");
                }
        }
        // The contract text is a plain value rather than an observable, so it refreshes only when
        // vm is replaced or everything is invalidated.
        if ((dirtyFlags & 0x140L) != 0) {

                if  (vm != null) {
                    // read vm.getContract()
                    vmContract = vm.getContract();
                }
        }
        if ((dirtyFlags & 0x160L) != 0) {
                ObservableField<java.lang.String> vmOnKeyLoginPhoneNum = null;

                if (vm != null) {
                    // read vm.getOnKeyLoginPhoneNum()
                    vmOnKeyLoginPhoneNum = vm.getOnKeyLoginPhoneNum();
                }
                updateRegistration(5, vmOnKeyLoginPhoneNum);


                if (vmOnKeyLoginPhoneNum != null) {
                    // read vm.getOnKeyLoginPhoneNum().get()
                    vmOnKeyLoginPhoneNumGet = vmOnKeyLoginPhoneNum.get();
                }
        }

        // Defaults: login stays disabled and the code counts as not blank unless the gated block
        // below runs.
        boolean loginEnabled = false;
        boolean vmVerificationCodeIsBlank = false;
        boolean vmVerificationCodeIsNotBlank = false;
        // the verification code is only read once the phone number is known to be filled in
        if ((dirtyFlags & 0x204000L) != 0) {

                // Reads the same observable as the 0x141 block; registering slot 0 again with the
                // same object keeps the existing listener.
                if (vm != null) {
                    // read vm.getVerificationCode()
                    vmVerificationCode = vm.getVerificationCode();
                }
                updateRegistration(0, vmVerificationCode);


                if (vmVerificationCode != null) {
                    // read vm.getVerificationCode().get()
                    vmVerificationCodeGet = vmVerificationCode.get();
                }
                // read verificationCode.isBlank()
                vmVerificationCodeIsBlank = StringsKt.isBlank(vmVerificationCodeGet);
                // 0x4000 means the phone is not blank, so the negation is only needed on that
                // path; with a blank phone, loginEnabled stays false whatever the code holds.
                if ((dirtyFlags & 0x4000L) != 0) {
                    vmVerificationCodeIsNotBlank = !vmVerificationCodeIsBlank;
                }
        }

        java.lang.String actionColorLight = null;
        java.lang.String actionColorDark = null;
        // Example: phone "13800000000" with code "" gives a blank code, so loginEnabled is false
        // and the pair "#A3DAFF"/"#8CCFFC" is used. With code "1234", loginEnabled becomes true
        // and the pair is "#46B5FF"/"#1CA0F9". A blank phone skips the code read and counts as
        // incomplete on its own.
        if ((dirtyFlags & 0x145L) != 0) {
            // read !phoneNum.isBlank() && !verificationCode.isBlank()
            if (vmPhoneNumIsNotBlank) {
                loginEnabled = vmVerificationCodeIsNotBlank;
            }
            // read phoneNum.isBlank() || verificationCode.isBlank()
            boolean loginInputIncomplete = vmVerificationCodeIsBlank;
            if (vmPhoneNumIsBlank) {
                loginInputIncomplete = true;
            }
            if(loginInputIncomplete) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
            }
            actionColorLight = loginInputIncomplete ? "#A3DAFF" : "#46B5FF";
            actionColorDark = loginInputIncomplete ? "#8CCFFC" : "#1CA0F9";
        }
        // batch finished
        if ((dirtyFlags & 0x145L) != 0) {
            // api target 1

            com.youdao.youdaomath.ui.BindingAdapterKt.configShadowActionButton(this.action, actionColorLight, actionColorDark, null, "登录", 30);
            // setOnClick also sets clickable to loginEnabled, so the login button ignores taps
            // until both fields hold non-blank text.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.action, mCallback41, loginEnabled);
        }
        // Only a full refresh (0x100) reaches here: listeners, fixed button styles and corner
        // radii are set once, since none of them depends on a view model value.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            this.btnBack.setOnClickListener(mCallback38);
            // Passing the inverse listener makes each user toggle reach checkboxCheckedChanged; no
            // separate checked-change listener is wanted, hence the null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkboxCheckedChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxOneKey, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkboxOneKeyCheckedChanged);
            this.cvPhoneNum.setOnClickListener(mCallback39);
            com.youdao.youdaomath.ui.BindingAdapterKt.configShadowActionButton(this.oneKeyLogin, "#46B5FF", "#1CA0F9", null, "本机号码一键登录", 30);
            // The one-key button is always clickable, unlike the login button.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.oneKeyLogin, mCallback42, true);
            // Only the inverse listener is attached, so each text change is copied back into the
            // view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvOneKeyPhoneNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , tvOneKeyPhoneNumTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPhoneCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , tvPhoneCodeTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPhoneNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , tvPhoneNumTextChanged);
            this.tvUsePhoneWay.setOnClickListener(mCallback43);
            com.youdao.youdaomath.ui.BindingAdapterKt.cornerRadius(this.vOneKeyPhoneNumBg, -1);
            com.youdao.youdaomath.ui.BindingAdapterKt.cornerRadius(this.vPhoneCodeBg, -1);
            com.youdao.youdaomath.ui.BindingAdapterKt.cornerRadius(this.vPhoneNumBg, -1);
        }
        // setChecked leaves the box alone when it already holds the value, which stops the inverse
        // listener from firing again for a value it just wrote.
        if ((dirtyFlags & 0x148L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, vmIsContractCheckedGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxOneKey, vmIsOnPassContractCheckedGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // api target 1

            this.cvPhoneNum.setVisibility(cvPhoneNumVisibility);
            // setText returns early when the new text matches what the field already shows, so a
            // value that just came from this field through the inverse listener does not rewrite
            // it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneNum, vmPhoneNumGet);
        }
        // Sets the SpannableString from vm.getContract() into tvContract.
        if ((dirtyFlags & 0x140L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContract, vmContract);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOneKeyPhoneNum, vmOnKeyLoginPhoneNumGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneCode, vmVerificationCodeGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvVerificationCode, verificationCodeBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerificationCode, verificationCodeText);
            this.tvVerificationCode.setTextColor(verificationCodeTextColor);
            // The code view is clickable only while the view model's button object reports
            // enabled.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvVerificationCode, mCallback40, vmVerificationButtonEnable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // Each id comes from one listener made in the constructor. mVm and mActivity are read at
        // click time, so a click arriving before the needed one is set does nothing.
        switch(callbackId) {
            // Id 1, from btnBack: finishes the activity.
            case 1: {
                // localize variables for thread safety
                // activity
                com.youdao.youdaomath.activity.LoginActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.finish();
                }
                break;
            }
            // Id 2, from cvPhoneNum: asks the view model to clear.
            case 2: {
                // localize variables for thread safety
                // vm
                com.youdao.youdaomath.viewmodel.LoginViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clear();
                }
                break;
            }
            // Id 3, from tvVerificationCode. Only vm is null-checked; activity is passed on as it
            // is.
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.youdao.youdaomath.viewmodel.LoginViewModel vm = mVm;
                // activity
                com.youdao.youdaomath.activity.LoginActivity activity = mActivity;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.getVerificationCode(activity);
                }
                break;
            }
            // Id 4, from the login button, which takes taps only while loginEnabled was true at
            // the last binding pass; activity is passed unchecked, as with id 3.
            case 4: {
                // localize variables for thread safety
                // activity
                com.youdao.youdaomath.activity.LoginActivity activity = mActivity;
                // vm
                com.youdao.youdaomath.viewmodel.LoginViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.login(activity);
                }
                break;
            }
            // Id 5, from the one-key login button, which is always clickable.
            case 5: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.youdao.youdaomath.activity.LoginActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.getOnePassTicket();
                }
                break;
            }
            // Id 6, from tvUsePhoneWay; only the activity is needed.
            case 6: {
                // localize variables for thread safety
                // activity
                com.youdao.youdaomath.activity.LoginActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.changeToNormalLogin();
                }
                break;
            }
        }
    }
}
