/*
 * Splits a list of knowledge items into pages of three, builds each page once as a
 * KnowledgeItemPager, and serves those prebuilt views to the ViewPager. It takes the previous and
 * next buttons from the fragment's view, moves the pager one page per click and hides whichever
 * button would go past an end. The primary page, which the pager shows first, is the last page
 * holding an item that needs a tip animation.
 */
package com.youdao.youdaomath.view.constructor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.livedata.KnowledgeItem;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.KnowledgeItemFragment;

import java.util.ArrayList;

/**
 * 适配器
 */
public class KnowledgeItemViewPagerAdapter extends PagerAdapter implements View.OnClickListener {

    private static final String TAG = "KnowledgeItemViewPagerAdapter";

    private static final int PAGE_SIZE = 3;
    private ArrayList<KnowledgeItem> mItemList = new ArrayList<>();
    private ArrayList<KnowledgeItemPager> mPagerList = new ArrayList<>();
    private KnowledgeItemViewPager mViewPager;
    private int mPrimaryPager = 0;
    private int mPagerCount;
    private Context mContext;
    private View mView;
    private ImageView mBtnPrePager;
    private ImageView mBtnNextPager;
    private long mKnowledgeId;
    private KnowledgeItemFragment mKnowledgeFragment;

    /**
     * The fragment's view must already exist, because the buttons are looked up in it during
     * construction.
     */
    public KnowledgeItemViewPagerAdapter(Context context, long knowledgeId, ArrayList<KnowledgeItem> itemList, KnowledgeItemFragment fragment, KnowledgeItemViewPager viewPager) {
        this.mContext = context;
        this.mKnowledgeId = knowledgeId;
        this.mItemList = itemList;
        this.mView = fragment.getView();
        this.mKnowledgeFragment = fragment;
        this.mViewPager = viewPager;
        initPager();
        initViewPagerBtn();
    }

    private void initPager() {
        // Ceiling division: 7 items give 7 / 3 = 2 with remainder 1, so 3 pages, while 6 items
        // give exactly 2.
        mPagerCount = mItemList.size() % PAGE_SIZE == 0
                ? (mItemList.size() / PAGE_SIZE)
                : (mItemList.size() / PAGE_SIZE + 1);
        LogHelper.e(TAG, "mPagerCount::" + mPagerCount);
        // index carries on across pages, so page i takes items 3(i-1) through 3(i-1)+2; with 7
        // items the last page holds only item 6.
        for (int i = 1, index = 0; i <= mPagerCount; i++) {
            ArrayList<KnowledgeItem> page = new ArrayList<>();
            for (int j = 0; j < PAGE_SIZE; j++, index++) {
                if (index < mItemList.size()) {
                    LogHelper.e(TAG, "index::" + index);
                    KnowledgeItem knowledgeItem = mItemList.get(index);
                    page.add(knowledgeItem);
                    if (knowledgeItem.isNeedTipAnim()) {
                        // Later matches overwrite earlier ones, so the last page with a tip item
                        // wins; e.g. a tip item at index 4 falls on i = 2, giving page 1. With no
                        // tip item, page 0 stays primary.
                        mPrimaryPager = i - 1;
                    }
                }
            }
            KnowledgeItemPager knowledgeItemPager = new KnowledgeItemPager(mContext, mKnowledgeId, page, mKnowledgeFragment);
            mPagerList.add(knowledgeItemPager);
        }
    }

    private void initViewPagerBtn() {
        mBtnPrePager = mView.findViewById(R.id.iv_btn_pre_pager);
        mBtnPrePager.setOnClickListener(this);

        mBtnNextPager = mView.findViewById(R.id.iv_btn_next_pager);
        mBtnNextPager.setOnClickListener(this);

        // setOnPageChangeListener replaces any listener set earlier this way; refreshing the
        // buttons at idle covers moves that finish after a smooth scroll.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        updateBtn();
                        break;
                }
            }
        });
    }

    public void updateBtn() {
        int currentItem = mViewPager.getCurrentItem();
        LogHelper.e(TAG, "currentItem::" + currentItem);
        // With a single page both buttons hide, since 0 is both the first index and pagerCount -
        // 1.
        mBtnPrePager.setVisibility(currentItem == 0 ? View.INVISIBLE : View.VISIBLE);
        int pagerCount = mPagerCount;
        mBtnNextPager.setVisibility(currentItem == pagerCount - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The same prebuilt pager instances are removed here and re-added by instantiateItem, so
        // their state survives.
        container.removeView(mPagerList.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(mPagerList.get(position), 0);
        return mPagerList.get(position);
    }

    @Override
    public int getCount() {
        return mPagerList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == o;
    }

    @Override
    public void onClick(View v) {
        SoundPlayer.getInstance().play(R.raw.pager_slide);
        switch (v.getId()) {
            case R.id.iv_btn_pre_pager:
                // ViewPager clamps the target to the valid range, so a click at an end stays on
                // that page.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
                break;
            case R.id.iv_btn_next_pager:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                break;
        }
        updateBtn();
    }

    public int getPagerCount() {
        return mPagerCount;
    }

    public int getPrimaryPager() {
        return mPrimaryPager;
    }
}
