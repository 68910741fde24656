/*
 * Refreshes a login session asynchronously and reports a single LoginRefreshResult to the listener
 * given at construction. refresh picks the route from persistCookie: if it is null or empty,
 * QuerrySessionTask queries with the plain cookies; otherwise an account-server request carries
 * the persist cookie as well. Both routes map the outcome the same way: code 0 with the new
 * session cookie, code 1 when the server answered without a usable session, and code 2 when the
 * request itself failed.
 */
package com.youdao.note.login;

import android.text.TextUtils;

import com.youdao.note.login.data.AccountServerLoginResult;
import com.youdao.note.login.data.LoginRefreshResult;
import com.youdao.note.login.network.AccountServerCqTask;
import com.youdao.note.login.network.NetworkUtils;
import com.youdao.note.login.network.QuerrySessionTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RefreshSessionHelper {
    /**
     * May be null, in which case onResult drops the result.
     */
    private LoginRefreshListener mListener;
    
    public RefreshSessionHelper(LoginRefreshListener listener) {
        super();
        mListener = listener;
    }

    public void refresh(String loginName, String cookies, String persistCookie) {
        if (TextUtils.isEmpty(persistCookie)) {
            authServerRefreshSession(loginName, cookies);
        } else {
            accountServerRefreshSession(loginName, cookies, persistCookie);
        }
    }

    /**
     * A null loginName becomes an empty string, and any other name is URL-encoded; if encoding
     * throws, the raw name is sent instead.
     */
    private void authServerRefreshSession(String loginName, String cookies) {
        String name = loginName;
        if (loginName == null) {
            name = "";
        } else {
            try {
                name = URLEncoder.encode(loginName, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        new QuerrySessionTask(cookies, name) {
            @Override
            protected void onSucceed(String cookie) {
                // a usable session cookie is longer than 8 characters
                if (null != cookie && cookie.length() > 8) {
                    RefreshSessionHelper.this.onResult(0, cookie);
                } else {
                    RefreshSessionHelper.this.onResult(1, null);
                }
            }

            @Override
            protected void onFailed(Exception exception) {
                RefreshSessionHelper.this.onResult(2, null);
            }

        }.execute();
    }

    private void accountServerRefreshSession(String loginName, String cookies,
            String persistCookie) {
        String name = loginName;
        if (loginName == null) {
            name = "";
        } else {
            try {
                name = URLEncoder.encode(loginName, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // This needs LoginSdk.setConfigurationData to have run first, or it throws
        // NullPointerException.
        String cc = LoginSdk.getInstance().getConfigurationData().getPackageVersionName();
        String url = String.format(NetworkUtils.constructRequestUrl("login/acc/co/cq?product=K12&cf=7&userid=%s&other=%s",
                true), name, cc);
        // The URS and device parameters are joined into one string after the cookies and persist
        // cookie.
        new AccountServerCqTask(
                url,
                cookies,
                persistCookie,
                0,
                NetworkUtils.getLoginUrsParameter() + NetworkUtils.getLoginDeviceParameter()) {
            @Override
            protected void onSucceed(AccountServerLoginResult result) {
                // Success depends on the server's refresh flag rather than on the cookie's length,
                // so the session cookie is passed on as returned.
                if (result.isRefreshSessionSucceed()) {
                    String cookie = result.getSessionCookie();
                    RefreshSessionHelper.this.onResult(0, cookie);
                } else {
                    RefreshSessionHelper.this.onResult(1, null);
                }
            }

            @Override
            protected void onFailed(Exception exception) {
                RefreshSessionHelper.this.onResult(2, null);
            }
        }.execute();
    }
    
    /**
     * Wraps the code and cookie, where cookie is null for codes 1 and 2.
     */
    private void onResult(int resultCode, String cookie) {
        if (null != mListener) {
            mListener.onResult(new LoginRefreshResult(resultCode, cookie));
        }
    }
}
