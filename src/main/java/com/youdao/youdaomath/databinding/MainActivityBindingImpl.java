/*
 * Binds the main screen's views to a MainViewModel and a MainActivity, and records pending work as
 * bits in mDirtyFlags. The setters and the two observed values (the userInfo StateFlow in slot 0
 * and the showScroll ObservableInt in slot 1) OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits in one locked step, recomputes only the values
 * they cover and pushes them to the views. Every click listener is a BindingOnClick carrying an id
 * from 1 to 11, and all of them call back into _internalCallbackOnClick1. That method reads the
 * current activity, or the IntentManager singleton, at the moment of the click. The constructor
 * ends with invalidateAll so that the first pass also runs the one-time listener and styling setup
 * guarded by bit 0x10.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.common.app.UserInfo;
import com.youdao.youdaomath.common.app.VipInfo;
import com.youdao.youdaomath.common.manager.IntentManager;
import com.youdao.youdaomath.viewmodel.MainViewModel;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Acts as the listener for its own BindingOnClick objects, so one switch handles every clickable
 * view.
 */
public class MainActivityBindingImpl extends MainActivityBinding implements com.youdao.youdaomath.generated.callback.BindingOnClick.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 16 to 22 of the array that
     * mapBindings fills. Slots 0 to 15 hold the views that are bound and whose tags are cleared in
     * the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_background, 16);
        sViewsWithIds.put(R.id.rv_main, 17);
        sViewsWithIds.put(R.id.iv_coin, 18);
        sViewsWithIds.put(R.id.v_focus, 19);
        sViewsWithIds.put(R.id.filter_view, 20);
        sViewsWithIds.put(R.id.tv_debug_text, 21);
        sViewsWithIds.put(R.id.lt_point_hand, 22);
    }
    // listeners
    private final com.youdao.youdaomath.utils.BindingOnClick mCallback15;
    /**
     * Each listener holds the id that picks its case in _internalCallbackOnClick1; the field
     * suffix minus 10 gives that id. For example, mCallback15 has id 5 and opens the settings
     * screen, while mCallback21 has id 11 and calls jumpContainFamily.
     */
    private final com.youdao.youdaomath.utils.BindingOnClick mCallback16;
    private final com.youdao.youdaomath.utils.BindingOnClick mCallback13;
    private final com.youdao.youdaomath.utils.BindingOnClick mCallback14;
    private final com.youdao.youdaomath.utils.BindingOnClick mCallback11;
    private final com.youdao.youdaomath.utils.BindingOnClick mCallback19;
    private final com.youdao.youdaomath.utils.BindingOnClick mCallback12;
    private final com.youdao.youdaomath.utils.BindingOnClick mCallback17;
    private final com.youdao.youdaomath.utils.BindingOnClick mCallback21;
    private final com.youdao.youdaomath.utils.BindingOnClick mCallback20;
    private final com.youdao.youdaomath.utils.BindingOnClick mCallback18;

    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the number of view slots mapBindings fills, indices 0 to 22, which the private
        // constructor then casts field by field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for vm.userInfo and 1 for vm.showScroll, matching
        // the two cases of onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.youdao.youdaomath.view.FilterView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (com.youdao.youdaomath.ui.view.ShadowActionButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.youdao.youdaomath.view.ScrollToTargetView) bindings[13]
            , (com.youdao.youdaomath.view.ScrollToTargetView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[19]
            );
        // Clears the marker tags the layout used to locate each bound view. setRootTag then links
        // the root view back to this binding.
        this.clMain.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivAvatarVip.setTag(null);
        this.ivBookList.setTag(null);
        this.ivBrainList.setTag(null);
        this.ivCourseList.setTag(null);
        this.ivHeaderAd.setTag(null);
        this.ivSettings.setTag(null);
        this.ivVip.setTag(null);
        this.profileWrapper.setTag(null);
        this.scrollLeft.setTag(null);
        this.scrollRight.setTag(null);
        this.tvCoin.setTag(null);
        this.tvContainFamily.setTag(null);
        this.tvUsername.setTag(null);
        this.vCoinBg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.youdao.youdaomath.generated.callback.BindingOnClick(this, 5);
        mCallback16 = new com.youdao.youdaomath.generated.callback.BindingOnClick(this, 6);
        mCallback13 = new com.youdao.youdaomath.generated.callback.BindingOnClick(this, 3);
        mCallback14 = new com.youdao.youdaomath.generated.callback.BindingOnClick(this, 4);
        mCallback11 = new com.youdao.youdaomath.generated.callback.BindingOnClick(this, 1);
        mCallback19 = new com.youdao.youdaomath.generated.callback.BindingOnClick(this, 9);
        mCallback12 = new com.youdao.youdaomath.generated.callback.BindingOnClick(this, 2);
        mCallback17 = new com.youdao.youdaomath.generated.callback.BindingOnClick(this, 7);
        mCallback21 = new com.youdao.youdaomath.generated.callback.BindingOnClick(this, 11);
        mCallback20 = new com.youdao.youdaomath.generated.callback.BindingOnClick(this, 10);
        mCallback18 = new com.youdao.youdaomath.generated.callback.BindingOnClick(this, 8);
        // Starts the first pass with bit 0x10 set, so every block of executeBindings runs once,
        // including the click and shape setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which still covers any pending work: 0x10 lies inside both
            // 0x15 and 0x16, so every data block reruns, and 0x10 alone enables the one-time
            // setup.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. The lock matches the one the
            // setters and change handlers use when writing the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 and 1 are the same ids that setVm and setActivity pass to notifyPropertyChanged. Any
        // other id returns false, telling the caller this layout has no such variable.
        if (13 == variableId) {
            setVm((com.youdao.youdaomath.viewmodel.MainViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((com.youdao.youdaomath.activity.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.youdao.youdaomath.viewmodel.MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies inside both 0x15 and 0x16. A new view model therefore makes the next pass
            // re-read userInfo and showScroll and move both observations onto the new objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.youdao.youdaomath.activity.MainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No test in executeBindings covers 0x8, because the activity is only read inside the
            // click switch. A new activity therefore takes effect on the next click without
            // redrawing anything.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration or updateRegistration.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserInfo((kotlinx.coroutines.flow.StateFlow<com.youdao.youdaomath.common.app.UserInfo>) object, fieldId);
            case 1 :
                return onChangeVmShowScroll((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserInfo(kotlinx.coroutines.flow.StateFlow<com.youdao.youdaomath.common.app.UserInfo> VmUserInfo, int fieldId) {
        // Only fieldId 0 marks the slot dirty. 0x1 lies only inside 0x15, so a new UserInfo value
        // redoes the avatar, VIP badge, coin and name texts but leaves the scroll buttons alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowScroll(androidx.databinding.ObservableInt VmShowScroll, int fieldId) {
        // 0x2 lies only inside 0x16, so a change to showScroll recomputes just the visibility of
        // the two scroll buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The base class calls this after requestRebind. It works on a local copy of the flags, so the
     * marker bits it adds while choosing branches never reach mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel vm = mVm;
        boolean coinVisible = false;
        StateFlow<UserInfo> vmUserInfo = null;
        UserInfo vmUserInfoValue = null;
        boolean vmUserInfoLoggedIn = false;
        int ivAvatarVipVisibility = 0;
        int scrollLeftVisibility = 0;
        int scrollRightVisibility = 0;
        String vmUserInfoAvatar = null;
        int rRawClickCommon = 0;
        String vmUserInfoNickname = null;
        boolean vmUserInfoNicknameIsNull = false;
        String coinText = null;
        boolean useDefaultNickname = false;
        String usernameText = null;

        // 0x17 is 0x1|0x2|0x4|0x10: a user-info change, a scroll change, a new view model or a
        // full invalidation.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                    // read vm.userInfo
                    vmUserInfo = vm.getUserInfo();
                }
                // Runs even when the flow is null, so the subscription in slot 0 moves to whatever
                // flow the current view model holds, or is dropped if there is none.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUserInfo);

                if (vmUserInfo != null) {
                    vmUserInfoValue = vmUserInfo.getValue();
                }

                VipInfo vmUserInfoVipInfo = null;
                // A null UserInfo leaves loggedIn and coinVisible false and the avatar null, so
                // the coin text becomes "--" and the name becomes the logged-out label.
                if (vmUserInfoValue != null) {
                    coinVisible = vmUserInfoValue.isLoggedIn();
                    vmUserInfoLoggedIn = vmUserInfoValue.isLoggedIn();
                    vmUserInfoVipInfo = vmUserInfoValue.getVipInfo();
                    vmUserInfoAvatar = vmUserInfoValue.getAvatar();
                }

                // These bits record, in the local copy only, which side of each condition was
                // taken. 0x400 (logged in), 0x800 (nickname present) and 0x10000 (coin shown)
                // steer the steps further down.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (vmUserInfoLoggedIn) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (coinVisible) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read vm.userInfo.vipInfo.isVip
                boolean vmUserInfoVipInfoIsVip = false;
                if (vmUserInfoVipInfo != null) {
                    vmUserInfoVipInfoIsVip = vmUserInfoVipInfo.isVip();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= vmUserInfoVipInfoIsVip ? 0x100L : 0x80L;
                }
                // read vm.userInfo.vipInfo.isVip ? 0 : 8
                ivAvatarVipVisibility = vmUserInfoVipInfoIsVip ? 0 : 8;
            }

            if ((dirtyFlags & 0x16L) != 0) {

                ObservableInt vmShowScroll = null;
                if (vm != null) {
                    // read vm.showScroll
                    vmShowScroll = vm.getShowScroll();
                }
                // Slot 1 follows the current showScroll object, so later set() calls on it arrive
                // through onChangeVmShowScroll.
                updateRegistration(1, vmShowScroll);

                int vmShowScrollGet = 0;
                if (vmShowScroll != null) {
                    vmShowScrollGet = vmShowScroll.get();
                }
                // showScroll picks at most one button: 1 shows scrollLeft, 2 shows scrollRight,
                // and any other value hides both, including 0 when vm is null. For example, 2
                // gives left 8 and right 0.
                boolean showScrollLeft = vmShowScrollGet == 1;
                boolean showScrollRight = vmShowScrollGet == 2;

                if ((dirtyFlags & 0x16L) != 0) {
                    dirtyFlags |= showScrollLeft ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x16L) != 0) {
                    dirtyFlags |= showScrollRight ? 0x40L : 0x20L;
                }
                scrollLeftVisibility = showScrollLeft ? 0 : 8;
                scrollRightVisibility = showScrollRight ? 0 : 8;
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // Needed only by the setup block further down, which has the same 0x10 test.
            rRawClickCommon = R.raw.click_common;
        }

        // 0x10400 is 0x400|0x10000, and both bits come from isLoggedIn. This block therefore runs
        // only for a logged-in user, to fetch the nickname and the coin count.
        if ((dirtyFlags & 0x10400L) != 0) {

            if (vm != null) {
                // read vm.userInfo
                vmUserInfo = vm.getUserInfo();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUserInfo);

            if (vmUserInfo != null) {
                vmUserInfoValue = vmUserInfo.getValue();
            }

            if ((dirtyFlags & 0x400L) != 0) {
                if (vmUserInfoValue != null) {
                    // read vm.userInfo.nickname
                    vmUserInfoNickname = vmUserInfoValue.getNickname();
                }
                // read vm.userInfo.nickname == null
                vmUserInfoNicknameIsNull = vmUserInfoNickname == null;
                // 0x1000 marks a null nickname and 0x800 a present one; only the present case is
                // checked for emptiness below.
                if ((dirtyFlags & 0x400L) != 0) {
                    if (vmUserInfoNicknameIsNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }

            if ((dirtyFlags & 0x10000L) != 0) {
                // For example, a logged-in user whose getCoin returns 120 gets coinText "120".
                coinText = String.valueOf(vmUserInfoValue != null ? vmUserInfoValue.getCoin() : 0);
            }
        }

        // read vm.userInfo.isLoggedIn ? vm.userInfo.coin.toString() : "--"
        if ((dirtyFlags & 0x15L) != 0) {
            // When user data was recomputed and the user is logged out, the coin shows "--". When
            // user data was not recomputed, coinText is null, and tvCoin is not touched because
            // its setText sits under the same 0x15 test.
            if (!coinVisible) {
                coinText = "--";
            }
        }
        else {
            coinText = null;
        }

        // an empty nickname also falls back to the default one
        if ((dirtyFlags & 0x800L) != 0 && (vmUserInfoNickname != null ? vmUserInfoNickname.length() : 0) == 0) {
            // Reached when a nickname exists (0x800) but has length 0. For example, "" gets the
            // default nickname just as null does.
            useDefaultNickname = true;
        }
        // Outside the logged-in case the flag is forced false, so the default nickname only ever
        // replaces a logged-in user's missing or empty name.
        if ((dirtyFlags & 0x400L) != 0) {
            if (vmUserInfoNicknameIsNull) {
                useDefaultNickname = true;
            }
            dirtyFlags |= useDefaultNickname ? 0x40000L : 0x20000L;
        }
        else {
            useDefaultNickname = false;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (useDefaultNickname) {
                // Only a null or empty nickname is replaced; a non-empty one passes through
                // unchanged.
                vmUserInfoNickname = "宝宝";
            }
        }
        else {
            // A logged-out user gets a null nickname here, which the next step replaces with the
            // fixed logged-out label.
            vmUserInfoNickname = null;
        }

        // read vm.userInfo.isLoggedIn ? vm.userInfo.nickname : "未登录"
        if ((dirtyFlags & 0x15L) != 0) {
            // For example, logged in with nickname "abc" shows "abc", logged in with "" shows the
            // default nickname, and logged out shows the fixed label whatever the nickname is.
            usernameText = vmUserInfoLoggedIn ? vmUserInfoNickname : "未登录";
        }

        // Runs only after invalidateAll, which the constructor calls. Listeners, click sound and
        // shapes are therefore set up then and not redone on data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.youdao.youdaomath.ui.BindingAdapterKt.cornerRadius(this.ivAvatar, -1);
            com.youdao.youdaomath.utils.BindingAdapterKt.setupClick(this.ivBookList, mCallback12, 0L, null, null, "专题进阶", null, null, null, null, null, null, null, rRawClickCommon, null, null, null);
            com.youdao.youdaomath.utils.BindingAdapterKt.setupClick(this.ivBrainList, mCallback13, 0L, null, null, "益智练习入口", null, null, null, null, null, null, null, rRawClickCommon, null, null, null);
            com.youdao.youdaomath.utils.BindingAdapterKt.setupClick(this.ivCourseList, mCallback14, 0L, null, null, "自由练习入口", null, null, null, null, null, null, null, rRawClickCommon, null, null, null);
            com.youdao.youdaomath.utils.BindingAdapterKt.setupClick(this.ivHeaderAd, mCallback18, 0L, null, null, null, null, null, null, null, null, null, null, rRawClickCommon, false, false, null);
            // ivSettings is the only view given a second listener: mCallback16 (case 6, dev
            // tools), in addition to its main one, mCallback15 (case 5, settings).
            com.youdao.youdaomath.utils.BindingAdapterKt.setupClick(this.ivSettings, mCallback15, 0L, mCallback16, null, "设置入口", null, null, null, null, null, null, null, rRawClickCommon, true, true, null);
            com.youdao.youdaomath.utils.BindingAdapterKt.setupClick(this.ivVip, mCallback17, 0L, null, null, "会员入口", null, null, null, null, null, null, null, rRawClickCommon, false, false, null);
            com.youdao.youdaomath.utils.BindingAdapterKt.setupClick(this.profileWrapper, mCallback11, 0L, null, null, "用户信息", null, null, null, null, null, null, null, rRawClickCommon, null, null, null);
            com.youdao.youdaomath.ui.BindingAdapterKt.configShadowActionButton(this.profileWrapper, "#FFFFFF", "#C1CDDE", null, "", null);
            // The two scroll buttons get no click sound and share one label. Their cases, 9 and
            // 10, both call scrollToCurrent.
            com.youdao.youdaomath.utils.BindingAdapterKt.setupClick(this.scrollLeft, mCallback19, 0L, null, null, "快速定位按钮", null, null, null, null, null, null, null, null, null, null, null);
            com.youdao.youdaomath.utils.BindingAdapterKt.setupClick(this.scrollRight, mCallback20, 0L, null, null, "快速定位按钮", null, null, null, null, null, null, null, null, null, null, null);
            com.youdao.youdaomath.utils.BindingAdapterKt.setupClick(this.tvContainFamily, mCallback21, 0L, null, null, "内容体系入口", null, null, null, null, null, null, null, null, null, null, null);
            com.youdao.youdaomath.ui.BindingAdapterKt.cornerRadius(this.vCoinBg, -1);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // The default avatar drawable is looked up twice from resources on each user-data
                // pass and handed to two separate adapter arguments.
                com.youdao.youdaomath.ui.BindingAdapterKt.setUrlImage(this.ivAvatar, vmUserInfoAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.ic_default_avatar), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.ic_default_avatar), 0, 0, 0);
                this.ivAvatarVip.setVisibility(ivAvatarVipVisibility);
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // rerunning this on each user change does not reset the text needlessly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoin, coinText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, usernameText);
        }
        // Visibility is only touched when the scroll slot changed, a view model was set, or
        // everything was invalidated.
        if ((dirtyFlags & 0x16L) != 0) {
            this.scrollLeft.setVisibility(scrollLeftVisibility);
            this.scrollRight.setVisibility(scrollRightVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick1(int sourceId) {

        // sourceId is the id given to each BindingOnClick in the constructor. Cases that read
        // mActivity do nothing while no activity is set, and cases 4, 5 and 7 go through the
        // IntentManager singleton instead.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.youdao.youdaomath.activity.MainActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Case 1 comes from the profile area, profileWrapper.
                    activity.onProfileClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.youdao.youdaomath.activity.MainActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Case 2 comes from ivBookList.
                    activity.jumpBookList();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.youdao.youdaomath.activity.MainActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Case 3 comes from ivBrainList.
                    activity.jumpBrainExercise();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.youdao.youdaomath.common.manager.IntentManager intentManagerINSTANCE = IntentManager.INSTANCE;
                // com.youdao.youdaomath.common.manager.IntentManager.INSTANCE != null
                boolean intentManagerINSTANCEJavaLangObjectNull = false;



                intentManagerINSTANCEJavaLangObjectNull = (intentManagerINSTANCE) != (null);
                if (intentManagerINSTANCEJavaLangObjectNull) {




                    // Case 4 comes from ivCourseList and opens the course list without needing the
                    // activity.
                    intentManagerINSTANCE.startCourseListActivity();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.youdao.youdaomath.common.manager.IntentManager intentManagerINSTANCE = IntentManager.INSTANCE;
                // com.youdao.youdaomath.common.manager.IntentManager.INSTANCE != null
                boolean intentManagerINSTANCEJavaLangObjectNull = false;



                intentManagerINSTANCEJavaLangObjectNull = (intentManagerINSTANCE) != (null);
                if (intentManagerINSTANCEJavaLangObjectNull) {




                    // Case 5 is the main click listener of ivSettings.
                    intentManagerINSTANCE.startSettingViewActivity();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.youdao.youdaomath.activity.MainActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Case 6 is the extra listener that ivSettings receives in setupClick.
                    activity.goDevToolsActivity();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.youdao.youdaomath.common.manager.IntentManager intentManagerINSTANCE = IntentManager.INSTANCE;
                // com.youdao.youdaomath.common.manager.IntentManager.INSTANCE != null
                boolean intentManagerINSTANCEJavaLangObjectNull = false;



                intentManagerINSTANCEJavaLangObjectNull = (intentManagerINSTANCE) != (null);
                if (intentManagerINSTANCEJavaLangObjectNull) {




                    // Case 7 comes from ivVip.
                    intentManagerINSTANCE.startVipActivity();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.youdao.youdaomath.activity.MainActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Case 8 comes from ivHeaderAd.
                    activity.onHeaderAdClick();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.youdao.youdaomath.activity.MainActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Case 9 comes from scrollLeft and does the same as case 10 from scrollRight.
                    activity.scrollToCurrent();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.youdao.youdaomath.activity.MainActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.scrollToCurrent();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                com.youdao.youdaomath.activity.MainActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Case 11 comes from tvContainFamily.
                    activity.jumpContainFamily();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
