/*
 * Receives either a finished login or the LoginError that stopped it.
 */
package com.youdao.note.login;

import com.youdao.note.login.data.LoginError;
import com.youdao.note.login.data.LoginResult;

public interface LoginResultListener {
    void onSucceed(LoginResult result);

    void onFailed(LoginError error);
}
