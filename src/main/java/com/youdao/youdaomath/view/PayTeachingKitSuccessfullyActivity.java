/*
 * Shows the success page after a teaching kit is paid for. It reads the order id left in
 * TeachingKitDataManager, queries that order once and shows an estimated ship-by or arrival date.
 * The copy button puts an account name on the clipboard and, if WeChat is installed, opens WeChat
 * after 500 ms and sets mHasGoWeChat. When the user comes back, onResume sees that flag and shows
 * a confirm dialog whose two buttons report whether following the account worked. Both back paths
 * start TeachingKitActivity.
 */
package com.youdao.youdaomath.view;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityPayTeachingKitSuccessfullyBinding;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.livedata.Order;
import com.youdao.youdaomath.manager.TeachingKitDataManager;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.DateTimeUtils;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.common.ConfirmDialogFragment;
import com.youdao.youdaomath.viewmodel.OrderViewModel;
import com.youdao.youdaomath.wxapi.WXPackageUtil;

import java.util.HashMap;

/**
 * 支付课包成功页
 */
public class PayTeachingKitSuccessfullyActivity extends BaseActivity {

    public static final String TAG = "PayTeachingKitSuccessfullyActivity";

    private ActivityPayTeachingKitSuccessfullyBinding mBinding;

    /**
     * Set only after WeChat is launched; showAskDialogIfNeeded reads it on the next resume and
     * clears it.
     */
    private boolean mHasGoWeChat;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initViewModel();
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_teaching_kit_successfully);

        MyOnClickListener mOnClickListener = new MyOnClickListener();
        mBinding.ivBtnBack.setOnClickListener(mOnClickListener);
        mBinding.ivBtnCopy.setOnClickListener(mOnClickListener);
    }

    private void initViewModel() {
        OrderViewModel viewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        // Order id stored by PayTeachingKitActivity.goPay before payment began.
        long orderId = TeachingKitDataManager.getOrderId();
        MutableLiveData<Order> liveData = viewModel.queryTeachingKitOrder(orderId);
        liveData.observe(this, new Observer<Order>() {
            @Override
            public void onChanged(@Nullable Order order) {
                LogHelper.e(TAG, "order::" + order);
                if (order != null) {
                    long lsTime = order.getLsTime();
                    // A positive lsTime is shown as a ship-by date; otherwise the arrival estimate
                    // is the creation time plus three days.
                    if (lsTime > 0) {
                        String timeStr = DateTimeUtils.formatChineseMonthDay(lsTime);
                        String deliveryDateDes = "预计" + timeStr + "前发货";
                        mBinding.tvDesPaySuccessfully.setText(String.valueOf(deliveryDateDes));
                    } else {
                        // Three days is 3 * 24 * 3600 * 1000 = 259,200,000 ms, added to the
                        // order's creation time before formatting.
                        long time = order.getCrTime() + 3 * 24 * 3600 * 1000L;
                        String timeStr = DateTimeUtils.formatChineseMonthDay(time);
                        String deliveryDateDes = "预计" + timeStr + "送达";
                        mBinding.tvDesPaySuccessfully.setText(String.valueOf(deliveryDateDes));
                    }
                }
                // Detaches after the first emission, so only one answer ever updates the text.
                liveData.removeObserver(this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        BGMPlayer.getInstance().pauseBGM();
        // Shows the follow prompt only on a return from the WeChat launch started by
        // copyServicePlatform.
        showAskDialogIfNeeded();
    }

    /**
     * Copies the account name, then opens WeChat or tells the user it is not installed; the
     * clipboard write is skipped if the clipboard service is unavailable.
     */
    private void copyServicePlatform() {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", "示例公众号");
        // 将ClipData内容放到系统剪贴板里。
        if (cm != null) {
            cm.setPrimaryClip(mClipData);
        }
        if (WXPackageUtil.isWeChatAppInstalled(getApplicationContext())) {
            CommonToast.showShortToast("微信号已复制，正在跳转到微信～");
            // The 500 ms delay lets the toast appear before WeChat comes to the front; the toast
            // is then cancelled.
            new Handler().postDelayed(() -> {
                // 启动微信
                goWeChat(getApplicationContext());
                CommonToast.mShortToast.cancel();
            }, 500);
        } else {
            CommonToast.showShortToast("微信号已复制，但是检查到您手机没有安装微信～");
        }
    }

    /**
     * 启动微信
     */
    private void goWeChat(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Targets WeChat's launcher activity directly; FLAG_ACTIVITY_NEW_TASK is needed
            // because the application context, not an Activity, starts it.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
            mHasGoWeChat = true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showAskDialogIfNeeded() {
        if (!mHasGoWeChat) {
            return;
        }
        // Cleared before showing, so the dialog appears once per trip to WeChat.
        mHasGoWeChat = false;
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("tag_title_confirm_dialog", "公众号账号已保存到剪贴板");
        args.putString("tag_des_confirm_dialog", "打开微信 > 右上角加号 > 添加朋友 > 公众号");
        args.putString("tag_cancel_confirm_dialog", "关注失败");
        args.putString("tag_confirm_confirm_dialog", "已关注");
        fragment.setArguments(args);
        fragment.setOnConfirmClickListener(() -> {
            HashMap<String, String> reportMap = new HashMap<>();
            String userId = SpUserInfoUtils.getUserId();
            reportMap.put("userId", userId);
            ReportHelper.YDReport("suc_follow_wechat", reportMap);
        });
        fragment.setOnCancelClickListener(() -> {
            HashMap<String, String> reportMap = new HashMap<>();
            String userId = SpUserInfoUtils.getUserId();
            reportMap.put("userId", userId);
            ReportHelper.YDReport("fail_follow_wechat", reportMap);
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragment.show(transaction, TAG);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then TeachingKitActivity is started; the on-screen
        // back icon starts it without this call.
        super.onBackPressed();
        goTeachingKitActivity();
    }

    private void goTeachingKitActivity() {
        Intent intent = new Intent(PayTeachingKitSuccessfullyActivity.this, TeachingKitActivity.class);
        startActivity(intent);
    }

    private class MyOnClickListener extends OnMultiClickListener {
        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.iv_btn_back:
                    SoundPlayer.getInstance().play(R.raw.click_btn_back);
                    goTeachingKitActivity();
                    break;
                case R.id.iv_btn_copy:
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    HashMap<String, String> reportMap = new HashMap<>();
                    String userId = SpUserInfoUtils.getUserId();
                    reportMap.put("userId", userId);
                    // The copy tap is reported before the copy and the jump happen.
                    ReportHelper.YDReport("math_labo_pay_suc_save", reportMap);
                    copyServicePlatform();
                    break;
                default:
                    break;
            }
        }
    }


}
