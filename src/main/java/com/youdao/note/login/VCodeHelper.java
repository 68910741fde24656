/*
 * Keeps at most one captcha request in flight and reports it to the current IVCodeCallback.
 * requestVCode cancels any earlier call before it starts a new one, so only the latest request can
 * report. destroy cancels the call and drops the callback, and after that nothing is reported.
 */
package com.youdao.note.login;

import android.graphics.Bitmap;

import com.youdao.note.login.network.IAccountServerService;
import com.youdao.note.login.network.IVCodeCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the captcha image, sending the verify cookie the server set last time.
 */
public class VCodeHelper {
    private IVCodeCallback mCallback;
    private Call<Bitmap> mCall;

    public void setCallback(IVCodeCallback callback) {
        mCallback = callback;
    }

    public void requestVCode(String cookie) {
        // Cancelling the earlier call makes its callbacks see isCanceled and stay silent.
        if (null != mCall) {
            mCall.cancel();
        }
        mCall = IAccountServerService.Instance.getVCodeService().getLoginVerificationCodeImage(cookie);
        mCall.enqueue(new Callback<Bitmap>() {
            @Override
            public void onResponse(Call<Bitmap> call, Response<Bitmap> response) {
                // Read once so that the null check and the call use the same reference, even if
                // destroy clears mCallback meanwhile.
                IVCodeCallback callback = mCallback;
                if (null == callback || call.isCanceled()) {
                    return;
                }
                // A success status with an empty body counts as a failure.
                if (response.isSuccessful() && null != response.body()) {
                    callback.onSucceed(response.body());
                } else {
                    callback.onFailed();
                }
            }

            @Override
            public void onFailure(Call<Bitmap> call, Throwable t) {
                IVCodeCallback callback = mCallback;
                // A cancelled call reports nothing here either, so a cancel is never shown as a
                // failure.
                if (null != callback && !call.isCanceled()) {
                    callback.onFailed();
                }
            }
        });
    }

    public void destroy() {
        if (null != mCall) {
            mCall.cancel();
            mCall = null;
        }
        // Clearing the callback also silences a response that arrives before the cancel takes
        // effect.
        mCallback = null;
    }
}
