/*
 * Shows the knowledge modules in a custom scroll view once data arrives. checkNetWork either loads
 * through KnowledgeViewModel or overlays a full-screen error view whose retry runs checkNetWork
 * again, and both onCreate and onNewIntent start there. The observer is registered on the first
 * load only, and later loads just call getKnowledgeMoudelList again without observing its result.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityKnowledgeBinding;
import com.youdao.youdaomath.listener.KnowledgeActivityOnClickListener;
import com.youdao.youdaomath.livedata.knowledgeMoudel;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.constructor.LoadingDialogLight;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;
import com.youdao.youdaomath.viewmodel.KnowledgeViewModel;

import java.util.ArrayList;

public class KnowledgeActivity extends BaseActivity {

    public static final String TAG = "KnowledgeActivity";

    private LoadingDialogLight mLoadingDialog;
    /**
     * Keeps the loading dialog to at most one showing per activity instance, however many times
     * the network check is retried or a new intent arrives.
     */
    private boolean mHasLoadingShowed;

    private ActivityKnowledgeBinding mBinding;
    private KnowledgeViewModel mViewModel;
    private MutableLiveData<ArrayList<knowledgeMoudel>> mLiveData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        checkNetWork();
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_knowledge);
        mBinding.setOnClickListener(new KnowledgeActivityOnClickListener());
    }

    private void checkNetWork() {
        if (NetWorkHelper.getInstance().isNetworkAvailable(this))
            initViewModel();
        else
            initNetWorkError();
    }

    private void initNetWorkError() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final NetWorkErrorView netWorkErrorView = new NetWorkErrorView(this);
        netWorkErrorView.getBinding().ivBtnError.setOnClickListener(v -> {
            SoundPlayer.getInstance().play(R.raw.click_common);
            //点击重试
            checkNetWork();
            mBinding.rlRoot.removeView(netWorkErrorView);
        });

        mBinding.rlRoot.addView(netWorkErrorView, layoutParams);
    }

    private void initViewModel() {

        if (!mHasLoadingShowed) {
            showLoadingDialog();
            mHasLoadingShowed = true;
        }

        if (mViewModel == null)
            mViewModel = ViewModelProviders.of(this).get(KnowledgeViewModel.class);
        if (mLiveData == null) {
            mLiveData = mViewModel.getKnowledgeMoudelList();
            mLiveData.observe(this, new Observer<ArrayList<knowledgeMoudel>>() {
                @Override
                public void onChanged(ArrayList<knowledgeMoudel> knowledgeMoudels) {
                    // Null or empty deliveries are ignored, leaving whatever the scroll view
                    // already shows.
                    if (knowledgeMoudels == null || knowledgeMoudels.size() <= 0)
                        return;

                    LogHelper.e(TAG, "size::" + knowledgeMoudels.size());
                    mBinding.scrollviewKnowledge.addKnowledgeGroup(knowledgeMoudels);
                }
            });
        } else {
            // The returned LiveData is not observed again, so the observer from the first call
            // stays the only one.
            mViewModel.getKnowledgeMoudelList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the background music is set again after returning from another
        // screen.
        initAudio();
        LogHelper.e(TAG, "KnowledgeActivity-onResume");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent() calls see this intent rather than the one that started
        // the activity.
        setIntent(intent);
        checkNetWork();
    }

    private void initAudio() {
        BGMPlayer.getInstance().setBGM(R.raw.bgm_main, true);
    }

    public void showLoadingDialog() {
        mLoadingDialog = new LoadingDialogLight(this);
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing())
            mLoadingDialog.cancel();
    }

}
