/*
 * Shows the items of one knowledge topic in a pager inside a dialog. onCreateView reads the topic
 * from the arguments, binds its name and click listener, and routes the back key to the close
 * button. Each onResume goes through refreshData and initViewModel to ask the view model for the
 * topic's item list. The first call attaches an observer and later calls only re-request. When a
 * list arrives, the item at the tip position is flagged for its tip animation and the list is
 * handed to the pager together with the topic id.
 */
package com.youdao.youdaomath.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentKnowledgeitemBinding;
import com.youdao.youdaomath.datamodel.KnowledgeItemListJsonDataModel;
import com.youdao.youdaomath.listener.KnowledgeItemFragmentOnClickListener;
import com.youdao.youdaomath.livedata.KnowledgeInfo;
import com.youdao.youdaomath.livedata.KnowledgeItem;
import com.youdao.youdaomath.manager.DoExerciseResultManager;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.base.BaseDialogFragment;
import com.youdao.youdaomath.viewmodel.KnowledgeViewModel;

import java.util.ArrayList;

public class KnowledgeItemFragment extends BaseDialogFragment {

    private static final String TAG = "KnowledgeItemFragment";

    /**
     * Taken from the "knowledgeInfo" argument. If there are no arguments it stays null, and then
     * the name, the click listener and all data loading are skipped.
     */
    private KnowledgeInfo mKnowledgeInfo;

    /**
     * Non-null means an observer is already attached. Later resumes therefore never add a second
     * observer for the same data.
     */
    private MutableLiveData<KnowledgeItemListJsonDataModel> mKnowledgeItemListLiveData;
    private KnowledgeViewModel mKnowledgeViewModel;

    private FragmentKnowledgeitemBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // Must run before initView, which reads mKnowledgeInfo.
        getBundle();
        return initView(inflater,container);
    }

    private void getBundle(){
        Bundle bundle = getArguments();
        if (bundle != null){
            mKnowledgeInfo = (KnowledgeInfo) bundle.getParcelable("knowledgeInfo");
        }
    }

    private View initView(LayoutInflater inflater,@Nullable ViewGroup container){
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_knowledgeitem,container, false);
        if (mKnowledgeInfo  != null){
            mBinding.setItemName(mKnowledgeInfo.getKnowledgeName());
            mBinding.setOnClickListener(new KnowledgeItemFragmentOnClickListener(this,mKnowledgeInfo.getKnowledgeId()));
        }
        // Both the down and up events of the back key are consumed by returning true, so the
        // dialog's own back handling never runs. Only the up event clicks the close button, so one
        // press closes the dialog once, through the same path as tapping close.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK){
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    mBinding.ivBtnCloseDialogFragmentKnowledge.callOnClick();
                }
                return true;
            }else {
                return false;
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is requested again each time the fragment comes back
        // to the foreground.
        refreshData();
    }

    private void refreshData(){
        if (mKnowledgeInfo != null){
            initViewModel();
        }
    }

    /**
     * Applies the same tip flagging as setKnowledgeItemListData, but takes the list and tip
     * position from DoExerciseResultManager instead of the view model.
     */
    private void loadLocalData(){
        ArrayList<KnowledgeItem> list = DoExerciseResultManager.getKnowledgeItemList();
        int tipPosition = DoExerciseResultManager.getTipPosition();
        if (list != null && list.size() > 0){
            for (int i = 0 ; i < list.size(); i++){
                if (tipPosition == i){
                    list.get(i).setNeedTipAnim(true);
                }
            }
            mBinding.vpKnowledgeItem.addViewPagerData(mKnowledgeInfo.getKnowledgeId(),list,this);
        }
    }

    private void initViewModel(){
        LogHelper.e(TAG,"initViewModel");
        if (mKnowledgeInfo != null){
            if (mKnowledgeViewModel == null){
                // ViewModelProviders.of(this) scopes the view model to this fragment, so the same
                // instance survives configuration changes.
                mKnowledgeViewModel = ViewModelProviders.of(this).get(KnowledgeViewModel.class);
            }
            if (mKnowledgeItemListLiveData == null){
                mKnowledgeItemListLiveData = mKnowledgeViewModel.getKnowledgeItemListJsonData(mKnowledgeInfo.getKnowledgeId());
                // Observing with this fragment as owner ties delivery to its lifecycle: updates
                // arrive only while it is started, and the observer is removed when it is
                // destroyed.
                mKnowledgeItemListLiveData.observe(this, model ->{
                    if (model != null){
                        setKnowledgeItemListData(model.getKnowledgeItemList(),model.getTipPosition());
                    }
                });
            }else{
                // Already observing; just request a reload of the data
                mKnowledgeViewModel.getKnowledgeItemListJsonData(mKnowledgeInfo.getKnowledgeId());
            }
        }

    }

    /**
     * For example, a tipPosition of 2 with five items flags only the third item. A tipPosition
     * outside 0..size-1 flags none, and a null or empty list leaves the pager untouched.
     */
    private void setKnowledgeItemListData(ArrayList<KnowledgeItem> list,int tipPosition) {
        if (list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++){
                if (tipPosition  == i){
                    list.get(i).setNeedTipAnim(true);
                }
            }
            mBinding.vpKnowledgeItem.addViewPagerData(mKnowledgeInfo.getKnowledgeId(),list,this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
