/*
 * Shows a knowledge-map web page for the user's paid or trial course and passes the page's
 * messages on to the native screen. Each onResume checks the network. When offline, it hides the
 * web view and lays a retry view over it. When online, it fetches the user's course info; that
 * observer picks a course id and then requests the map data, which goes to the web view along with
 * a listener. The page answers with "KEY:value" strings that show the view, close the loading
 * dialog, set the title, or ask the user to log in or join a course. A 60-second timer started
 * with the loading dialog shows the error view if the page never reports that it has rendered.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityPayCourseKnowledgeWoodsBinding;
import com.youdao.youdaomath.datamodel.PayCourseJsonDataModel;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.livedata.PayCourseUserInfo;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.view.common.ConfirmDialogFragment;
import com.youdao.youdaomath.view.constructor.LoadingDialogLight;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;
import com.youdao.youdaomath.view.constructor.PayCourseKnowledgeWoodsWebView;
import com.youdao.youdaomath.viewmodel.PayCourseViewModel;

import java.util.Timer;
import java.util.TimerTask;

public class PayCourseKnowledgeWoodsActivity extends BaseActivity{
	public static final String TAG = "PayCourseKnowledgeWoodsActivity";
	private ActivityPayCourseKnowledgeWoodsBinding mBinding;
	private MyOnClickListener mMyOnClickListener;
	private MutableLiveData<PayCourseJsonDataModel> mCourseLiveData;
	private PayCourseViewModel mPayCourseViewModel;
	/**
	 * Set by the course-list observer before any map request is made, so loadKnowledgeWoodsData
	 * always sends the id picked from the latest course info.
	 */
	private long courseId;
	private MutableLiveData<String> knowledgeMapInfoLiveData;
	/**
	 * Becomes true on the first PAGE_RENDERED message and is never reset, so later resumes refresh
	 * the data without showing the loading dialog again.
	 */
	private boolean isPageRendered = false;
	/**
	 * The timeout task and its Timer are replaced together in showLoading and cancelled together
	 * in cancelTask.
	 */
	private TimerTask task;
	private LoadingDialogLight mLoadingDialog;
	private PayCourseUserInfo mPayCourseUserInfo;
	private Timer mTimer;
	/**
	 * Holds the error overlay currently attached, so a second offline check replaces it instead of
	 * stacking another one on top.
	 */
	private NetWorkErrorView mNetWorkErrorView;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView(){
		mBinding = DataBindingUtil.setContentView(PayCourseKnowledgeWoodsActivity.this,
				R.layout.activity_pay_course_knowledge_woods);
		mMyOnClickListener = new MyOnClickListener();
		mBinding.ivBtnBack.setOnClickListener(mMyOnClickListener);
		mBinding.knowledgeWoods.setOnClickListener(mMyOnClickListener);
	}

	private void checkNetWork(){
		if (!NetWorkHelper.getInstance().isNetworkAvailable(this)){
			// Hidden rather than removed, so a later READY message can show the same web view
			// again.
			mBinding.knowledgeWoods.setVisibility(View.INVISIBLE);
			initNetWorkError();
		}else {
			if (!isPageRendered){
				showLoading();
			}
			// Runs on every online resume, so coming back to the screen reloads the course info
			// and the map.
			loadUserMapInfo();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Background music is paused on every resume, so it stays off whenever this screen is
		// shown.
		BGMPlayer.getInstance().pauseBGM();
		checkNetWork();
		LogHelper.e(TAG, "onResume");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the newest intent so any later getIntent call sees it and not the one that first
		// launched the activity.
		setIntent(intent);
		LogHelper.e(TAG, "onNewIntent");
	}

	private void loadUserMapInfo(){
		if (mPayCourseViewModel == null) {
			mPayCourseViewModel = ViewModelProviders.of(this).get(PayCourseViewModel.class);
		}
		// The observer is attached only on the first load. Later calls just call getPayCourseList
		// again and ignore the returned object, so the observer added here handles every result.
		if (mCourseLiveData == null) {
			mCourseLiveData = mPayCourseViewModel.getPayCourseList();
			mCourseLiveData.observe(this, payCourseJsonDataModel -> {
				if (payCourseJsonDataModel != null){
					mPayCourseUserInfo = payCourseJsonDataModel.getUserPayPart();
					// A paid course id wins over the trial id. For example, a paid id of 0 and a
					// trial id of 12 give courseId 12, while a paid id of 5 gives 5 whatever the
					// trial id is.
					if (mPayCourseUserInfo.getPayCourseId()>0){
						courseId = mPayCourseUserInfo.getPayCourseId();
					}else {
						courseId = mPayCourseUserInfo.getExperienceCourseId();
					}
					LogHelper.e(TAG,"courseId::"+courseId);
					// The map request waits for this observer because it needs the courseId just
					// chosen.
					loadKnowledgeWoodsData();
				}
			});
		}else {
			mPayCourseViewModel.getPayCourseList();
		}
	}

	private void loadKnowledgeWoodsData(){
		LogHelper.e(TAG, "loadKnowledgeWoodsData");
		if (mPayCourseViewModel == null) {
			mPayCourseViewModel = ViewModelProviders.of(this).get(PayCourseViewModel.class);
		}
		// Same pattern as the course list: one observer, and repeat calls only pass the current
		// courseId again.
		if (knowledgeMapInfoLiveData == null) {
			knowledgeMapInfoLiveData = mPayCourseViewModel.getPayCourseWebViewInfo("getKnowledgeMap", courseId);
			knowledgeMapInfoLiveData.observe(this, woodData -> {
				LogHelper.e(TAG, "woodData::" + woodData);
				// Empty or null map data is skipped, which leaves the loading timer running until
				// it times out.
				if (!TextUtils.isEmpty(woodData)) {
					mBinding.knowledgeWoods.loadKnowledgeWoodsData(new MyOnHandleKnowledgeWoodsInfoListener(), woodData);
				}
			});
		}else {
			mPayCourseViewModel.getPayCourseWebViewInfo("getKnowledgeMap", courseId);
		}
	}

	private class MyOnClickListener extends OnMultiClickListener {
		@Override
		public void onMultiClick(View v) {
			switch (v.getId()){
				case R.id.iv_btn_back:
					// The title text is compared with a fixed top-level title. When they match,
					// the back button closes the screen; otherwise the page is showing a sub-map,
					// so mapBack asks the web view to go up one level.
					if (mBinding.tvTitle.getText().equals("知识森林")){
						SoundPlayer.getInstance().play(R.raw.click_btn_back);
						finish();
					}else {
						mBinding.knowledgeWoods.mapBack();
					}
					break;
				default:
					break;
			}
		}
	}

	private void initNetWorkError() {
		final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		final NetWorkErrorView view = new NetWorkErrorView(this);
		// The retry check runs before this view is removed. If the device is still offline,
		// checkNetWork has already put a fresh error view in its place.
		view.getBinding().ivBtnError.setOnClickListener(v -> {
			SoundPlayer.getInstance().play(R.raw.click_common);
			checkNetWork();
			mBinding.rlRoot.removeView(view);
		});
		if (mNetWorkErrorView != null){
			mBinding.rlRoot.removeView(mNetWorkErrorView);
		}
		mNetWorkErrorView = view;
		mBinding.rlRoot.addView(view, params);

	}

	private void showJoinCourseDialog(){
		String des = "";
		// State 0 and state 2 each get a sign-up dialog with their own wording. Any other state
		// only shows a toast, so no dialog opens. This depends on mPayCourseUserInfo having been
		// set by the course-list observer.
		if (mPayCourseUserInfo.getUserPayPartState() == 0){
			des = "糟糕，知识森林里一片荒芜。去参加课程，\n                  建设自己的知识森林吧！";
		}else if (mPayCourseUserInfo.getUserPayPartState() == 2){
			des = "糟糕，知识森林里一片荒芜。去参加正式课程，\n                  建设自己的知识森林吧！";
		}else {
			CommonToast.showLongToast("课程开始后就可以种树啦！");
			return;
		}
		ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("tag_title_confirm_dialog", "小狸提示");
		bundle.putString("tag_des_confirm_dialog", des);
		bundle.putString("tag_cancel_confirm_dialog", "知道了");
		bundle.putString("tag_confirm_confirm_dialog", "去参加");
		dialogFragment.setArguments(bundle);
		dialogFragment.setOnConfirmClickListener(this::joinCourse);
		dialogFragment.setOnCancelClickListener(dialogFragment::dismiss);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction =fm.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		dialogFragment.show(transaction, TAG);
	}

	private void joinCourse(){
		// A logged-in user goes straight to the verify dialog, and everyone else gets the login
		// dialog first.
		if (SpUserInfoUtils.isUserLogin()) {
			VerifyDialogFragment verifyDialogFragment = new VerifyDialogFragment();

			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction transaction =fm.beginTransaction();
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

			verifyDialogFragment.show(transaction, "PayCourseIntroductionActivity");
		}else {
			LoginDialogFragment dialog = new LoginDialogFragment();
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction transaction =fm.beginTransaction();
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			dialog.show(transaction, "MainActivity");
		}
	}

	private void showLoginDialog(){
		ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("tag_des_confirm_dialog", "未登录状态无法查看知识森林哦～");
		bundle.putString("tag_cancel_confirm_dialog", "取消");
		bundle.putString("tag_confirm_confirm_dialog", "登录");
		dialogFragment.setArguments(bundle);
		dialogFragment.setOnConfirmClickListener(this::login);
		dialogFragment.setOnCancelClickListener(dialogFragment::dismiss);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction =fm.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		dialogFragment.show(transaction, TAG);
	}

	private void login(){
		LoginDialogFragment dialog = new LoginDialogFragment();
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction =fm.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		dialog.show(transaction, TAG);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogHelper.e(TAG, "onDestroy");
		exitWebView();
	}

	private void exitWebView(){
		LogHelper.e(TAG, "exitWebView");
		cancelTask();
		// The web view is detached from its parent before it is destroyed. It then has JavaScript
		// and its JS interface removed, and is pointed at a blank page so it stops running page
		// code.
		ViewParent parent = mBinding.knowledgeWoods.getParent();
		if (parent != null){
			((ViewGroup)parent).removeView(mBinding.knowledgeWoods);
		}
		mBinding.knowledgeWoods.getSettings().setJavaScriptEnabled(false);
		mBinding.knowledgeWoods.removeJSInterface();
		mBinding.knowledgeWoods.clearHistory();
		mBinding.knowledgeWoods.loadUrl("about:blank");
		mBinding.knowledgeWoods.removeAllViews();
		mBinding.knowledgeWoods.destroy();
	}

	private void showLoading(){
		// Clears any earlier dialog and timer first, so only one loading dialog and one timeout
		// can exist at a time.
		hideLoading();
		mLoadingDialog = new LoadingDialogLight(this);
		mLoadingDialog.setOnKeyListener((dialog, keyCode, event) -> {
			// Pressing back while loading closes the whole screen, not just the dialog.
			if (keyCode == KeyEvent.KEYCODE_BACK) {//监听返回键
				hideLoading();
				finish();
				return true;
			}
			return false;
		});
		mLoadingDialog.show();

		// A new Timer is made each time because cancelTask cancels the old one, and a cancelled
		// Timer cannot schedule again.
		mTimer = new Timer();
		task = new TimerTask() {
			@Override
			public void run() {
				LogHelper.e(TAG,"前端加载超时");
				// TimerTask runs on the Timer's background thread, so the view changes are posted
				// to the UI thread.
				runOnUiThread(() -> {
					hideLoading();
					mBinding.knowledgeWoods.setVisibility(View.GONE);
					initNetWorkError();
					cancelTask();
				});
			}
		};
		// 60*1000 = 60000 ms, which gives the page one minute to send PAGE_RENDERED before the
		// error view replaces it.
		mTimer.schedule(task, 60*1000);
	}

	private void hideLoading(){
		cancelTask();
		if(mLoadingDialog!= null && mLoadingDialog.isShowing()){
			mLoadingDialog.cancel();
		}
	}

	private void cancelTask(){
		if (task != null){
			task.cancel();
		}
		if (mTimer != null){
			mTimer.cancel();
		}
	}

	class MyOnHandleKnowledgeWoodsInfoListener implements PayCourseKnowledgeWoodsWebView.OnHandleKnowledgeWoodsListener{

		@Override
		public void handleKnowledgeWoodsInfo(String data) {
			// Messages come from the web view, and every view change is posted to the UI thread.
			if (!TextUtils.isEmpty(data)){
				PayCourseKnowledgeWoodsActivity.this.runOnUiThread(() -> {
					// Each message must have the form "KEY:value". For example, "SET_TITLE:abc"
					// sets the title to "abc", while "READY" or "READY:" splits into one part
					// (split drops trailing empty strings) and is ignored. Only the first segment
					// after the key is used as the value.
					final String[] infos = data.split(":");
					if (infos.length < 2){
						return;
					}
					switch (infos[0]){
						case "READY":
							mBinding.knowledgeWoods.setVisibility(View.VISIBLE);
							break;
						case "PAGE_RENDERED":
							isPageRendered = true;
							hideLoading();
							break;
						case "SET_TITLE":
							mBinding.tvTitle.setText(infos[1]);
							break;
						case "NO_KNOWLEDGE_TREE":
							if (!SpUserInfoUtils.isUserLogin()){
								showLoginDialog();
							}else {
								showJoinCourseDialog();
							}
							break;
						default:
							break;
					}
				});
			}
		}
	}
}
