/*
 * Builds, in the constructor, a vertical list with one horizontal row per ExtendContent: a white
 * left text and a white right text with a fixed gap between them. The spacing constants are in dp
 * and are turned into pixels with the display density. The list is fixed once built, with no way
 * to add or change rows afterwards.
 */
package com.youdao.youdaomath.view.login;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The rows shown in an expanded account card: one row per ExtendContent, its left text (e.g. the
 * practice days or a course name) and its right text (e.g. the progress).
 */
public class AccountSelectExtendContent extends LinearLayout {

    /**
     * The gap above every row except the first, in dp.
     */
    private static final int ROW_SPACING_DP = 8;
    /**
     * The gap between the left and right text, in dp.
     */
    private static final int COLUMN_SPACING_DP = 24;

    public AccountSelectExtendContent(Context context, List<ExtendContent> contents) {
        super(context);
        setOrientation(VERTICAL);
        // The density is read once and turns the dp constants into pixels; the cast cuts off any
        // fraction, so 24 dp at density 2.75 gives 66 px.
        float density = context.getResources().getDisplayMetrics().density;
        for (ExtendContent content : contents) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.addView(newText(context, content.getContentLeft()));
            TextView right = newText(context, content.getContentRight());
            LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // At density 3 the right text starts 72 px after the left one.
            rightParams.leftMargin = (int) (COLUMN_SPACING_DP * density);
            row.addView(right, rightParams);
            LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // getChildCount is still 0 for the first row, so only the rows after it get the 8 dp
            // top margin, for example 16 px at density 2.
            rowParams.topMargin = getChildCount() == 0 ? 0 : (int) (ROW_SPACING_DP * density);
            addView(row, rowParams);
        }
    }

    private static TextView newText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        return view;
    }

    /**
     * The two texts of one row; a null text gives an empty TextView.
     */
    public static class ExtendContent {
        private String contentLeft;
        private String contentRight;

        public String getContentLeft() {
            return contentLeft;
        }

        public void setContentLeft(String contentLeft) {
            this.contentLeft = contentLeft;
        }

        public String getContentRight() {
            return contentRight;
        }

        public void setContentRight(String contentRight) {
            this.contentRight = contentRight;
        }
    }
}
