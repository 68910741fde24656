/*
 * Callback for an account server login: the result on success, otherwise the exception.
 */
package com.youdao.note.login.network;

import com.youdao.note.login.data.AccountServerLoginResult;

public interface IAccountServerListener {
    void onSucceed(AccountServerLoginResult result);

    void onFailed(Exception e);
}
