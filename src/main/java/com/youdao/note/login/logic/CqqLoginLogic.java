package com.youdao.note.login.logic;

import android.app.Activity;
import android.content.Intent;

import com.youdao.note.login.data.LoginError;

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
     * The QQ app's login answer (request code 10100). Without QQ's SDK no login through the QQ app
     * is started, so no such answer carries a token: it is a failed login.
     */
    public void handleLoginData(Intent data) {
        if (mListener != null) {
            mListener.onFailed(new LoginError(0, null));
        }
    }
}
