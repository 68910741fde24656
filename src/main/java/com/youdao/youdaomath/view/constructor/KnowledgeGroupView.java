/*
 * Lays out a titled group of knowledge tiles as a grid of four columns. setData clears the grid
 * and adds one horizontal row per four entries, each row holding KnowledgeGroupItemView tiles for
 * the data. The slot straight after the last entry gets an invisible coming-soon placeholder, and
 * any remaining slots get invisible empty tiles. Because of this, a short last row keeps the same
 * column widths as full rows.
 */
package com.youdao.youdaomath.view.constructor;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.livedata.KnowledgeInfo;
import com.youdao.youdaomath.utils.LogHelper;

import java.util.ArrayList;

public class KnowledgeGroupView extends RelativeLayout {

    private static final int ROW_SIZE = 4;
    private static final String TAG = "KnowledgeGroupView";
    private Context mContext;
    private LinearLayout mGroupView;
    private TextView mTitle;
    /**
     * Static, so all instances share it; each initView reloads it from resources.
     */
    private static int mGroupItemViewWidth;

    public KnowledgeGroupView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public KnowledgeGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.view_group_knowledge, this);
        mGroupView = view.findViewById(R.id.ll_knowledge_group);
        mTitle = view.findViewById(R.id.tv_title_knowledge_group);
        mGroupItemViewWidth = (int) getResources().getDimension(R.dimen.view_group_item_knowledge_width);
    }

    public void setData(String levelName, ArrayList<KnowledgeInfo> groupList) {
        // The old rows are removed first, so calling this again replaces the grid rather than
        // adding to it; an empty or null list leaves it blank.
        mGroupView.removeAllViews();
        if (groupList == null || groupList.size() == 0) {
            return;
        }
        LogHelper.e(TAG, "levelName::" + levelName);
        // An empty level name keeps whatever title was there before, whether from the layout or an
        // earlier call.
        if (!TextUtils.isEmpty(levelName)) {
            mTitle.setText(levelName);
        }
        // This is the ceiling of size/4. For example, 5 entries gives 5 % 4 = 1, so 5 / 4 + 1 = 2
        // rows; 8 entries gives exactly 2 rows.
        int rowSize = (groupList.size() % ROW_SIZE == 0) ? groupList.size() / ROW_SIZE : groupList.size() / ROW_SIZE + 1;
        for (int i = 0; i < rowSize; i++) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) mContext.getResources().getDimension(R.dimen.view_group_item_knowledge_row_layout_margin_top);
            linearLayout.setLayoutParams(lp);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            // With 5 entries, row 2 covers indexes 4 to 7. Index 4 is real data, index 5 equals
            // the size and gets the invisible coming-soon tile, and indexes 6 and 7 get invisible
            // empty tiles. With 8 entries, no index reaches 8, so no placeholder is added.
            for (int j = 0; j < ROW_SIZE; j++) {
                int index = i * ROW_SIZE + j;
                if (index == groupList.size()) {
                    KnowledgeGroupItemViewComingSoon soon = new KnowledgeGroupItemViewComingSoon(mContext);
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(mGroupItemViewWidth,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    p.leftMargin = (int) mContext.getResources().getDimension(R.dimen.view_group_item_knowledge_margin_left);
                    p.rightMargin = (int) mContext.getResources().getDimension(R.dimen.view_group_item_knowledge_margin_right);
                    // INVISIBLE rather than GONE, so the placeholder still takes up its column's
                    // width and margins.
                    soon.setVisibility(View.INVISIBLE);
                    soon.setClickable(false);
                    linearLayout.addView(soon, p);
                } else if (index > groupList.size()) {
                    // This uses the data-less constructor, so the tile has no KnowledgeInfo and no
                    // lifecycle observer; it only holds its place in the row.
                    KnowledgeGroupItemView view = new KnowledgeGroupItemView(mContext);
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(mGroupItemViewWidth,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    p.leftMargin = (int) mContext.getResources().getDimension(R.dimen.view_group_item_knowledge_margin_left);
                    p.rightMargin = (int) mContext.getResources().getDimension(R.dimen.view_group_item_knowledge_margin_right);
                    view.setVisibility(View.INVISIBLE);
                    view.setClickable(false);
                    linearLayout.addView(view, p);
                } else {
                    // Only real tiles are built with data, which also registers them with the
                    // activity's lifecycle.
                    KnowledgeGroupItemView view = new KnowledgeGroupItemView(mContext, groupList.get(index));
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(mGroupItemViewWidth,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    p.leftMargin = (int) mContext.getResources().getDimension(R.dimen.view_group_item_knowledge_margin_left);
                    p.rightMargin = (int) mContext.getResources().getDimension(R.dimen.view_group_item_knowledge_margin_right);
                    linearLayout.addView(view, p);
                }
            }
            mGroupView.addView(linearLayout);
        }
    }

    public LinearLayout getGroupView() {
        return mGroupView;
    }
}
