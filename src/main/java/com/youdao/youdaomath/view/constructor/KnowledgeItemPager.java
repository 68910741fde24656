/*
 * A row of knowledge items for a pager page. When built with a knowledge id, an item list and the
 * owning fragment, it fills three equal-width slots. The first slots get KnowledgeItemView
 * instances for the items, and any slots left over get invisible empty views. The other
 * constructors only inflate the empty row.
 */
package com.youdao.youdaomath.view.constructor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.livedata.KnowledgeItem;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.KnowledgeItemFragment;

import java.util.ArrayList;

public class KnowledgeItemPager extends LinearLayout {
    private static final String TAG = "KnowledgeItemPager";
    private Context mContext;
    private LinearLayout mItemLayout;
    private ArrayList<KnowledgeItem> mItemList;
    private KnowledgeItemFragment mKnowledgeFragment;
    private long mKnowledgeId;

    public KnowledgeItemPager(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public KnowledgeItemPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }


    /**
     * The only constructor that fills the row. The others leave mItemLayout empty, because setData
     * is private and is called only from here.
     */
    public KnowledgeItemPager(Context context, long knowledgeId, ArrayList<KnowledgeItem> itemList, KnowledgeItemFragment fragment) {
        super(context);
        this.mContext = context;
        this.mKnowledgeId = knowledgeId;
        this.mItemList = itemList;
        this.mKnowledgeFragment = fragment;
        initView();
        setData();
    }

    public KnowledgeItemPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }


    private void initView() {
        View view = View.inflate(mContext, R.layout.view_pager_knowledge, this);
        mItemLayout = view.findViewById(R.id.ll_item_knowledge_pager);
    }

    private void setData() {
        mItemLayout.removeAllViews();
        LogHelper.e(TAG, "mItemList::" + (mItemList == null ? 0 : mItemList.size()));
        // Only lists of one to three items are shown; an empty, null or larger list leaves the row
        // blank.
        if (mItemList == null || mItemList.size() == 0 || mItemList.size() > 3) {
            return;
        }
        // The row always gets three slots. For example, with 2 items, slots 0 and 1 get item views
        // and slot 2 gets an invisible placeholder.
        for (int i = 0; i < 3; i++) {
            KnowledgeItemView view;
            if (i < mItemList.size()) {
                LogHelper.e(TAG, "name==" + mItemList.get(i).getKnowledgeItemName());
                view = new KnowledgeItemView(mContext, mKnowledgeId, mItemList.get(i), mKnowledgeFragment);
            } else {
                view = new KnowledgeItemView(mContext);
                // INVISIBLE keeps the empty slot's share of the width, so one or two items do not
                // stretch across the row.
                view.setVisibility(INVISIBLE);
                view.setClickable(false);
            }
            // Width 0 with weight 1 makes the three slots split the row equally after margins,
            // each taking about a third.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.weight = 1.0f;
            lp.leftMargin = (int) getResources().getDimension(R.dimen.item_knowledge_margin_left);
            lp.rightMargin = (int) getResources().getDimension(R.dimen.item_knowledge_margin_right);
            mItemLayout.addView(view, lp);
        }
    }

}
