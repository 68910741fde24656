/*
 * Lets a jigsaw-puzzle winner confirm a delivery address and claim a physical prize. onCreate
 * shows a loading dialog, reads the product id and name from the intent, and fetches the saved
 * address. When the address arrives, the dialog closes and the confirm button is enabled only if
 * name, phone, city and address are all non-empty. The edit button and the empty-address area open
 * EditAddressActivity for a result, and its returned fields replace the cached address. Confirm
 * checks the network and the address, then creates the prize order. On success it returns
 * RESULT_OK with RESULT_IS_SUCCESS set to true and closes.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityReceivePrizeBinding;
import com.youdao.youdaomath.livedata.UserAddress;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.constructor.LoadingDialogDark;
import com.youdao.youdaomath.viewmodel.OrderViewModel;
import com.youdao.youdaomath.viewmodel.UserViewModel;

/**
 * 拼图游戏领取实体奖励的界面
 */
public class ReceiveJigsawPrizeActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = ReceiveJigsawPrizeActivity.class.getSimpleName();
    /**
     * Extra key put into the result intent with the value true when the order is created.
     */
    public static final String RESULT_IS_SUCCESS = "result_is_success";
    private ActivityReceivePrizeBinding mBinding;
    /**
     * Order result LiveData, created and observed on the first confirm. Later confirms only call
     * createJigsawPrizeOrder again and add no further observer.
     */
    private MutableLiveData<Boolean> mJigsawPrizeOrder;
    /**
     * Product to claim, read from the "product_id" extra and 0 when the extra is absent.
     */
    private long mProductId;
    private UserViewModel mUserViewModel;
    private OrderViewModel mOrderViewModel;
    private MutableLiveData<UserAddress> mUserAddressData;
    /**
     * Address currently shown. It comes from the server fetch or from the edit screen's result,
     * and may stay null.
     */
    private UserAddress mUserAddress;
    private LoadingDialogDark mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_receive_prize);
        mBinding.btnReceivePrizeEditAddress.setOnClickListener(this);
        mBinding.btnJigsawReceivePrizeConfirm.setOnClickListener(this);
        mBinding.viewReceivePrizeNotLoginLayout.setOnClickListener(this);
        mBinding.ivBtnBack.setOnClickListener(this);
    }

    private void initData() {
        // The dialog is shown before the fetch and closed by the address observer when the first
        // value arrives.
        showLoading();
        mProductId = getIntent().getLongExtra("product_id", 0);
        String productName = getIntent().getStringExtra("product_name");
        mBinding.tvReceivePrizeName.setText(productName);

        if (mUserViewModel == null) {
            mUserViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        }

        // The first call subscribes to the address LiveData. Otherwise only a new fetch is
        // requested, and the existing observer handles its result.
        if (mUserAddressData == null) {
            mUserAddressData = mUserViewModel.getUserAddress();
            mUserAddressData.observe(this, address -> {
                hideLoading();
                mUserAddress = address;
                // An address counts as missing when it is null or any of its four fields is empty.
                // Then the empty-address layout is shown and the confirm button is greyed and not
                // clickable.
                if (mUserAddress == null || TextUtils.isEmpty(mUserAddress.getName()) || TextUtils.isEmpty(mUserAddress.getPhone())
                        || TextUtils.isEmpty(mUserAddress.getCity()) || TextUtils.isEmpty(mUserAddress.getAddress())) {
                    // 没有数据，进入到未填写地址的状态
                    mBinding.viewReceivePrizeLoginLayout.setVisibility(View.GONE);
                    mBinding.viewReceivePrizeNotLoginLayout.setVisibility(View.VISIBLE);
                    mBinding.btnJigsawReceivePrizeConfirm.setBackgroundResource(R.drawable.bg_btn_disable_buy_next_step_teaching_kit);
                    mBinding.btnJigsawReceivePrizeConfirm.setClickable(false);
                } else {
                    // 有数据，显示
                    showAddressData();
                }
            });
        } else {
            mUserViewModel.getUserAddress();
        }
    }

    private void showAddressData() {
        mBinding.viewReceivePrizeLoginLayout.setVisibility(View.VISIBLE);
        mBinding.viewReceivePrizeNotLoginLayout.setVisibility(View.GONE);
        // Name and phone are separated by two spaces; city and street address by one.
        mBinding.tvReceivePrizeNameAndNumber.setText(String.format("%s  %s", mUserAddress.getName(), mUserAddress.getPhone()));
        mBinding.tvReceivePrizeDetailedAddress.setText(String.format("%s %s", mUserAddress.getCity(), mUserAddress.getAddress()));
        mBinding.btnJigsawReceivePrizeConfirm.setBackgroundResource(R.drawable.bg_btn_enable_buy_next_step_teaching_kit);
        mBinding.btnJigsawReceivePrizeConfirm.setClickable(true);
    }

    private void showLoading() {
        mLoadingDialog = new LoadingDialogDark(this);
        // While loading, the back key closes the dialog and finishes the activity. Other keys
        // return false so they are handled as usual.
        mLoadingDialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i != KeyEvent.KEYCODE_BACK) return false;
            dialogInterface.dismiss();
            finish();
            return true;
        });
        mLoadingDialog.show();
    }

    private void hideLoading() {
        // cancel is called only on a dialog that is showing, so a repeated call does nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.cancel();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // The two cases fall through, so tapping either the empty-address area or the edit
            // button opens the address editor.
            case R.id.view_receive_prize_not_login_layout:
            case R.id.btn_receive_prize_edit_address:
                // 编辑收货地址
                SoundPlayer.getInstance().play(R.raw.click_common);
                goEditAddress();
                break;
            case R.id.btn_jigsaw_receive_prize_confirm:
                SoundPlayer.getInstance().play(R.raw.click_common);
                // 确认领取
                confirmReceivePrize();
                break;
            case R.id.iv_btn_back:
                SoundPlayer.getInstance().play(R.raw.click_btn_back);
                finish();
                break;
        }
    }

    private void confirmReceivePrize() {
        // The network is checked first, so while offline only the disconnect toast appears and no
        // order is sent.
        if (!NetWorkHelper.getInstance().isNetworkAvailable(this)) {
            CommonToast.showShortToast(getString(R.string.text_tip_network_disconnect));
            return;
        }
        // Same completeness rule as the address observer. An incomplete address is refused here
        // before any order request is made.
        if (mUserAddress == null || TextUtils.isEmpty(mUserAddress.getName()) || TextUtils.isEmpty(mUserAddress.getPhone())
                || TextUtils.isEmpty(mUserAddress.getCity()) || TextUtils.isEmpty(mUserAddress.getAddress())) {
            CommonToast.showShortToast("地址填写错误，请编辑收货地址");
            return;
        }

        if (mOrderViewModel == null) {
            mOrderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        }

        if (mJigsawPrizeOrder == null) {
            mJigsawPrizeOrder = mOrderViewModel.createJigsawPrizeOrder(1, mProductId);
            mJigsawPrizeOrder.observe(this, isSuccess -> {
                if (isSuccess) {
                    // 拼图中奖，手机领取实物奖励并且创建订单成功
                    CommonToast.showShortToast(getString(R.string.jigsaw_create_order_success));
                    // 成功，跳转到活动页面，并且带回去一个数据，说明可以刷新 UI 了
                    Intent intent = new Intent();
                    // Tells the caller the prize was claimed so it can refresh its own display.
                    intent.putExtra(RESULT_IS_SUCCESS, true);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    CommonToast.showShortToast(getString(R.string.jigsaw_create_order_failed));
                }
            });
        } else {
            mOrderViewModel.createJigsawPrizeOrder(1, mProductId);
        }


    }

    private void goEditAddress() {
        // Passes the current address, which may be null, so the editor can start from it. The
        // request code 1 is not checked when the result comes back.
        Intent intent = new Intent(this, EditAddressActivity.class);
        intent.putExtra("tag_user_address", mUserAddress);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK result is handled. If any of the four returned strings is empty, the whole
        // result is ignored and the previous address stays.
        if (resultCode == RESULT_OK) {
            String userName = data.getExtras().getString("name");
            String phone = data.getExtras().getString("phone");
            String city = data.getExtras().getString("city");
            String address = data.getExtras().getString("address");
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(city) || TextUtils.isEmpty(address))
                return;
            if (mUserAddress == null) {
                // Creates an address object when none was loaded, so an edit made after an empty
                // fetch still has somewhere to be stored.
                mUserAddress = new UserAddress();
            }
            mUserAddress.setName(userName);
            mUserAddress.setPhone(phone);
            mUserAddress.setCity(city);
            mUserAddress.setAddress(address);
            // Shows the new address and makes the confirm button clickable.
            showAddressData();
        }
    }


}
