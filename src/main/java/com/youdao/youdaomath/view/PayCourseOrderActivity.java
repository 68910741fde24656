/*
 * Confirms a course purchase and starts payment. The product info, price and start time are read
 * from intent extras and shown on the screen. Pay Now creates an order through PayCourseViewModel
 * and hands the order id to WXServiceViewModel. When the user comes back, onResume reads the
 * shared WXPayManager success flag; if it is set, it opens the course introduction screen, closes
 * this one and clears the flag.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityPayCourseOrderBinding;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.livedata.PayCourseOrder;
import com.youdao.youdaomath.livedata.PayCourseProductInfo;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.utils.AmountUtils;
import com.youdao.youdaomath.utils.DateTimeUtils;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.viewmodel.PayCourseViewModel;
import com.youdao.youdaomath.viewmodel.WXServiceViewModel;
import com.youdao.youdaomath.wxapi.WXPayManager;

public class PayCourseOrderActivity extends BaseActivity{
	public static final String TAG = "PayCourseIntroductionActivity";
	private PayCourseProductInfo mPayCourseProductInfo;
	private int mPrice;
	private long mCourseStartTime;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getIntentData();
		initView();
	}

	private void getIntentData(){
		mPayCourseProductInfo = getIntent().getParcelableExtra("tag_pay_course_product_info");
		// A missing extra reads as 0, and the screen then simply leaves out the price line.
		mPrice = getIntent().getIntExtra("tag_pay_course_product_price", 0);
		// Read as an int extra and widened to long. A missing extra gives 0, which hides the
		// start-time line.
		mCourseStartTime = getIntent().getIntExtra("tag_pay_course_start_time", 0);
	}

	private void initView(){
		ActivityPayCourseOrderBinding mBinding = DataBindingUtil.setContentView(PayCourseOrderActivity.this,
				R.layout.activity_pay_course_order);
		if (mPayCourseProductInfo != null){
			mBinding.tvDes.setText(mPayCourseProductInfo.getDescription());
			if (mCourseStartTime > 0){
				mBinding.tvTime.setText(String.valueOf("本期开课时间：    "
						+ DateTimeUtils.formatPointDate(mCourseStartTime)));
			}
			if (mPrice > 0){
				// AmountUtils.changeF2Y may throw, so a bad price leaves the price line blank
				// instead of crashing the screen.
				try {
					String price = AmountUtils.changeF2Y((long)mPrice);
					mBinding.tvPrice.setText(String.valueOf("价格：    \u00a5" + price));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		mBinding.ivBtnBack.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				SoundPlayer.getInstance().play(R.raw.click_btn_back);
				finish();
			}
		});

		mBinding.btnPayNow.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				SoundPlayer.getInstance().play(R.raw.click_common);
				payCourse();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is read from the shared WXPayManager on each return to the screen. It is
		// cleared after use so a later resume does not open the introduction screen again.
		if (WXPayManager.isWXPaySuc()){
			Intent intent = new Intent(this, PayCourseIntroductionActivity.class);
			startActivity(intent);
			finish();
			WXPayManager.setWXPaySuc(false);
		}
	}

	private void payCourse(){
		// Without product info there is no product id to order, so the tap does nothing.
		if (mPayCourseProductInfo != null) {
			PayCourseViewModel payCourseViewModel = ViewModelProviders.of(this).get(PayCourseViewModel.class);
			final MutableLiveData<PayCourseOrder> mPayCourseOrderInfo = payCourseViewModel.createPayCourseOrder(mPayCourseProductInfo.getProductPayCourseId());
			mPayCourseOrderInfo.observe(this, new Observer<PayCourseOrder>() {
				@Override
				public void onChanged(@Nullable PayCourseOrder payCourseOrder) {
					if (payCourseOrder != null) {
						LogHelper.e(TAG, "orderId::" + payCourseOrder.getOid());
						goWXPay(payCourseOrder.getOid());
					}
					// The observer removes itself after the first value, even a null one, so each
					// tap starts at most one payment.
					mPayCourseOrderInfo.removeObserver(this);
				}
			});
		}
	}

	private void goWXPay(long orderId){
		final WXServiceViewModel wxServiceViewModel = ViewModelProviders.of(this).get(WXServiceViewModel.class);
		wxServiceViewModel.doPayCourseWXPay(orderId);
	}
}
