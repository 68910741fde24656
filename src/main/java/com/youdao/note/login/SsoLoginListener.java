/*
 * Receives SSO data from a third-party login, or the LoginError that stopped it.
 */
package com.youdao.note.login;

import com.youdao.note.login.data.LoginError;
import com.youdao.note.login.data.SsoLoginData;

public interface SsoLoginListener {
    void onSucceed(SsoLoginData data);

    void onFailed(LoginError error);
}
