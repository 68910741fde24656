package com.youdao.note.login.logic;

import android.app.Activity;
import android.content.Context;

import com.youdao.note.login.SsoLoginListener;

/**
 * SSO login through a third party's app: it hands its token to the listener, and LoginSdk then
 * logs in to the account server with it.
 */
public abstract class BaseLoginLogic {
    protected Context mContext;
    protected SsoLoginListener mListener;

    public void init(Context context, String appKey, String appSecret) {
        mContext = context;
    }

    public void setListener(SsoLoginListener listener) {
        mListener = listener;
    }

    /**
     * Whether the third party's app can log in on this device.
     */
    public abstract boolean isSupport(Activity activity);

    public abstract void login(Activity activity);

    /**
     * Whether the web page (ThirdPartyLoginActivity) may be used when isSupport is false.
     */
    public abstract boolean isEnableWebLogin();
}
