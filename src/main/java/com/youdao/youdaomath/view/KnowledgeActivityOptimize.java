/*
 * Shows the same knowledge modules as a vertical RecyclerView list, with one KnowledgeGroupView
 * per module. The network check, the error view with retry, the single observer registration and
 * the onNewIntent handling follow the same path as KnowledgeActivity, but no loading dialog is
 * shown. Each non-empty list delivered to the observer replaces the adapter with a new MyAdapter
 * over that list.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ActivityKnowledgeOptimizeBinding;
import com.youdao.youdaomath.livedata.KnowledgeInfo;
import com.youdao.youdaomath.livedata.knowledgeMoudel;
import com.youdao.youdaomath.media.BGMPlayer;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.constructor.KnowledgeGroupView;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;
import com.youdao.youdaomath.viewmodel.KnowledgeViewModel;

import java.util.ArrayList;

public class KnowledgeActivityOptimize extends BaseActivity {

    public static final String TAG = "KnowledgeActivityOptimize";

    private ActivityKnowledgeOptimizeBinding mBinding;
    private KnowledgeViewModel mViewModel;
    private MutableLiveData<ArrayList<knowledgeMoudel>> mLiveData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        checkNetWork();
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_knowledge_optimize);
        // Tells RecyclerView that item changes never change its own size, so it can skip
        // re-measuring itself for them.
        mBinding.rvKnowledge.setHasFixedSize(true);
        mBinding.rvKnowledge.setLayoutManager(new LinearLayoutManager(this));
        mBinding.btnBack.setOnClickListener(v -> {
            SoundPlayer.getInstance().play(R.raw.click_btn_back);
            finish();
        });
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
            // The check runs first, so a retry while still offline puts a new error view in place
            // before this one is removed.
            mBinding.rlRoot.removeView(netWorkErrorView);
        });

        mBinding.rlRoot.addView(netWorkErrorView, layoutParams);
    }

    private void initViewModel() {

        if (mViewModel == null)
            mViewModel = ViewModelProviders.of(this).get(KnowledgeViewModel.class);
        if (mLiveData == null) {
            mLiveData = mViewModel.getKnowledgeMoudelList();
            mLiveData.observe(this, new Observer<ArrayList<knowledgeMoudel>>() {
                @Override
                public void onChanged(ArrayList<knowledgeMoudel> knowledgeMoudels) {
                    if (knowledgeMoudels == null || knowledgeMoudels.size() <= 0)
                        return;

                    LogHelper.e(TAG, "size::" + knowledgeMoudels.size());
                    // A new adapter per delivery means the list is rebuilt from the delivered data
                    // rather than merged with the old rows.
                    MyAdapter myAdapter = new MyAdapter(knowledgeMoudels);
                    mBinding.rvKnowledge.setAdapter(myAdapter);
                }
            });
        } else {
            // This call only asks the ViewModel to load again; the observer registered on the
            // first call is the one that sets the adapter.
            mViewModel.getKnowledgeMoudelList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initAudio();
        LogHelper.e(TAG, "KnowledgeActivity-onResume");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Re-running the check reloads the list when a new intent reaches this instance, and
        // setIntent keeps getIntent() current.
        checkNetWork();
    }

    private void initAudio() {
        BGMPlayer.getInstance().setBGM(R.raw.bgm_main, true);
    }

    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        /**
         * Holds the list passed in rather than a copy, and its size drives getItemCount.
         */
        private ArrayList<knowledgeMoudel> mKnowledgeMoudelList;

        MyAdapter(ArrayList<knowledgeMoudel> knowledgeMoudelList) {
            mKnowledgeMoudelList = knowledgeMoudelList;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Built in code rather than inflated, so parent and viewType are unused and every row
            // shares one view type.
            KnowledgeGroupView knowledgeGroupView = new KnowledgeGroupView(KnowledgeActivityOptimize.this);
            return new MyViewHolder(knowledgeGroupView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            LogHelper.e(TAG, "mKnowledgeMoudelList::" + mKnowledgeMoudelList.size());

            knowledgeMoudel km = mKnowledgeMoudelList.get(position);
            String moduleName = km.getModuleName();
            ArrayList<KnowledgeInfo> knowledgeUserStateList = km.getKnowledgeUserStateList();
            // A module with a null or empty knowledge list still takes a row, but setData is not
            // called for it, so its group view is hidden instead.
            if (knowledgeUserStateList == null || knowledgeUserStateList.size() <= 0) {
                holder.mKnowledgeGroupView.setVisibility(View.GONE);
                return;
            }

            // Holders are recycled, and one may have been hidden earlier for an empty module, so
            // visibility is restored before setData.
            holder.mKnowledgeGroupView.setVisibility(View.VISIBLE);
            holder.mKnowledgeGroupView.setData(moduleName, knowledgeUserStateList);

        }

        @Override
        public int getItemCount() {
            // Counts every module, including those with empty lists that bind as hidden rows.
            return mKnowledgeMoudelList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            /**
             * Keeps the typed view so binding needs no cast of itemView.
             */
            KnowledgeGroupView mKnowledgeGroupView;

            MyViewHolder(KnowledgeGroupView itemView) {
                super(itemView);
                mKnowledgeGroupView = itemView;
            }
        }
    }

}
