package com.youdao.note.login.logic;

import android.app.Activity;
import android.content.Intent;

import com.youdao.note.login.data.LoginError;
import com.youdao.note.login.data.SsoLoginData;

/**
 * QQ login. The app carries no QQ SDK, so there is no login through the QQ app: LoginSdk uses the
 * account server's web page for QQ (tp cqq) instead.
 */
public class CqqLoginLogic extends BaseLoginLogic {

    private static CqqLoginLogic mInstance;

    public static CqqLoginLogic getInstance() {
        if (mInstance == null) {
            synchronized (CqqLoginLogic.class) {
                if (mInstance == null) {
                    mInstance = new CqqLoginLogic();
                }
            }
        }
        return mInstance;
    }

    private CqqLoginLogic() {
    }

    @Override
    public boolean isSupport(Activity activity) {
        return false;
    }

    @Override
    public void login(Activity activity) {
        if (mListener != null) {
            mListener.onFailed(new LoginError(2, null));
        }
    }

    @Override
    public boolean isEnableWebLogin() {
        return true;
    }

    /**
     * Reads a QQ login answer (access_token, openid, expires_in extras) and hands it on.
     */
    public void handleLoginData(Intent data) {
        if (mListener == null) {
            return;
        }
        SsoLoginData loginData = new SsoLoginData(2);
        if (data != null) {
            loginData.setAccessToken(data.getStringExtra("access_token"));
            loginData.setOpenId(data.getStringExtra("openid"));
            loginData.setExpiresIn(data.getStringExtra("expires_in"));
        }
        if (loginData.isAvaliable()) {
            mListener.onSucceed(loginData);
        } else {
            mListener.onFailed(new LoginError(0, null));
        }
    }
}
