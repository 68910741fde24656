/*
 * Callback for a captcha image: the decoded bitmap, or a failure with no cause.
 */
package com.youdao.note.login.network;

import android.graphics.Bitmap;

public interface IVCodeCallback {
    void onSucceed(Bitmap bitmap);

    void onFailed();
}
