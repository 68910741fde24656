package com.netease.urs.android.sfl.callback;

/**
 * Stand-in (see com.netease.urs.android.sfl.OnePassSdk).
 */
public interface Callback<T> {
    void onSuccess(T result);

    void onError(int code, String msg);
}
