/*
 * Binds the VIP screen layout to a VipViewModel, a pay view model (wxVm) and the hosting activity,
 * keeping the views in step with observable fields and state flows. Setters and observable
 * callbacks each set a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose bits are set. A checkbox change flows back
 * into vm.isContractChecked, which then re-checks both checkboxes and toggles the pay button. The
 * back click finishes the activity, and the pay click asks wxVm to pay for the selected goods.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBindingKtx;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.generated.callback.BindingOnClick;
import com.youdao.youdaomath.generated.callback.OnClickListener;
import com.youdao.youdaomath.viewmodel.vip.VipViewModel;

public class VipActivityBindingImpl extends VipActivityBinding implements BindingOnClick.Listener,
        OnClickListener.Listener {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three views that have ids but no bound expressions are placed in binding slots 11 to 13;
     * slots 0 to 10 are filled by mapBindings from the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_background, 11);
        sViewsWithIds.put(R.id.rv_vip_type, 12);
        sViewsWithIds.put(R.id.vip_web_view, 13);
    }

    /**
     * Root layout of the screen, binding slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Pay button: configured once, clickable only while the contract is checked, and given
     * mCallback27 through setupClick.
     */
    @NonNull
    private final com.youdao.youdaomath.ui.view.ShadowActionButton mboundView10;
    /**
     * Avatar image, loaded from the user's avatar URL and given a corner radius of 44.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Shows either the VIP expiry text or a fixed prompt for non-members.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * VIP badge, switched between the activated and inactivated drawables.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Two-way path: when the user toggles invisibleCheckbox, its state is written into
     * vm.isContractChecked, and a missing vm or field drops the change. That set comes back
     * through onFieldChange slot 1 and re-syncs both checkboxes.
     */
    private InverseBindingListener invisibleCheckboxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean invisibleCheckboxandroidChecked = invisibleCheckbox.isChecked();
            VipViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableBoolean vmIsContractChecked = vm.isContractChecked();
                if (vmIsContractChecked != null) {
                    vmIsContractChecked.set(invisibleCheckboxandroidChecked);
                }
            }
        }
    };
    /**
     * Bit set of pending updates, decoded by the flag mapping near the end and guarded by
     * synchronized(this). It starts with every bit set, and the constructor then resets it to 0x80
     * through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the 14 views under root into an array and hands it to the private constructor.
     */
    public VipActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes,
                sViewsWithIds));
    }

    private VipActivityBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[8]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[13]
        );
        // Each bound view's tag is cleared once it has been mapped.
        this.avatarContainer.setTag(null);
        this.btnBack.setTag(null);
        this.checkbox.setTag(null);
        this.invisibleCheckbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.youdao.youdaomath.ui.view.ShadowActionButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvContract.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new BindingOnClick(this, 2);
        mCallback26 = new OnClickListener(this, 1);
        // Schedules the first bind, which also runs the one-time setup gated on flag 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x80 is set, but every mask in executeBindings contains 0x80, so the next pass
            // recomputes every view and runs the one-time setup.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits such as 0x10 that drive no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by variable id; 14, 13 and 1 are the same ids each setter passes to
        // notifyPropertyChanged. Unknown ids return false and change nothing, and a value of the
        // wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (14 == variableId) {
            setWxVm((com.youdao.youdaomath.viewmodel.vip.WeChatPayViewModel) variable);
        } else if (13 == variableId) {
            setVm((com.youdao.youdaomath.viewmodel.vip.VipViewModel) variable);
        } else if (1 == variableId) {
            setActivity((com.youdao.youdaomath.activity.VipActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWxVm(@Nullable com.youdao.youdaomath.viewmodel.vip.WeChatPayViewModel WxVm) {
        this.mWxVm = WxVm;
        synchronized (this) {
            // 0x10 is in none of the masks in executeBindings, so a new wxVm redraws nothing; the
            // pay click reads mWxVm directly when tapped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.youdao.youdaomath.viewmodel.vip.VipViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x20 is in every vm-dependent mask, so a new vm re-reads all four of its observables
            // and re-registers them.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable com.youdao.youdaomath.activity.VipActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Like 0x10, 0x40 drives no view; the back click reads mActivity at tap time.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateRegistration or updateStateFlowRegistration in
        // executeBindings; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeVmContract((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 1:
                return onChangeVmIsContractChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeVmUserInfo((kotlinx.coroutines.flow.StateFlow<com.youdao.youdaomath.common.app.UserInfo>) object, fieldId);
            case 3:
                return onChangeVmSelectedGoodFlow((kotlinx.coroutines.flow.MutableStateFlow<com.youdao.youdaomath.bean.Goods>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmContract(androidx.databinding.ObservableField<android.text.SpannableString> VmContract, int fieldId) {
        // Only fieldId 0 marks the contract text dirty; any other id returns false, so no rebind
        // is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsContractChecked(androidx.databinding.ObservableBoolean VmIsContractChecked, int fieldId) {
        // Bit 0x2 re-runs the checkbox branch, which re-checks both checkboxes and resets the pay
        // button's clickable state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmUserInfo(kotlinx.coroutines.flow.StateFlow<com.youdao.youdaomath.common.app.UserInfo> VmUserInfo, int fieldId) {
        // Bit 0x4 refreshes the nickname, avatar, badge and status text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSelectedGoodFlow(kotlinx.coroutines.flow.MutableStateFlow<com.youdao.youdaomath.bean.Goods> VmSelectedGoodFlow, int fieldId) {
        // Bit 0x8 rebuilds the goods-id string handed to the pay button's click setup.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, so a change arriving mid-bind sets fresh
        // bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipViewModel vm = mVm;
        java.lang.String vmSelectedGoodFlowToGoodsGoodsIdVmSelectedGoodFlowValueGoodsGoodsId = null;
        boolean vmIsContractCheckedValue = false;
        java.lang.String tvUsernameGetVipInfoGetExpirationTimeStringJavaLangStringBuilderGetVipInfo = null;
        androidx.databinding.ObservableField<android.text.SpannableString> vmContract = null;
        android.text.SpannableString vmContractGetValue = null;
        com.youdao.youdaomath.bean.Goods vmSelectedGoodFlowValue = null;
        kotlinx.coroutines.flow.StateFlow<com.youdao.youdaomath.common.app.UserInfo> vmUserInfo = null;
        com.youdao.youdaomath.common.app.VipInfo vmUserInfoValueGetVipInfo1 = null;
        boolean vmIsContractCheckedGet = false;
        kotlinx.coroutines.flow.MutableStateFlow<com.youdao.youdaomath.bean.Goods> vmSelectedGoodFlow = null;
        androidx.databinding.ObservableBoolean vmIsContractChecked = null;
        java.lang.String tvUsernameGetVipInfoGetExpirationTimeStringJavaLangStringBuilderGetVipInfoJavaLangStringDao = null;
        int tvUsernameGetVipInfoGoodsId = 0;
        boolean vmUserInfoValueGetVipInfo0IsVip = false;
        boolean tvUsernameGetVipInfoIsVip = false;
        android.graphics.drawable.Drawable tvUsernameGetVipInfoIsVipTvUsernameGetVipInfoRenew1DrawableTvUsernameGetVipInfoRenew = null;
        com.youdao.youdaomath.common.app.UserInfo vmUserInfoValue = null;
        java.lang.String tvUsernameGetNickname = null;
        java.lang.String tvUsernameGetAvatar = null;
        java.lang.String tvUsernameGetVipInfoIsVipTvUsernameGetVipInfoRenewString = null;

        // 0xaf combines 0x80, 0x20 and bits 0x1 to 0x8, so the vm reads run on full invalidation,
        // on a new vm, or when any of the four observables changes.
        if ((dirtyFlags & 0xafL) != 0) {


            // Example: a contract text change sets 0x1, and 0x1 & 0xa1 is nonzero while 0x1 & 0xa2
            // is zero, so only this branch runs.
            if ((dirtyFlags & 0xa1L) != 0) {

                if (vm != null) {
                    // read vm.contract
                    vmContract = vm.getContract();
                }
                // Points slot 0 at the current field (null when vm is null), so later changes to
                // it arrive as onFieldChange case 0.
                updateRegistration(0, vmContract);


                if (vmContract != null) {
                    // read vm.contract.get()
                    vmContractGetValue = vmContract.get();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                if (vm != null) {
                    // read vm.isContractChecked
                    vmIsContractChecked = vm.isContractChecked();
                }
                updateRegistration(1, vmIsContractChecked);


                if (vmIsContractChecked != null) {
                    // read vm.isContractChecked.get()
                    vmIsContractCheckedGet = vmIsContractChecked.get();
                }

                if (vmIsContractCheckedGet) {
                    vmIsContractCheckedValue = true;
                } else {
                    vmIsContractCheckedValue = false;
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                if (vm != null) {
                    // read vm.userInfo
                    vmUserInfo = vm.getUserInfo();
                }
                // Subscribes slot 2 to the userInfo StateFlow; new values arrive as onFieldChange
                // case 2.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmUserInfo);


                if (vmUserInfo != null) {
                    // read vm.userInfo.getValue()
                    vmUserInfoValue = vmUserInfo.getValue();
                }


                // A null user leaves the nickname, avatar and VIP info null and isVip false, so
                // the non-member text and badge are used.
                if (vmUserInfoValue != null) {
                    // read vm.userInfo.getValue().getVipInfo()
                    vmUserInfoValueGetVipInfo1 = vmUserInfoValue.getVipInfo();
                    // read vm.userInfo.getValue().getNickname()
                    tvUsernameGetNickname = vmUserInfoValue.getNickname();
                    // read vm.userInfo.getValue().getAvatar()
                    tvUsernameGetAvatar = vmUserInfoValue.getAvatar();
                }


                if (vmUserInfoValueGetVipInfo1 != null) {
                    // read vm.userInfo.getValue().getVipInfo().isVip()
                    vmUserInfoValueGetVipInfo0IsVip = vmUserInfoValueGetVipInfo1.isVip();
                }
                // Adds a branch bit to the local snapshot only: 0x800 for a member, 0x400
                // otherwise. Only 0x800 is tested later, to build the expiry text.
                if ((dirtyFlags & 0xa4L) != 0) {
                    if (vmUserInfoValueGetVipInfo0IsVip) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if (vmUserInfoValueGetVipInfo0IsVip) {
                    tvUsernameGetVipInfoIsVip = true;
                } else {
                    tvUsernameGetVipInfoIsVip = false;
                }
                if ((dirtyFlags & 0xa4L) != 0) {
                    if (tvUsernameGetVipInfoIsVip) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // The badge drawable follows isVip: activated for members, inactivated otherwise.
                if (tvUsernameGetVipInfoIsVip) {
                    // read AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ic_vip_activated)
                    tvUsernameGetVipInfoIsVipTvUsernameGetVipInfoRenew1DrawableTvUsernameGetVipInfoRenew = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ic_vip_activated);
                } else {
                    // read AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ic_vip_inactivated)
                    tvUsernameGetVipInfoIsVipTvUsernameGetVipInfoRenew1DrawableTvUsernameGetVipInfoRenew = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ic_vip_inactivated);
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                if (vm != null) {
                    // read vm.selectedGoodFlow
                    vmSelectedGoodFlow = vm.getSelectedGoodFlow();
                }
                // Subscribes slot 3 to the selected goods flow; new values arrive as onFieldChange
                // case 3.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmSelectedGoodFlow);


                if (vmSelectedGoodFlow != null) {
                    // read vm.selectedGoodFlow.getValue()
                    vmSelectedGoodFlowValue = vmSelectedGoodFlow.getValue();
                }


                // With no selected goods the id stays 0, so the text becomes "goods_id,0"; goods
                // id 7 gives "goods_id,7".
                if (vmSelectedGoodFlowValue != null) {
                    // read vm.selectedGoodFlow.getValue().getGoodsId()
                    tvUsernameGetVipInfoGoodsId = vmSelectedGoodFlowValue.getGoodsId();
                }
                // read ("goods_id,") + (vm.selectedGoodFlow.getValue().getGoodsId())
                vmSelectedGoodFlowToGoodsGoodsIdVmSelectedGoodFlowValueGoodsGoodsId = ("goods_id,") + (tvUsernameGetVipInfoGoodsId);
            }
        }

        java.lang.String getVipInfoIsVipTvUsernameGetVipInfoRenewString = null;
        // Reached only when isVip was true in this pass, which also means vipInfo was non-null;
        // the result is the expiry string followed by a fixed suffix.
        if ((dirtyFlags & 0x800L) != 0) {

            if (vmUserInfoValueGetVipInfo1 != null) {
                // read vm.userInfo.getValue().getVipInfo().getExpirationTimeString()
                tvUsernameGetVipInfoGetExpirationTimeStringJavaLangStringBuilderGetVipInfo = vmUserInfoValueGetVipInfo1.getExpirationTimeString();
            }


            // read (vm.userInfo.getValue().getVipInfo().getExpirationTimeString()) + ("到期")
            tvUsernameGetVipInfoGetExpirationTimeStringJavaLangStringBuilderGetVipInfoJavaLangStringDao = (tvUsernameGetVipInfoGetExpirationTimeStringJavaLangStringBuilderGetVipInfo) + ("到期");
        }

        // Members see the expiry text built above; everyone else gets a fixed prompt literal.
        if ((dirtyFlags & 0xa4L) != 0) {

            if (tvUsernameGetVipInfoIsVip) {
                getVipInfoIsVipTvUsernameGetVipInfoRenewString = tvUsernameGetVipInfoGetExpirationTimeStringJavaLangStringBuilderGetVipInfoJavaLangStringDao;
                tvUsernameGetVipInfoIsVipTvUsernameGetVipInfoRenewString = getVipInfoIsVipTvUsernameGetVipInfoRenewString;
            } else {
                getVipInfoIsVipTvUsernameGetVipInfoRenewString = "开通会员，享受更多内容与权益";
                tvUsernameGetVipInfoIsVipTvUsernameGetVipInfoRenewString = getVipInfoIsVipTvUsernameGetVipInfoRenewString;
            }
        }
        // One-time setup on full invalidation: corner radii, the back-click listener, the
        // checkbox's two-way listener, and the pay button's colors, label and size.
        if ((dirtyFlags & 0x80L) != 0) {

            com.youdao.youdaomath.ui.BindingAdapterKt.cornerRadius(this.avatarContainer, -1);
            this.btnBack.setOnClickListener(mCallback26);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.invisibleCheckbox, null, invisibleCheckboxandroidCheckedAttrChanged);
            com.youdao.youdaomath.ui.BindingAdapterKt.configShadowActionButton(this.mboundView10, "#FF7C11", "#FF6400", "#ffffff", "立即支付", 30);
            com.youdao.youdaomath.ui.BindingAdapterKt.cornerRadius(this.mboundView3, (int) 44);
        }
        // The contract flag drives both checkboxes and whether the pay button accepts clicks, so
        // an unchecked contract blocks pay taps.
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, vmIsContractCheckedValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.invisibleCheckbox, vmIsContractCheckedValue);
            this.mboundView10.setClickable(vmIsContractCheckedValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // Re-applied whenever the selected goods changes, passing the pay callback, 2000, the
            // button label and the goods-id string.
            com.youdao.youdaomath.utils.BindingAdapterKt.setupClick(this.mboundView10, mCallback27, (long) 2000, null, null, "立即支付", vmSelectedGoodFlowToGoodsGoodsIdVmSelectedGoodFlowValueGoodsGoodsId, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // The avatar URL may be null; the same placeholder drawable is passed for both
            // drawable arguments.
            com.youdao.youdaomath.ui.BindingAdapterKt.setUrlImage(this.mboundView3, tvUsernameGetAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_parent_setting_photo), androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_parent_setting_photo), 0, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, tvUsernameGetVipInfoIsVipTvUsernameGetVipInfoRenewString);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, tvUsernameGetVipInfoIsVipTvUsernameGetVipInfoRenew1DrawableTvUsernameGetVipInfoRenew);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, tvUsernameGetNickname);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContract, vmContractGetValue);
        }
    }

    /**
     * The pay click reads the fields at tap time and calls wxVm.requestPay with the selected goods
     * id and the current contract-checked state. If wxVm, vm, the selected goods flow, its value
     * or isContractChecked is null, the tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick1(int sourceId) {
        // localize variables for thread safety
        // vm.selectedGoodFlow
        kotlinx.coroutines.flow.MutableStateFlow<com.youdao.youdaomath.bean.Goods> vmSelectedGoodFlow = null;
        // wxVm
        com.youdao.youdaomath.viewmodel.vip.WeChatPayViewModel wxVm = mWxVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.selectedGoodFlow.getValue()
        com.youdao.youdaomath.bean.Goods vmSelectedGoodFlowValue = null;
        // vm.isContractChecked != null
        boolean vmIsContractCheckedJavaLangObjectNull = false;
        // wxVm != null
        boolean wxVmJavaLangObjectNull = false;
        // vm.selectedGoodFlow.getValue().getGoodsId()
        int vmSelectedGoodFlowValueGoodsId = 0;
        // vm
        com.youdao.youdaomath.viewmodel.vip.VipViewModel vm = mVm;
        // vm.selectedGoodFlow.getValue() != null
        boolean vmSelectedGoodFlowValueJavaLangObjectNull = false;
        // vm.isContractChecked
        androidx.databinding.ObservableBoolean vmIsContractChecked = null;
        // vm.selectedGoodFlow != null
        boolean vmSelectedGoodFlowJavaLangObjectNull = false;


        wxVmJavaLangObjectNull = (wxVm) != (null);
        vmJavaLangObjectNull = (vm) != (null);
        if (wxVmJavaLangObjectNull) {
            if (vmJavaLangObjectNull) {


                // read vm.selectedGoodFlow
                vmSelectedGoodFlow = vm.getSelectedGoodFlow();


                vmSelectedGoodFlowJavaLangObjectNull = (vmSelectedGoodFlow) != (null);
                if (vmSelectedGoodFlowJavaLangObjectNull) {


                    // read vm.selectedGoodFlow.getValue()
                    vmSelectedGoodFlowValue = vmSelectedGoodFlow.getValue();


                    vmSelectedGoodFlowValueJavaLangObjectNull = (vmSelectedGoodFlowValue) != (null);
                    if (vmSelectedGoodFlowValueJavaLangObjectNull) {


                        // read vm.selectedGoodFlow.getValue().getGoodsId()
                        vmSelectedGoodFlowValueGoodsId = vmSelectedGoodFlowValue.getGoodsId();
                        // read vm.isContractChecked


                        vmIsContractChecked = vm.isContractChecked();


                        vmIsContractCheckedJavaLangObjectNull = (vmIsContractChecked) != (null);
                        if (vmIsContractCheckedJavaLangObjectNull) {
                            // wxVm.requestPay(vm.selectedGoodFlow.getValue().getGoodsId(), vm.isContractChecked.get())
                            wxVm.requestPay(vmSelectedGoodFlowValueGoodsId, vmIsContractChecked.get());
                        }
                    }
                }
            }
        }
    }

    /**
     * The back click finishes the activity if one is set and is otherwise ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.youdao.youdaomath.activity.VipActivity activity = mActivity;


        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.finish();
        }
    }

    /* flag mapping
        flag 0 (0x1L): vm.contract
        flag 1 (0x2L): vm.isContractChecked
        flag 2 (0x4L): vm.userInfo
        flag 3 (0x8L): vm.selectedGoodFlow
        flag 4 (0x10L): wxVm
        flag 5 (0x20L): vm
        flag 6 (0x40L): activity
        flag 7 (0x80L): null
        flag 8 (0x100L): not vip, inactivated vip icon
        flag 9 (0x200L): vip, activated vip icon
        flag 10 (0x400L): not vip, "开通会员，享受更多内容与权益"
        flag 11 (0x800L): vip, vm.userInfo.getValue().getVipInfo().getExpirationTimeString()+"到期"
    flag mapping end*/
    // listener callback instances
    private final android.view.View.OnClickListener mCallback26;
    /**
     * Built with source id 2 in the constructor and attached to the pay button through setupClick.
     */
    private final com.youdao.youdaomath.utils.BindingOnClick mCallback27;
}
