/*
 * Shows knowledge items as pages that the user cannot swipe; pages change only through
 * setCurrentItem calls, such as those made by the adapter's buttons. addViewPagerData builds a
 * fresh KnowledgeItemViewPagerAdapter for each list. The data-binding adapter registers the pager
 * with a KnowledgeActivity lifecycle so that its context is dropped on destroy.
 */
package com.youdao.youdaomath.view.constructor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.ViewPager;

import com.youdao.youdaomath.livedata.KnowledgeItem;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.KnowledgeActivity;
import com.youdao.youdaomath.view.KnowledgeItemFragment;

import java.util.ArrayList;

/**
 * 样式类
 */
public class KnowledgeItemViewPager extends ViewPager implements LifecycleObserver {
    private static final String TAG = "KnowledgeItemViewPager";
    private Context mContext;

    public KnowledgeItemViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
    }

    @BindingAdapter("knowledgeActivity")
    public static void setObserver(KnowledgeItemViewPager scrollView, KnowledgeActivity knowledgeActivity) {
        knowledgeActivity.getLifecycle().addObserver(scrollView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onKnowledgeActivityDestroy() {
        LogHelper.e(TAG, "onKnowledgeActivityDestroy");
        releaseStaticResource();
    }

    private void releaseStaticResource() {
        mContext = null;
    }

    public void addViewPagerData(long knowledgeId, ArrayList<KnowledgeItem> knowledgeItemList, KnowledgeItemFragment knowledgeItemFragment) {
        LogHelper.e(TAG, "loadKnowledgeItemList");
        // A null or empty list leaves the current adapter and page as they are.
        if (null != knowledgeItemList && knowledgeItemList.size() != 0) {
            LogHelper.e(TAG, "list::" + knowledgeItemList.size());
            LogHelper.e(TAG, "getCurrentItem::" + getCurrentItem());
            // Read before setAdapter replaces the adapter, so a reload keeps the page the user was
            // on; page 0 counts as unset and is replaced by the adapter's primary page.
            int currentItem = getCurrentItem();
            KnowledgeItemViewPagerAdapter knowledgeItemViewPagerAdapter = new KnowledgeItemViewPagerAdapter(
                    mContext, knowledgeId, knowledgeItemList, knowledgeItemFragment, this);
            setAdapter(knowledgeItemViewPagerAdapter);
            if (currentItem == 0) {
                setCurrentItem(knowledgeItemViewPagerAdapter.getPrimaryPager());
            } else {
                setCurrentItem(currentItem);
            }
            // A limit equal to the page count keeps every page attached on both sides of the
            // current one, so no page is torn down while paging.
            setOffscreenPageLimit(knowledgeItemViewPagerAdapter.getPagerCount());
            knowledgeItemViewPagerAdapter.updateBtn();
        }
    }

    // 禁止滑动
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets touches pass through to the item tiles so their clicks still work,
        // while onTouchEvent below never consumes a drag.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
