/*
 * Shows the checkout page for a teaching kit. The kit and the count arrive through the launching
 * Intent, and the page renders the image, title, pre-sale note, unit price and total, while a
 * UserViewModel feed fills in the delivery address. Tapping the address opens EditAddressActivity,
 * whose result overwrites both the shown address and mUserAddress. Paying needs a shown address
 * and an installed WeChat app; goPay creates an order, keeps its id in TeachingKitDataManager and
 * hands it to WXServiceViewModel for payment. On each resume the page checks WXPayManager's
 * success flag and, when it is set, moves on to PayTeachingKitSuccessfullyActivity.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.squareup.picasso.Picasso;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityPayTeachingKitBinding;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.livedata.Order;
import com.youdao.youdaomath.livedata.TeachingKitInfo;
import com.youdao.youdaomath.livedata.UserAddress;
import com.youdao.youdaomath.manager.TeachingKitDataManager;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.AmountUtils;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.viewmodel.OrderViewModel;
import com.youdao.youdaomath.viewmodel.UserViewModel;
import com.youdao.youdaomath.viewmodel.WXServiceViewModel;
import com.youdao.youdaomath.wxapi.WXPackageUtil;
import com.youdao.youdaomath.wxapi.WXPayManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 支付实验室 课包ActivityPayTeachingKitActivity
 */
public class PayTeachingKitActivity extends BaseActivity {

    public static final String TAG = "PayTeachingKitActivity";

    private ActivityPayTeachingKitBinding mBinding;

    private MyOnClickListener mOnClickListener;

    /**
     * Kit passed by the caller under "tag_teaching_kit"; it may be null, and then initView leaves
     * every product view at its layout default.
     */
    private TeachingKitInfo mTeachingKitInfo;

    /**
     * Number of kits to buy, read from "tag_teaching_kit_num"; it defaults to 0 when absent, which
     * skips the count and total display.
     */
    private int mKitNum;

    /**
     * Address last received from the view model or from the edit page; it is null until one of
     * them supplies it, and it is passed to EditAddressActivity to prefill that page.
     */
    private UserAddress mUserAddress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent data must be read before initView, which renders from mTeachingKitInfo and
        // mKitNum.
        getIntentData();
        initView();
        initViewModel();
    }

    private void getIntentData() {
        mTeachingKitInfo = getIntent().getParcelableExtra("tag_teaching_kit");
        mKitNum = getIntent().getIntExtra("tag_teaching_kit_num", 0);
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_teaching_kit);

        mOnClickListener = new MyOnClickListener();
        mBinding.ivBtnBack.setOnClickListener(mOnClickListener);
        mBinding.rlAddress.setOnClickListener(mOnClickListener);
        mBinding.btnPayNow.setOnClickListener(mOnClickListener);

        if (mTeachingKitInfo != null) {
            String iconId = mTeachingKitInfo.getIconId();
            if (!TextUtils.isEmpty(iconId)) {
                String iconUrl = NetWorkHelper.URL_FILE_DOWNLOAD + iconId;
                Picasso.get().load(iconUrl).into(mBinding.ivProduct);
            }

            String title = mTeachingKitInfo.getName();
            if (!TextUtils.isEmpty(title)) {
                mBinding.tvTitleProduct.setText(title);
            }

            long preSaleTime = mTeachingKitInfo.getPreSaleTime();
            if (preSaleTime > 0) {
                // Formats the pre-sale timestamp in milliseconds as month.day in the device time
                // zone, so the line reads "pre-sale, ships before MM.dd"; a zero or negative time
                // keeps the layout's default text.
                SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
                String date = sdf.format(new Date(preSaleTime));
                String des = "预售，" + date + "前发货";
                mBinding.tvDesProduct.setText(String.valueOf(des));
            }

            int price = mTeachingKitInfo.getPrice();
            int activityPrice = mTeachingKitInfo.getActivityPrice();
            // A negative activity price means there is no promotion; otherwise it replaces the
            // list price. Example: price 5900 with activityPrice 4900 gives 4900, while
            // activityPrice -1 gives 5900.
            price = activityPrice < 0 ? price : activityPrice;
            // Formatting failures from AmountUtils are only printed, which leaves the layout's
            // default price text.
            try {
                String yuan = AmountUtils.changeF2Y((long) price);
                String priceStr = "¥" + yuan;
                mBinding.tvPrice.setText(String.valueOf(priceStr));
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (mKitNum > 0) {
                mBinding.tvKitNum.setText(String.valueOf("x " + mKitNum));

                // The total uses the chosen, possibly promotional, price: 4900 with mKitNum 2
                // gives 9800 before it is passed to changeF2Y.
                long totalPrice = price * mKitNum;
                try {
                    String totalPriceYuanStr = AmountUtils.changeF2Y(totalPrice);
                    String priceDesStr = "¥" + totalPriceYuanStr + " 去支付";
                    mBinding.btnPayNow.setText(String.valueOf(priceDesStr));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The observer switches between the "add address" prompt and the filled address block; a null
     * address shows the prompt.
     */
    private void initViewModel() {
        UserViewModel viewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        viewModel.getUserAddress().observe(this, (userAddress) -> {
            if (userAddress == null) {
                runOnUiThread(() -> {
                    mBinding.llAddressContent.setVisibility(View.INVISIBLE);
                    mBinding.ivAddAddress.setVisibility(View.VISIBLE);
                    mBinding.tvAddAddress.setVisibility(View.VISIBLE);
                });
            } else {
                mUserAddress = userAddress;
                runOnUiThread(() -> {
                    mBinding.llAddressContent.setVisibility(View.VISIBLE);
                    mBinding.ivAddAddress.setVisibility(View.INVISIBLE);
                    mBinding.tvAddAddress.setVisibility(View.INVISIBLE);
                    mBinding.tvAddressName.setText(String.valueOf("收件人：" + mUserAddress.getName() + "      " + mUserAddress.getPhone()));
                    mBinding.tvAddressDes.setText(String.valueOf("收货地址：" + mUserAddress.getCity() + mUserAddress.getAddress()));
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        BGMPlayer.getInstance().pauseBGM();
        // Runs on every resume, so a return from the payment flow is routed to the success page
        // when the payment flag is set.
        goPayTeachingKitSuccessfullyActivity();
    }

    private void goEditAddress() {
        Intent intent = new Intent(PayTeachingKitActivity.this, EditAddressActivity.class);
        intent.putExtra("tag_user_address", mUserAddress);
        // Request code 1; onActivityResult does not check it and reads any RESULT_OK reply as an
        // edited address.
        startActivityForResult(intent, 1);
        HashMap<String, String> reportMap = new HashMap<>();
        String userId = SpUserInfoUtils.getUserId();
        reportMap.put("userId", userId);
        ReportHelper.YDReport("pending_order_create_address", reportMap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            String name = data.getExtras().getString("name");
            String phone = data.getExtras().getString("phone");
            String city = data.getExtras().getString("city");
            String addressDes = data.getExtras().getString("address");
            // An incomplete reply is ignored entirely, so the previous address stays on screen and
            // mUserAddress is unchanged.
            if (TextUtils.isEmpty(name)
                    || TextUtils.isEmpty(phone)
                    || TextUtils.isEmpty(city)
                    || TextUtils.isEmpty(addressDes)) {
                return;
            }

            runOnUiThread(() -> {
                mBinding.llAddressContent.setVisibility(View.VISIBLE);
                mBinding.ivAddAddress.setVisibility(View.INVISIBLE);
                mBinding.tvAddAddress.setVisibility(View.INVISIBLE);
                mBinding.tvAddressName.setText(String.valueOf("收件人：" + name + "      " + phone));
                mBinding.tvAddressDes.setText(String.valueOf("收货地址：" + city + addressDes));
            });

            // Creates the holder when no address had been loaded, so the edited values are kept
            // even on a first entry.
            if (mUserAddress == null) {
                mUserAddress = new UserAddress();
            }
            mUserAddress.setName(name);
            mUserAddress.setPhone(phone);
            mUserAddress.setCity(city);
            mUserAddress.setAddress(addressDes);
        }
    }

    private void goPay() {
        OrderViewModel viewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        // Orders mKitNum units of the kit identified by getTaid, passing an empty string as the
        // third argument.
        MutableLiveData<Order> liveData = viewModel.getTeachingKitOrder(mTeachingKitInfo.getTaid(), mKitNum, "");
        liveData.observe(this, new Observer<Order>() {
            @Override
            public void onChanged(@Nullable Order order) {
                if (order != null) {
                    LogHelper.e(TAG, "orderId::" + order.getOid());
                    // The order id is kept in TeachingKitDataManager because
                    // PayTeachingKitSuccessfullyActivity reads it from there to query the order.
                    TeachingKitDataManager.setOrderId(order.getOid());
                    goWXPay(order.getOid());
                }
                // The observer removes itself after the first emission, whether the order is null
                // or not, so a later update to this LiveData cannot start a second payment.
                liveData.removeObserver(this);
            }
        });
        HashMap<String, String> reportMap = new HashMap<>();
        String userId = SpUserInfoUtils.getUserId();
        reportMap.put("userId", userId);
        ReportHelper.YDReport("pending_order_pay", reportMap);
    }

    /**
     * 去微信支付
     */
    private void goWXPay(long orderId) {
        WXServiceViewModel viewModel = ViewModelProviders.of(this).get(WXServiceViewModel.class);
        viewModel.doTeachingKitWXPay(orderId);
    }

    /**
     * 微信支付成功
     */
    private void goPayTeachingKitSuccessfullyActivity() {
        // Clearing the flag after starting the success page stops later resumes of this page from
        // opening it again.
        if (WXPayManager.isWXPaySuc()) {
            Intent intent = new Intent(PayTeachingKitActivity.this, PayTeachingKitSuccessfullyActivity.class);
            startActivity(intent);
            WXPayManager.setWXPaySuc(false);
        }
    }

    /**
     * Routes taps on the back, address and pay-now views, each preceded by a click sound.
     */
    private class MyOnClickListener extends OnMultiClickListener {
        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.iv_btn_back:
                    SoundPlayer.getInstance().play(R.raw.click_btn_back);
                    finish();
                    break;
                case R.id.rl_address:
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    goEditAddress();
                    break;
                case R.id.btn_pay_now:
                    SoundPlayer.getInstance().play(R.raw.click_common);
                    // The check reads the shown text rather than mUserAddress, so it passes once
                    // either the view model or the edit page has filled those views.
                    if (TextUtils.isEmpty(mBinding.tvAddressName.getText())
                            || TextUtils.isEmpty(mBinding.tvAddressDes.getText())) {
                        CommonToast.showShortToast("请选择收货地址");
                        return;
                    }
                    if (WXPackageUtil.isWeChatAppInstalled(getApplicationContext())) {
                        goPay();
                    } else {
                        CommonToast.showShortToast("没有安装微信，无法完成支付");
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
