/*
 * Receives the result of a login refresh as a LoginRefreshResult.
 */
package com.youdao.note.login;

import com.youdao.note.login.data.LoginRefreshResult;

public interface LoginRefreshListener {
    void onResult(LoginRefreshResult result);
}
