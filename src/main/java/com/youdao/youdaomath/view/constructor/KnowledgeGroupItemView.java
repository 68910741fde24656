/*
 * A tile for one knowledge topic inside a group grid. When built with a KnowledgeInfo, it shows
 * the topic's name, its icon loaded by Picasso, a lock overlay, and new and VIP badges. It also
 * registers with the hosting activity's lifecycle so it can stop its progress bar on destroy. A
 * click plays a sound, then does one of two things. If the topic is locked, it sends the user into
 * the VIP entrance. Otherwise it opens a KnowledgeItemFragment for the topic. Either way it
 * reports a click event.
 */
package com.youdao.youdaomath.view.constructor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.squareup.picasso.Picasso;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.listener.OnMultiClickListener;
import com.youdao.youdaomath.livedata.KnowledgeInfo;
import com.youdao.youdaomath.manager.entrance.EntranceManager;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.network.NetWorkHelper;
import com.youdao.youdaomath.reporter.ReportHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.view.KnowledgeActivity;
import com.youdao.youdaomath.view.KnowledgeActivityOptimize;
import com.youdao.youdaomath.view.KnowledgeItemFragment;
import com.youdao.youdaomath.view.VipMainActivity;
import com.youdao.youdaomath.view.base.BaseActivity;
import com.youdao.youdaomath.view.common.BezierVerticalProgressBar;

import java.util.HashMap;

public class KnowledgeGroupItemView extends RelativeLayout implements LifecycleObserver {
    private static final String TAG = "KnowledgeGroupItemView";
    private Context mContext;
    private KnowledgeInfo mKnowledgeInfo;
    private ImageView mIcon;
    private ImageView mNewTag;
    private RelativeLayout mLockView;
    private TextView mKnowledgeName;
    private BezierVerticalProgressBar mProgressBar;
    /**
     * The icon size is static, so all tiles share it; every initView reloads it from resources.
     */
    private static int mIconWidth;
    private static int mIconHeight;
    private ImageView mVipTag;

    public KnowledgeGroupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    /**
     * This is the only constructor that stores a KnowledgeInfo and registers a lifecycle observer.
     * Tiles from the other constructors have no data, and their click handler relies on
     * mKnowledgeInfo.
     */
    public KnowledgeGroupItemView(Context context, KnowledgeInfo knowledgeInfo) {
        super(context);
        this.mContext = context;
        this.mKnowledgeInfo = knowledgeInfo;
        initView();
        setData();
        setObserver();
    }

    public KnowledgeGroupItemView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.view_group_item_knowledge, this);
        mIcon = view.findViewById(R.id.ic_knowledge_item);
        mLockView = view.findViewById(R.id.rl_lock);
        mKnowledgeName = view.findViewById(R.id.tv_knowledge_item);
        mProgressBar = view.findViewById(R.id.iv_progress);
        mNewTag = view.findViewById(R.id.iv_new_tag);
        mVipTag = view.findViewById(R.id.iv_vip_tag);
        mIconWidth = (int) getResources().getDimension(R.dimen.ic_knowledge_item_width);
        mIconHeight = (int) getResources().getDimension(R.dimen.ic_knowledge_item_height);
        setOnClickListener(new MyOnMultiClickListener());
    }


    /**
     * Does nothing while no KnowledgeInfo is set, so tiles from the data-less constructors keep
     * the layout's defaults.
     */
    public void setData() {
        if (mKnowledgeInfo != null) {
            setKnowledgeName(mKnowledgeInfo.getKnowledgeName());
            // The icon path is appended to the download base URL, so it must be relative to that
            // base.
            setIcon(NetWorkHelper.URL_FILE_DOWNLOAD + mKnowledgeInfo.getKnowledgeIcon());
            setLock(mKnowledgeInfo.isKnowledgeLockState());
            setNewTag(mKnowledgeInfo.isKnowledgeNewLogo());
            setVipTag(mKnowledgeInfo.isKnowledgeVipLogo());
        }
    }

    private void setKnowledgeName(String name) {
        mKnowledgeName.setText(name);
        LogHelper.e(TAG, name);
    }

    private void setIcon(String url) {
        Picasso.get().load(url)
                .resize(mIconWidth, mIconHeight)
                .config(SpUserInfoUtils.isLowMemoryMode() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444)
                .into(mIcon);
    }

    public void setLock(boolean lock) {
        // GONE, not INVISIBLE, so an unlocked tile's lock overlay takes no layout space. The
        // badges below use INVISIBLE, so they keep their space.
        mLockView.setVisibility(lock ? VISIBLE : GONE);
    }

    private void setNewTag(boolean isNew) {
        mNewTag.setVisibility(isNew ? VISIBLE : INVISIBLE);
    }

    private void setVipTag(boolean isVip) {
        mVipTag.setVisibility(isVip ? VISIBLE : INVISIBLE);
    }


    /**
     * Requires the context to be a BaseActivity; any other context fails the cast. The observer
     * stays attached until the activity's lifecycle ends.
     */
    private void setObserver() {
        ((BaseActivity) mContext).getLifecycle().addObserver(this);
    }

    /**
     * Called by the lifecycle library when the host activity is destroyed, stopping the progress
     * bar's work.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onKnowledgeActivityDestroy() {
        LogHelper.e(TAG, "ON_DESTROY");
        if (mProgressBar != null) {
            mProgressBar.stop();
        }
    }

    private class MyOnMultiClickListener extends OnMultiClickListener {
        @Override
        public void onMultiClick(View v) {
            SoundPlayer.getInstance().play(R.raw.click_common);
            // If the topic is locked, the fragment is not opened. If the activity has already
            // saved its state, neither branch runs, because a fragment transaction at that point
            // could fail. The report below is sent in every case.
            if (mKnowledgeInfo.isKnowledgeLockState()) {
                lockStateGoLoginIfNeed();
            } else if (!((BaseActivity) mContext).isStateSaved()) {
                startKnowledgeItemFragment();
            }
            // Every value is put in as a string, so "" + false is recorded as "false".
            HashMap hashMap = new HashMap();
            hashMap.put("userId", SpUserInfoUtils.getUserId());
            hashMap.put("knowledgeId", "" + mKnowledgeInfo.getKnowledgeId());
            hashMap.put("knowledgeName", "" + mKnowledgeInfo.getKnowledgeName());
            hashMap.put("knowledge_EnterTime", "" + System.currentTimeMillis());
            hashMap.put("knowledge_click_new", "" + mKnowledgeInfo.isKnowledgeNewLogo());
            hashMap.put("knowledge_click_lock", "" + mKnowledgeInfo.isKnowledgeLockState());
            hashMap.put("knowledge_click_vip", "" + mKnowledgeInfo.isKnowledgeVipLogo());
            ReportHelper.YDReport("Knowledge_Click", hashMap);
        }
    }

    /**
     * Only KnowledgeActivity and KnowledgeActivityOptimize hosts are handled, each tagged with its
     * own origin name; in any other host, a locked click only plays the sound and reports.
     */
    private void lockStateGoLoginIfNeed() {
        if (mContext instanceof KnowledgeActivity) {
            EntranceManager.getInstance().getTicket((KnowledgeActivity) mContext)
                    .setComeFromTag("KnowledgeActivity").setEntranceTag("VipMainActivity")
                    .setTagActivity(VipMainActivity.class)
                    .enterVipActivity(0);
        } else if (mContext instanceof KnowledgeActivityOptimize) {
            EntranceManager.getInstance().getTicket((KnowledgeActivityOptimize) mContext)
                    .setComeFromTag("KnowledgeActivityOptimize").setEntranceTag("VipMainActivity")
                    .setTagActivity(VipMainActivity.class)
                    .enterVipActivity(0);
        }
    }


    private void startKnowledgeItemFragment() {
        LogHelper.e(TAG, "name::" + mKnowledgeInfo.getKnowledgeName());
        LogHelper.e(TAG, "kid::" + mKnowledgeInfo.getKnowledgeId());
        KnowledgeItemFragment fragment = new KnowledgeItemFragment();
        Bundle data = new Bundle();
        // The whole KnowledgeInfo is passed as a Parcelable argument, so the fragment gets the
        // data rather than this tile.
        data.putParcelable("knowledgeInfo", mKnowledgeInfo);
        fragment.setArguments(data);
        FragmentTransaction transaction = ((BaseActivity) mContext).getSupportFragmentManager().beginTransaction();
        if (transaction != null) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // show(transaction, tag) commits the transaction and displays the fragment with this
            // view's TAG.
            fragment.show(transaction, TAG);
        }
    }

    public float getCurrProgress() {
        return currProgress;
    }

    private float currProgress;

    /**
     * Changes both the shared KnowledgeInfo object and the overlay. A later click then takes the
     * unlocked path, without calling setData again.
     */
    public void unLock() {
        mKnowledgeInfo.setKnowledgeLockState(false);
        mLockView.setVisibility(GONE);
    }
}
