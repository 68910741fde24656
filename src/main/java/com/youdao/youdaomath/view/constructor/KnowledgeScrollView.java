/*
 * Scrollable list of knowledge groups: one vertical LinearLayout inside the bouncing scroll view
 * holds a KnowledgeGroupView per module. The constructor registers the view with its
 * KnowledgeActivity's lifecycle. On ON_DESTROY the container is emptied, and both the container
 * and the context are dropped. addKnowledgeGroup rebuilds the container from module data and then
 * tells the activity to hide its loading dialog.
 */
package com.youdao.youdaomath.view.constructor;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.youdao.youdaomath.livedata.KnowledgeInfo;
import com.youdao.youdaomath.livedata.knowledgeMoudel;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.KnowledgeActivity;
import com.youdao.youdaomath.view.common.BounceScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 样式类
 */
public class KnowledgeScrollView extends BounceScrollView implements LifecycleObserver {

    private static final String TAG = "KnowledgeScrollView";

    private Context mContext;
    private LinearLayout mKnowledgeGroupContainer;

    public KnowledgeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be a KnowledgeActivity; any other context fails the cast in addObserver
        // with a ClassCastException.
        addObserver(context);
        initView(context);
    }

    private void addObserver(Context context) {
        KnowledgeActivity knowledgeActivity = (KnowledgeActivity) context;
        knowledgeActivity.getLifecycle().addObserver(this);
    }

    private void initView(Context context) {
        mContext = context;
        addContainer();
    }

    private void addContainer() {
        mKnowledgeGroupContainer = new LinearLayout(mContext);
        mKnowledgeGroupContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mKnowledgeGroupContainer.setOrientation(LinearLayout.VERTICAL);
        // Group views are added to this container, never directly to the scroll view.
        addView(mKnowledgeGroupContainer);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onKnowledgeActivityDestroy() {
        LogHelper.e(TAG, "onKnowledgeActivityDestroy");
        releaseStaticResource();
    }

    private void releaseStaticResource() {
        mKnowledgeGroupContainer.removeAllViews();
        mKnowledgeGroupContainer = null;
        mContext = null;
    }

    public void addKnowledgeGroup(ArrayList<knowledgeMoudel> knowledgeGroup) {
        // A null or empty list leaves the shown groups and the loading dialog untouched.
        if (null != knowledgeGroup && knowledgeGroup.size() != 0) {
            // Groups are rebuilt from scratch, so calling this again replaces the list rather than
            // appending to it.
            mKnowledgeGroupContainer.removeAllViews();
            LogHelper.e(TAG, "addKnowledgeGroupSize::" + knowledgeGroup.size());
            for (int i = 0; i < knowledgeGroup.size(); i++) {
                knowledgeMoudel knowledgeMoudel = knowledgeGroup.get(i);
                String groupName = knowledgeMoudel.getModuleName();
                ArrayList<KnowledgeInfo> knowledgeInfoList = knowledgeMoudel.getKnowledgeUserStateList();
                // A module with no knowledge entries gets no view, and later modules still follow
                // in order.
                if (null != knowledgeInfoList
                        && knowledgeInfoList.size() > 0) {
                    KnowledgeGroupView knowledgeGroupView = new KnowledgeGroupView(mContext);
                    knowledgeGroupView.setData(groupName, knowledgeInfoList);
                    mKnowledgeGroupContainer.addView(knowledgeGroupView);
                }
            }
            KnowledgeActivity knowledgeActivity = (KnowledgeActivity) mContext;
            // Runs only for a non-empty list, once all group views have been added.
            knowledgeActivity.hideLoadingDialog();
        }
    }

    public LinearLayout getKnowledgeGroupContainer() {
        return mKnowledgeGroupContainer;
    }

    private static class KnowledgeScrollViewHandler extends Handler {

        WeakReference<Context> mWeakReference;

        public KnowledgeScrollViewHandler(Context context) {
            mWeakReference = new WeakReference<>(context);
        }
    }
}
