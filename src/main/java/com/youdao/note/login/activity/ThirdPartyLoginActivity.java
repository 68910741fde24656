/*
 * Drives a third-party account login inside a WebView and hands the outcome back to the calling
 * activity. onCreate reads the login mode, clears WebView cookies and maps the mode to a provider
 * code. It then asks the account server for a pc/pci pair and loads the provider's login page with
 * the pci. When the WebView reaches the success page, the activity polls the server with the pc,
 * fetches an access token for some modes, and returns a LoginResult under INTENT_EXTRA.LOGININFO.
 * Every failure along the way just finishes the activity.
 */
package com.youdao.note.login.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.login.R;
import com.youdao.note.login.LoginSdk;
import com.youdao.note.login.data.AccountServerLoginResult;
import com.youdao.note.login.data.AccountServerRpResult;
import com.youdao.note.login.data.ConfigurationData;
import com.youdao.note.login.data.Consts;
import com.youdao.note.login.data.Consts.INTENT_EXTRA;
import com.youdao.note.login.data.LoginResult;
import com.youdao.note.login.network.AccountServerCqTask;
import com.youdao.note.login.network.AccountServerPollTask;
import com.youdao.note.login.network.AccountServerRpTask;
import com.youdao.note.login.network.NetworkUtils;
import com.youdao.note.login.network.TrustHttpsUtils;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class ThirdPartyLoginActivity extends AppCompatActivity {
    /**
     * Matched with startsWith in onPageFinished, so a redirect to this page that carries a query
     * string still starts the poll.
     */
    private static final String LOGIN_SUCCEED_URL = "http://note.youdao.com/weibo2note-succ.html";
    public static final String BUNDLE_LOGIN_MODE = "bundle_login_mode";
    private static final String SINA_LOGIN_PAGE_HOST = "api.weibo.com";
    private static final String CQQ_LOGIN_PAGE_HOST = "graph.qq.com";
    private static final String CQQ_LOGIN_PTLOGIN_PAGE_HOST = "xui.ptlogin2.qq.com";
    private static final String WQQ_LOGIN_PAGE_HOST = "open.t.qq.com";
    private static final String HUAWEI_LOGIN_PAGE_HOST = "hwid1.vmall.com";
    private static final String HUAWEI_LOGIN_PAGE2_HOST = "login.vmall.com";
    private static final String HUAWEI_LOGIN_AUTH_PATH = "/oauth2/login";
    private static final String ENTERPRISE_EMAIL_LOGIN_PAGE_HOST = "open.qiye.163.com";
    private static final String DINGDING_LOGIN_PAGE_HOST = "oapi.dingtalk.com";
    public static final String PARAM_TP_SINA = "tsina";
    public static final String PRARM_TP_CQQ = "cqq";
    public static final String PARAM_TP_WQQ = "wqq";
    public static final String PRARM_TP_HUAWEI = "huawei";
    public static final String PARAM_TP_ENTERPRISE_EMAIL = "qiye";
    public static final String PARAM_TP_DINGDING = "dingtalk";
    private WebView mWebView;
    /**
     * Set from the BUNDLE_LOGIN_MODE extra, and -1 when the extra is absent; getTypeAndPrepareData
     * maps it to mParamTp and pullUserInfoSuccess branches on it.
     */
    private int mLoginMode = -1;
    private String mParamTp = null;
    /**
     * mPc is kept for the poll request, while mPci is URL-encoded into the login page address;
     * both come from the rp response.
     */
    private String mPc;
    private String mPci;
    /**
     * Captured from the query of a provider page during browsing, and preferred over the server's
     * user name in mode 4.
     */
    private String mHWUsername;
    /**
     * Fetched once, when the activity object is constructed, from the LoginSdk singleton.
     */
    private ConfigurationData mConfigurationData = LoginSdk.getInstance().getConfigurationData();
    /**
     * Defaults to true when the extra is missing; while true, the device parameter is appended to
     * the rp, login, poll and cq requests.
     */
    private boolean mIsModifyLoginStatus;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity2_third_party_login);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.app_auth);

        Intent intent = getIntent();
        mLoginMode = intent.getIntExtra(BUNDLE_LOGIN_MODE, -1);
        mIsModifyLoginStatus = intent.getBooleanExtra(INTENT_EXTRA.EXTRA_IS_MODIFY_LOGIN_STATUS, true);
        mWebView = (WebView) findViewById(R.id.web_view);

        // Clears cookies so the provider pages don't reuse an earlier session; an exception is
        // only printed, so the activity still opens.
        try {
            CookieSyncManager.createInstance(this);
            CookieManager.getInstance().removeAllCookie();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // With warnings enabled, the decision is handed to a dialog helper that gets the
                // handler; otherwise cancel() stops the load of that page.
                if (mConfigurationData.isSslWarnningEnabled()) {
                    TrustHttpsUtils.alertUserWhenReceivedSSLErrorFromWebViewClient(ThirdPartyLoginActivity.this, handler, error);
                } else {
                    handler.cancel();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    URL aURL = new URL(url);
                    String host = aURL.getHost();
                    // TODO 华为登陆 和其他不同
                    if(HUAWEI_LOGIN_AUTH_PATH.equals(aURL.getPath()) && HUAWEI_LOGIN_PAGE2_HOST.equals(host)){
                        String query = aURL.getQuery();
                        splitUrlForHWUsername(query);
                    }
                    if (host.equals(SINA_LOGIN_PAGE_HOST) ||
                            host.equals(CQQ_LOGIN_PAGE_HOST) ||
                            host.equals(CQQ_LOGIN_PTLOGIN_PAGE_HOST) ||
                            host.equals(WQQ_LOGIN_PAGE_HOST) ||
                            host.equals(HUAWEI_LOGIN_PAGE_HOST) ||
                            host.equals(ENTERPRISE_EMAIL_LOGIN_PAGE_HOST) ||
                            host.equals(DINGDING_LOGIN_PAGE_HOST)) {
                    }
                    // The poll starts only after the flow has redirected to the success page, so
                    // the server has bound the pc by then.
                    if (url.startsWith(LOGIN_SUCCEED_URL)) {
                        pollUserInfo();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        });

        // Order matters: getPcAndPci formats mParamTp into its URL, so the mode must be mapped
        // first.
        getTypeAndPrepareData();
        getPcAndPci();

    }

    /**
     * Splits the query on '&' and takes the value of the last user= entry, URL-decoded; for
     * "a=1&user=x&user=b%2Bc" it stores "b+c", and an empty or null query leaves the field as it
     * was.
     */
    private void splitUrlForHWUsername(String query){
        if(TextUtils.isEmpty(query)){
            return;
        }
        String[] split = query.split("&");
        if(split != null){
            for ( int i = split.length - 1; i >= 0; i--){
                String q = split[i];
                if(q.startsWith("user=")){
                    // substring(5) skips the five characters of "user="; decode also turns '+'
                    // into a space.
                    mHWUsername= URLDecoder.decode(q.substring(5));
                    return;
                }
            }
        }
    }

    /**
     * Modes 1, 2, 3, 4, 6 and 7 map to a provider code; mode 5 and any other value leave mParamTp
     * null, which String.format writes as the text "null".
     */
    private void getTypeAndPrepareData() {
        if (mLoginMode == 1) {
            mParamTp = PARAM_TP_SINA;
        } else if (mLoginMode == 2) {
            mParamTp = PRARM_TP_CQQ;
        } else if (mLoginMode == 3) {
            mParamTp = PARAM_TP_WQQ;
        } else if (mLoginMode == 4) {
            mParamTp = PRARM_TP_HUAWEI;
        } else if (mLoginMode == 6) {
            mParamTp = PARAM_TP_ENTERPRISE_EMAIL;
        } else if (mLoginMode == 7) {
            mParamTp = PARAM_TP_DINGDING;
        }
    }

    /**
     * First step of the flow: a background rp request returns the pc and pci, and loginWithPci
     * runs only from its success callback.
     */
    private void getPcAndPci() {
        String url = NetworkUtils.constructRequestUrl(Consts.THIRD_PARTY_LOGIN_RP_URL, false);
        url = String.format(url, mParamTp);
        if (mIsModifyLoginStatus) {
            url = url + NetworkUtils.getLoginDeviceParameter();
        }
        new AccountServerRpTask(url) {
            @Override
            protected void onSucceed(AccountServerRpResult result) {
                mPc = result.getPc();
                mPci = result.getPci();
                loginWithPci();
            }

            @Override
            protected void onFailed(Exception ex) {
                // A failed rp request shows a toast and closes the activity without setting a
                // result.
                Toast.makeText(getApplicationContext(), R.string.login_error, Toast.LENGTH_SHORT).show();
                finish();
            }

        }.execute();
    }

    private void loginWithPci() {
        String url = NetworkUtils.constructRequestUrl(Consts.THIRD_PARTY_LOGIN_URL, false);
        try {
            // If encoding throws, url keeps its unformatted template with the %s placeholders.
            url = String.format(url, mParamTp, URLEncoder.encode(mPci, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (mIsModifyLoginStatus) {
            url = url + NetworkUtils.getLoginDeviceParameter();
        }
        // Loading the page hands control to the WebView; the flow resumes in onPageFinished when
        // the success URL appears.
        mWebView.loadUrl(url);
    }

    private void pollUserInfo() {
        String url = NetworkUtils.constructRequestUrl(Consts.POLL_URL, false);
        url = String.format(url, mParamTp);
        String ursParameter = NetworkUtils.getLoginUrsParameter();
        if (mIsModifyLoginStatus) {
            ursParameter = ursParameter + NetworkUtils.getLoginDeviceParameter();
        }
        // Sends the pc from the rp step, so a poll only makes sense after getPcAndPci has
        // succeeded.
        new AccountServerPollTask(url, mPc, ursParameter) {

            @Override
            protected void onSucceed(AccountServerLoginResult result) {
                pullUserInfoSuccess(result);
            }

            @Override
            protected void onFailed(Exception ex) {
                // Finishing without setResult leaves the caller with Activity.RESULT_CANCELED and
                // no data.
                finish();
            }
        }.execute();
    }

    /**
     * Modes 1, 3, 4 and 7 need a second cq request for an access token; the rest return the poll
     * result directly, with no token fields.
     */
    private void pullUserInfoSuccess(AccountServerLoginResult oldResult) {
        if (mLoginMode == 3
                || mLoginMode == 1
                || mLoginMode == 4
                || mLoginMode == 7) {
            // need to obtain the access token of weibo, wqq, huawei and dingtalk
            pullAccessToken(oldResult);
        } else {
            Intent data = new Intent();
            data.putExtra(INTENT_EXTRA.LOGININFO, new LoginResult(oldResult.getUserName(),
                    oldResult.getUserId(), oldResult.getPersistCookie(), oldResult.getSessionCookie(),
                    mLoginMode));
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void pullAccessToken(final AccountServerLoginResult oldResult) {
        String url = NetworkUtils.constructRequestUrl(Consts.THIRD_PARTY_CQ_URL, false);
        String ursParameter = NetworkUtils.getLoginUrsParameter();
        if (mIsModifyLoginStatus) {
            ursParameter = ursParameter + NetworkUtils.getLoginDeviceParameter();
        }
        // Sends the cookies from the poll result; the constant 1 is passed through as given.
        new AccountServerCqTask(url, oldResult.getPersistCookie(), oldResult.getSessionCookie(),
                1, ursParameter) {

            @Override
            protected void onSucceed(AccountServerLoginResult result) {
                // In mode 4 a user name captured from the page wins, for example "b c" over the
                // server's name; otherwise the poll's user name is used.
                String loginName = mLoginMode == 4 && !TextUtils.isEmpty(mHWUsername) ? mHWUsername : oldResult.getUserName();
                // User id and cookies come from the poll result, while token, open id and expiry
                // come from the cq response.
                LoginResult loginResult = new LoginResult(loginName,
                        oldResult.getUserId(), oldResult.getPersistCookie(), oldResult.getSessionCookie(),
                        result.getAccessToken(), result.getOpenId(), result.getExpiresIn(),
                        mLoginMode);
                Intent data = new Intent();
                data.putExtra(INTENT_EXTRA.LOGININFO, loginResult);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            protected void onFailed(Exception ex) {
                finish();
            }
        }.execute();
    }
}
