/*
 * Bridges to native code that loads the fox. When loading ends, the native side calls
 * onFoxLoadedCallNative. That method posts MSG_ON_FOX_LOADED to the handler registered with
 * setHandler and sets the flag that isInited returns. Progress is pushed to the native side
 * through setFoxProgress.
 */
package com.youdao.youdaomath.utils;

import android.os.Handler;
import android.os.Message;

public class FoxJniUtils {

    private static final String TAG = "FoxJniUtils";
    public static final int MSG_ON_FOX_LOADED = 1;

    private static Handler mHandler;

    private static native void initFoxLetter();

    public static native void setFoxProgress(float percent);

    /**
     * 设置handler，用于传递消息回java侧
     *
     * @param handler 接收fox加载完成消息的handler
     */
    public static void setHandler(Handler handler) {
        mHandler = handler;
    }

    // 由native层在fox加载完成后回调
    private static void onFoxLoadedCallNative() {
        // With no handler set, no message is sent, but the loaded flag is still set, so isInited
        // can be polled instead.
        if (mHandler != null) {
            Message message = mHandler.obtainMessage();
            message.what = MSG_ON_FOX_LOADED;
            message.sendToTarget();
        }
        mIsInited = true;
    }

    public static boolean mIsInited = false;

    /**
     * @return 获取fox 加载 是否完成
     */
    public static boolean isInited() {
        return mIsInited;
    }
}
