/*
 * Loads the parent-test modules and knowledge entries from PayCourseViewModel and pairs each
 * module with knowledge entries that share its module id. The network is checked once in onCreate.
 * When offline, a retry overlay is added, and tapping it runs the same check again. When online,
 * the observed data is sent through loadTestData into the map before loadList is called.
 */
package com.youdao.youdaomath.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityPayCourseParentTestBinding;
import com.youdao.youdaomath.datamodel.PayCourseParentTestJsonDataModel;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.livedata.PayKnowledgeInfo;
import com.youdao.youdaomath.livedata.PayKnowledgeParentTestModule;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;
import com.youdao.youdaomath.viewmodel.PayCourseViewModel;

import java.util.HashMap;
import java.util.List;

public class PayCourseParentTest extends BaseActivity{
	private static final String TAG = "PayCourseIntroductionActivity";
	private ActivityPayCourseParentTestBinding mBinding;
	/**
	 * Keyed by module object. Each put for the same module replaces the earlier value, so each
	 * module keeps only its last matching knowledge entry.
	 */
	private HashMap<PayKnowledgeParentTestModule, PayKnowledgeInfo> mParentTestDataMap = new HashMap<>();
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		checkNetWork();
	}

	private void initView(){
		mBinding = DataBindingUtil.setContentView(PayCourseParentTest.this,
				R.layout.activity_pay_course_parent_test);
		mBinding.tvBtnBack.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				SoundPlayer.getInstance().play(R.raw.click_btn_back);
				finish();
			}
		});
	}

	private void checkNetWork(){
		if (!NetWorkHelper.getInstance().isNetworkAvailable(this)){
			initNetWorkError();
		}else {
			initViewModel();
		}
	}

	private void initNetWorkError() {
		final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		final NetWorkErrorView view = new NetWorkErrorView(this);
		view.getBinding().ivBtnError.setOnClickListener(v -> {
			SoundPlayer.getInstance().play(R.raw.click_common);
			checkNetWork();
			// The check runs before this overlay is removed, so a retry that is still offline has
			// already added a new overlay.
			mBinding.rlRoot.removeView(view);
		});
		mBinding.rlRoot.addView(view, params);
	}

	private void initViewModel(){
		final PayCourseViewModel mPayCourseViewModel = ViewModelProviders.of(this).get(PayCourseViewModel.class);
		final MutableLiveData<PayCourseParentTestJsonDataModel> mParentTestLiveData = mPayCourseViewModel.getParentTestData();
		mParentTestLiveData.observe(this, dataModel -> {
			if (dataModel != null){
				loadTestData(dataModel);
			}
		});
	}

	private void loadTestData(PayCourseParentTestJsonDataModel dataModel){
		List<PayKnowledgeParentTestModule> mModuleList = dataModel.getPayKnowledgeModuleList();
		List<PayKnowledgeInfo> mKnowledgeList = dataModel.getListPayKnowledge();

		// Both lists must be non-null and non-empty to fill the map. Otherwise the map is left as
		// it was, and loadList still runs.
		if (mModuleList != null && mModuleList.size() > 0 && mKnowledgeList != null && mKnowledgeList.size() >0){
			for (PayKnowledgeParentTestModule moduleInfo : mModuleList){
				for (PayKnowledgeInfo payKnowledgeInfo : mKnowledgeList){
					// TextUtils.equals treats two null ids as equal, so a module and an entry that
					// both lack an id are still paired.
					if (TextUtils.equals(moduleInfo.getPayKnowledgeModuleId(), payKnowledgeInfo.getPayKnowledgeModuleId())){
						mParentTestDataMap.put(moduleInfo, payKnowledgeInfo);
					}
				}
			}
		}
		loadList();
	}

	private void loadList(){

	}
}
