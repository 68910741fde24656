/*
 * Shows the shipping status of one prize order whose product id arrives in the intent extra
 * PRODUCT_ID. initData shows a loading dialog and observes the order LiveData from OrderViewModel,
 * and the observer fills in the status, name and order id, or swaps in an error view whose click
 * runs initData again. getStatusStr maps the numeric status to a label and decides whether the
 * logistics line and its copy button appear, with showLogisticsInfo building that line. The two
 * copy buttons read back the text the observer wrote into the views.
 */
package com.youdao.youdaomath.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityPrizeLogisticsInfoBinding;
import com.youdao.youdaomath.livedata.JigsawPrizeOrderInfo;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.utils.ClipboardUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.constructor.LoadingDialogDark;
import com.youdao.youdaomath.viewmodel.OrderViewModel;

public class JigsawPrizeLogisticsActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPrizeLogisticsInfoBinding mBinding;

    /**
     * Stays null until the first initData, and once set it marks that the observer is already
     * registered.
     */
    private MutableLiveData<JigsawPrizeOrderInfo> mJigsawPrizeOrder;

    private LoadingDialogDark mLoadingDialog;

    public static final String PRODUCT_ID = "product_id";

    private OrderViewModel mOrderViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_prize_logistics_info);
        mBinding.tvPrizeCopyLogisticsId.setOnClickListener(this);
        mBinding.tvPrizeCopyOrderId.setOnClickListener(this);
        mBinding.ivBtnBack.setOnClickListener(this);
    }

    private void initData() {
        showLoading();

        if (mOrderViewModel == null) mOrderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);

        if (mJigsawPrizeOrder == null) {
            // A missing extra falls back to product id 0.
            long productId = getIntent().getLongExtra(PRODUCT_ID, 0);
            mJigsawPrizeOrder = mOrderViewModel.getJigsawPrizeOrder(productId);
            // Registered with this activity as lifecycle owner, so the observer is dropped when
            // the activity is destroyed.
            mJigsawPrizeOrder.observe(this, jigsawPrizeOrderInfo -> {
                hideLoading();
                if (jigsawPrizeOrderInfo != null) {
                    mBinding.viewRootLayout.setVisibility(View.VISIBLE);
                    mBinding.viewNetworkError.setVisibility(View.GONE);
                    String statusStr = getStatusStr(jigsawPrizeOrderInfo);

                    mBinding.tvPrizeLogisticsStatus.setText(statusStr);
                    mBinding.tvPrizeName.setText(jigsawPrizeOrderInfo.getProductName());
                    mBinding.tvPrizeOrderId.setText(String.valueOf(jigsawPrizeOrderInfo.getOrderId()));
                } else {
                    mBinding.viewRootLayout.setVisibility(View.GONE);
                    mBinding.viewNetworkError.setVisibility(View.VISIBLE);
                    // On retry, initData finds mJigsawPrizeOrder already set and takes the else
                    // branch, so no second observer is added.
                    mBinding.viewNetworkError.setOnClickListener(v -> initData());
                }
            });
        } else {
            // The returned LiveData is ignored here, so a refreshed order reaches the screen only
            // through the instance observed on the first call.
            long productId = getIntent().getLongExtra(PRODUCT_ID, 0);
            mOrderViewModel.getJigsawPrizeOrder(productId);
        }
    }

    private void showLoading() {
        mLoadingDialog = new LoadingDialogDark(this);
        // Back while loading closes both the dialog and the activity, and returning true consumes
        // the key.
        mLoadingDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
                finish();
                return true;
            }
            return false;
        });
        mLoadingDialog.show();
    }

    private void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.cancel();
    }

    private void copyString(String copyString, String msg) {
        ClipboardUtils.copyStringWithToast(copyString, msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_prize_copy_order_id:
                SoundPlayer.getInstance().play(R.raw.click_common);
                copyString(mBinding.tvPrizeOrderId.getText().toString(), getString(R.string.jigsaw_prize_copy_order_num_1));
                break;
            case R.id.tv_prize_copy_logistics_id:
                SoundPlayer.getInstance().play(R.raw.click_common);
                // Splits on the three-space separator that showLogisticsInfo inserts and copies
                // the last piece: "X   123" gives "123", and a line holding only a company name
                // copies that name. The copy button is visible only when showLogisticsInfo has set
                // this text.
                String[] strings = mBinding.tvPrizeLogisticsInfo.getText().toString().split(" {3}");
                if (strings.length >= 1) {
                    copyString(strings[strings.length-1], getString(R.string.jigsaw_prize_copy_order_num_2));
                }
                break;
            case R.id.iv_btn_back:
                SoundPlayer.getInstance().play(R.raw.click_btn_back);
                finish();
                break;
            default:
                break;
        }
    }

    private String getStatusStr(JigsawPrizeOrderInfo jigsawPrizeOrderInfo) {
        String statusStr = "未知";
        // Both views are hidden first so that only the branch taken below can show them; statuses
        // other than 1, 2, 3 and 7 keep the default label with both hidden.
        mBinding.tvPrizeCopyLogisticsId.setVisibility(View.GONE);
        mBinding.tvPrizeLogisticsInfo.setVisibility(View.GONE);
        if (jigsawPrizeOrderInfo == null) return statusStr;
        switch (jigsawPrizeOrderInfo.getStatus()) {
            case 1:
                statusStr = "待发货";
                mBinding.tvPrizeLogisticsInfo.setVisibility(View.VISIBLE);
                mBinding.tvPrizeLogisticsInfo.setText(R.string.jigsaw_prize_logistics_info_null);
                break;
            case 2:
                statusStr = "已发货";
                showLogisticsInfo(jigsawPrizeOrderInfo);
                break;
            case 3:
                statusStr = "已收货";
                showLogisticsInfo(jigsawPrizeOrderInfo);
                break;
            case 7:
                statusStr = "缺货";
                mBinding.tvPrizeLogisticsInfo.setVisibility(View.VISIBLE);
                mBinding.tvPrizeLogisticsInfo.setText(R.string.jigsaw_prize_logistics_stock_out_tips);
                break;
            default:
                break;

        }
        return statusStr;
    }

    private void showLogisticsInfo(JigsawPrizeOrderInfo jigsawPrizeOrderInfo) {
        String logistics = "";
        if (!TextUtils.isEmpty(jigsawPrizeOrderInfo.getWaybillCompany()))
            logistics = jigsawPrizeOrderInfo.getWaybillCompany();
        // With no company the text starts with the separator, e.g. "   123", which the copy
        // handler splits into "" and "123".
        if (!TextUtils.isEmpty(jigsawPrizeOrderInfo.getcNum())) logistics += "   " + jigsawPrizeOrderInfo.getcNum();
        // When company and number are both empty, nothing is shown and the copy button stays
        // hidden as getStatusStr left it.
        if (!TextUtils.isEmpty(logistics)) {
            mBinding.tvPrizeCopyLogisticsId.setVisibility(View.VISIBLE);
            mBinding.tvPrizeLogisticsInfo.setVisibility(View.VISIBLE);
            mBinding.tvPrizeLogisticsInfo.setText(logistics);
        }
    }

}
