/*
 * A placeholder tile that only inflates a "coming soon" layout and shows no data. When built with
 * the two-argument data constructor, it registers with the hosting activity's lifecycle and logs
 * when that activity is destroyed.
 */
package com.youdao.youdaomath.view.constructor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.livedata.KnowledgeInfo;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.KnowledgeActivity;

public class KnowledgeGroupItemViewComingSoon extends RelativeLayout implements LifecycleObserver {
    private static final String TAG = "KnowledgeGroupItemViewComingSoon";
    private Context mContext;

    public KnowledgeGroupItemViewComingSoon(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    /**
     * Unlike the data-less constructors, this one registers a lifecycle observer.
     */
    public KnowledgeGroupItemViewComingSoon(Context context, KnowledgeInfo knowledgeInfo) {
        super(context);
        this.mContext = context;
        initView();
        setObserver();
    }

    public KnowledgeGroupItemViewComingSoon(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View.inflate(mContext, R.layout.view_group_item_knowledge_coming_soon, this);
    }

    /**
     * The cast requires the context to be a KnowledgeActivity, which is narrower than the
     * BaseActivity cast in KnowledgeGroupItemView.
     */
    private void setObserver() {
        ((KnowledgeActivity) mContext).getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onKnowledgeActivityDestroy() {
        LogHelper.e(TAG, "ON_DESTROY");
    }
}
