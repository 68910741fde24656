/*
 * Shows long and short toasts by keeping one cached Toast per duration in static fields. The first
 * call builds and positions the Toast, and later calls only swap its text and duration before
 * showing it again.
 */
package com.youdao.youdaomath.view.common;

import android.view.Gravity;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.application.MyApplication;
import com.youdao.youdaomath.manager.SpecialDeviceManager;
import com.youdao.youdaomath.utils.SpUserInfoUtils;

public class CommonToast {

    public static Toast mLongToast;
    public static Toast mShortToast;

    public static void showLongToast(String message){
        if (mLongToast == null) {
            // The Toast is built with the application context, so the cached static instance holds
            // no reference to an activity.
            mLongToast = Toast.makeText(MyApplication.getInstance().getApplicationContext(), message, Toast.LENGTH_LONG);
            // The horizontal offset applies only when a navigation bar is present; otherwise it is
            // 0.
            int xOffset = SpUserInfoUtils.hasNavigationBar() ? (int) MyApplication.getInstance().getResources().getDimension(R.dimen.x_offset_common_toast) : 0;
            int yOffset = (int) MyApplication.getInstance().getResources().getDimension(R.dimen.y_offset_common_toast);
            mLongToast.setGravity(Gravity.CENTER_VERTICAL, xOffset, yOffset);
            // Device type 1 gets 12 sp text by reaching into the default toast layout, which must
            // be a LinearLayout whose first child is a TextView. Because this is done only at
            // creation, the size holds for every later message.
            if(SpecialDeviceManager.getDeviceType() == 1) {
                TextView textView = (TextView) ((LinearLayout) mLongToast.getView()).getChildAt(0);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            }
        } else {
            // Repeated messages go through this one Toast object instead of each creating a new
            // one.
            mLongToast.setText(message);
            mLongToast.setDuration(Toast.LENGTH_LONG);
        }
        mLongToast.show();
    }

    public static void showShortToast(String message){
        if (mShortToast == null) {
            mShortToast = Toast.makeText(MyApplication.getInstance().getApplicationContext(), message, Toast.LENGTH_SHORT);
            int xOffset = SpUserInfoUtils.hasNavigationBar() ? (int) MyApplication.getInstance().getResources().getDimension(R.dimen.x_offset_common_toast) : 0;
            int yOffset = (int) MyApplication.getInstance().getResources().getDimension(R.dimen.y_offset_common_toast);
            mShortToast.setGravity(Gravity.CENTER_VERTICAL, xOffset, yOffset);
            if(SpecialDeviceManager.getDeviceType() == 1) {
                TextView textView = (TextView) ((LinearLayout) mShortToast.getView()).getChildAt(0);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            }
        } else {
            mShortToast.setText(message);
            mShortToast.setDuration(Toast.LENGTH_SHORT);
        }
        mShortToast.show();
    }

}
