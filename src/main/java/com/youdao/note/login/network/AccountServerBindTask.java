/*
 * Sends one bind request through a Retrofit service built with the given cookie set, and reports
 * the outcome through isBindSucceed. On a 2xx answer only isBindSucceed(true) runs, and onSucceed
 * is not called in this class. On any failure isBindSucceed(false) runs first and onFailed follows
 * with the cause. A non-2xx answer becomes a LoginServerException built from its status and error
 * body, so a caller can read the server's ecode from it.
 */
package com.youdao.note.login.network;

import com.youdao.note.login.data.AccountServerLoginResult;
import com.youdao.note.login.data.LoginServerException;

import java.io.IOException;
import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binds a cell phone (its carrier token and app id) to the account that the given login cookies
 * belong to. A 2xx answer means bound; anything else gives isBindSucceed(false) and onFailed.
 */
public abstract class AccountServerBindTask extends BaseServerTask<AccountServerLoginResult> {
    private String mRequestUrl;
    private String mToken;
    private String mAppId;
    private HashSet<String> mCookies;

    public AccountServerBindTask(String domain, String cellPhoneToken, String cellPhoneAppId,
                                 String extraParamStr, HashSet<String> cookies) {
        // The extra parameter string is appended to the domain as is, with no separator added, so
        // it must carry its own leading separator if the URL needs one.
        mRequestUrl = domain + extraParamStr;
        mToken = cellPhoneToken;
        mAppId = cellPhoneAppId;
        mCookies = cookies;
    }

    protected abstract void isBindSucceed(Boolean result);

    @Override
    public void execute() {
        // The cookie set goes to the service factory rather than to the call; "bind" is passed as
        // a fixed argument alongside the token and app id.
        IAccountServerService.Instance.getCellPhoneBindService(mCookies)
                .bindWithCellphone(mRequestUrl, "bind", mToken, mAppId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            isBindSucceed(true);
                            return;
                        }
                        String body = null;
                        // If reading the error body fails, the failure is only printed and body
                        // stays null. The LoginServerException parse then fails and is caught, so
                        // both of its codes stay 0.
                        try {
                            body = response.errorBody() == null ? null : response.errorBody().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // In both failure paths isBindSucceed(false) comes before onFailed, so a
                        // subclass always sees the boolean outcome first.
                        isBindSucceed(false);
                        onFailed(new LoginServerException(response.code(), body));
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        isBindSucceed(false);
                        // Retrofit hands over a Throwable, so an Error or another non-Exception is
                        // wrapped to fit onFailed's Exception parameter.
                        onFailed(t instanceof Exception ? (Exception) t : new Exception(t));
                    }
                });
    }
}
