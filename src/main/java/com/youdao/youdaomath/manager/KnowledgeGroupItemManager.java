/*
 * Tracks one knowledge item view at a time in static state, for two uses: forwarding progress to
 * it and unlocking the next group. add replaces the stored item and records its level.
 * unlockNextGroupItem finds the scroll view from the item's root view and unlocks every item in
 * one group. That group is the container child whose index equals the stored level. Both calls do
 * nothing until add has been called.
 */
package com.youdao.youdaomath.manager;

import android.widget.LinearLayout;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.constructor.KnowledgeGroupItemView;
import com.youdao.youdaomath.view.constructor.KnowledgeGroupView;
import com.youdao.youdaomath.view.constructor.KnowledgeScrollView;

public class KnowledgeGroupItemManager {

    private static final String TAG = "KnowledgeGroupItemManager";

    /**
     * Only the last added item is kept. A null argument to add throws when its level is read.
     */
    private static KnowledgeGroupItemView mItem = null;
    private static int mCurrentLevel;

    public static void add(KnowledgeGroupItemView item) {
        mItem = item;
        mCurrentLevel = item.getLevel();
    }

    public static void setProgress(float progress) {
        if (mItem != null) {
            mItem.setProgress(progress);
        }
    }

    public static void unlockNextGroupItem() {
        if (mItem != null) {
            LogHelper.e(TAG, "解锁下一级");
            KnowledgeScrollView knowledgeScrollView = mItem.getRootView().findViewById(R.id.scrollview_knowledge);
            LinearLayout knowledgeGroupContainer = knowledgeScrollView.getKnowledgeGroupContainer();
            // The level is used directly as a child index. With level 2, child index 2 (the third
            // group) is unlocked. With 5 groups, a level of 5 or more returns without unlocking
            // anything.
            if (mCurrentLevel >= knowledgeGroupContainer.getChildCount()) {
                return;
            }
            KnowledgeGroupView groupView = (KnowledgeGroupView) knowledgeGroupContainer.getChildAt(mCurrentLevel);
            LinearLayout container = groupView.getGroupView();
            for (int i = 0; i < container.getChildCount(); ++i) {
                KnowledgeGroupItemView item = (KnowledgeGroupItemView) container.getChildAt(i);
                item.unLock();
            }
        }
    }
}
