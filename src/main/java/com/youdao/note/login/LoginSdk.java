/*
 * Singleton entry point that starts logins and passes their outcomes to registered listeners.
 * Password and cell-phone logins go straight to NetworkManager. SSO logins either run a per-mode
 * login logic, whose token requestAuth then exchanges with the account server, or open a web login
 * activity whose result comes back through handleResultIntent. In each shown path a success or
 * failure ends in onSucceed or onFailed, which call every non-null LoginResultListener, while bind
 * outcomes go only to BindResultListeners. init has to run first, because register, requestVCode
 * and the verify-cookie accessors use the context and preferences it stores.
 */
package com.youdao.note.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.youdao.note.login.activity.ThirdPartyLoginActivity;
import com.youdao.note.login.data.AccountServerLoginResult;
import com.youdao.note.login.data.ConfigurationData;
import com.youdao.note.login.data.LoginError;
import com.youdao.note.login.data.LoginResult;
import com.youdao.note.login.data.SsoLoginData;
import com.youdao.note.login.logic.BaseLoginLogic;
import com.youdao.note.login.logic.CqqLoginLogic;
import com.youdao.note.login.network.IAccountBindListener;
import com.youdao.note.login.network.IAccountServerListener;
import com.youdao.note.login.network.IVCodeCallback;
import com.youdao.note.login.network.NetworkManager;
import com.youdao.note.login.network.NetworkUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class LoginSdk {

    /**
     * Created on the first getInstance call and then returned by every later call.
     */
    private static LoginSdk mInstance;

    public static LoginSdk getInstance() {
        if (mInstance == null) {
            // The lock is the BaseLoginLogic class object; the second null check stops two threads
            // that both passed the first check from each building an instance.
            synchronized (BaseLoginLogic.class) {
                if (mInstance == null) {
                    mInstance = new LoginSdk();
                }
            }
        }
        return mInstance;
    }

    /**
     * Stored by init and handed to each login logic in register, so register before init passes
     * null.
     */
    private Context mContext;
    private List<LoginResultListener> mListeners;
    private List<BindResultListener> mBindListeners;
    /**
     * Assigned only in init; getVCodeCookie and setVCodeCookie throw NullPointerException if init
     * has not run.
     */
    private SharedPreferences mSharePreferences;
    private ConfigurationData mConfigurationData;
    /**
     * Built on the first requestVCode, reused afterwards and destroyed in destroy.
     */
    private VCodeHelper mVCodeHelper;

    private LoginSdk() {
    }

    public LoginSdk init(Context context) {
        mContext = context;
        mSharePreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return this;
    }

    /**
     * A mode with no login logic from the factory is ignored without any error, so the same mode
     * later falls back to web login in ssoLogin.
     */
    public LoginSdk register(int loginMode, String appId, String appSecret) {
        BaseLoginLogic loginLogic = LoginLogicFactory.getLoginLogic(loginMode);
        if (null != loginLogic) {
            loginLogic.init(mContext, appId, appSecret);
        }
        return this;
    }

    /**
     * Unlike login, the password is passed on unhashed here, and no verification code is sent.
     */
    public LoginSdk loginWithCellPhone(String cellPhone, String password){
        NetworkManager.getInstance().loginWithCellPhone(cellPhone, password, true, new IAccountServerListener() {
            @Override
            public void onSucceed(AccountServerLoginResult accountServerLoginResult) {
                LoginResult result = new LoginResult();
                result.setUserId(accountServerLoginResult.getUserId());
                result.setUserName(accountServerLoginResult.getUserName());
                result.setYNotePC(accountServerLoginResult.getPersistCookie());
                result.setYNoteSession(accountServerLoginResult.getSessionCookie());
                result.setCookies(accountServerLoginResult.getCookies());
                // The qualified call is needed because inside the anonymous listener a plain
                // onSucceed resolves to the listener's own method, not the private LoginSdk one.
                LoginSdk.this.onSucceed(result);
            }

            @Override
            public void onFailed(Exception e) {

                LoginSdk.this.onFailed(NetworkUtils.handleException(e));
            }
        });
        return this;
    }

    /**
     * The boolean outcome reaches only bind listeners; login listeners hear nothing about a bind.
     */
    public LoginSdk bindWithCellPhone(String cellPhone, String password,HashSet<String> cookies){
        NetworkManager.getInstance().bindWithCellPhone(cellPhone, password,cookies, new IAccountBindListener() {
            @Override
            public void onBind(Boolean succeed) {
                LoginSdk.this.onBind(succeed);
            }
        });
        return this;
    }

    public LoginSdk login(String account, String password, String passCode) {
        // Callers pass plain text, and only the MD5 digest is sent to the server.
        String temPassword = EncryptUtils.md5Digest(password);
        NetworkManager.getInstance().loginWithHttps(account, temPassword, passCode, false, true, new IAccountServerListener() {
            @Override
            public void onSucceed(AccountServerLoginResult result) {
                LoginResult ret = new LoginResult();
                ret.setUserId(result.getUserId());
                ret.setUserName(result.getUserName());
                ret.setYNotePC(result.getPersistCookie());
                ret.setYNoteSession(result.getSessionCookie());
                ret.setCookies(result.getCookies());
                LoginSdk.this.onSucceed(ret);
            }

            @Override
            public void onFailed(Exception e) {
                LoginSdk.this.onFailed(NetworkUtils.handleException(e));
            }
        });
        return this;
    }

    /**
     * The helper is shared, so each call replaces the callback and only the latest caller gets the
     * code; the stored verify cookie from preferences goes with the request.
     */
    public LoginSdk requestVCode(IVCodeCallback callback) {
        if (null == mVCodeHelper) {
            mVCodeHelper = new VCodeHelper();
        }
        mVCodeHelper.setCallback(callback);
        mVCodeHelper.requestVCode(getVCodeCookie());
        return this;
    }

    public LoginSdk ssoLogin(Activity activity, int loginMode) {
        BaseLoginLogic loginLogic = LoginLogicFactory.getLoginLogic(loginMode);
        if (null != loginLogic) {
            loginLogic.setListener(new SsoLoginListener() {
                @Override
                public void onSucceed(SsoLoginData data) {
                    // A successful third-party login is not final: its token still goes to the
                    // account server, and only that result reaches the listeners.
                    requestAuth(data);
                }

                @Override
                public void onFailed(LoginError error) {
                    LoginSdk.this.onFailed(error);
                }
            });
            // Native login is used when the third-party client supports it, web login when the
            // logic allows it, and otherwise listeners get LoginError code 2; a mode with no logic
            // goes straight to web login.
            if (loginLogic.isSupport(activity)) {
                loginLogic.login(activity);
            } else if (loginLogic.isEnableWebLogin()) {
                loginWithWeb(activity, loginMode);
            } else {
                onFailed(new LoginError(2, null));
            }
        } else {
            loginWithWeb(activity, loginMode);
        }
        return this;
    }

    private void loginWithWeb(Activity activity, int loginMode) {
        Intent intent = new Intent(activity, ThirdPartyLoginActivity.class);
        intent.putExtra("bundle_login_mode", loginMode);
        // Request code 256 must match the first case in handleResultIntent, which is how the web
        // result is picked up.
        activity.startActivityForResult(intent, 256);
    }

    /**
     * Must set configurationData.
     */
    public LoginSdk setConfigurationData(ConfigurationData configurationData) {
        // RefreshSessionHelper reads the package version name from this object, so a session
        // refresh throws NullPointerException if it was never set.
        mConfigurationData = configurationData;
        return this;
    }

    public ConfigurationData getConfigurationData() {
        return mConfigurationData;
    }

    /**
     * The host activity forwards its onActivityResult here; true means the request code belonged
     * to this SDK. For 256, only RESULT_OK with a non-null LoginResult extra counts as success,
     * and a cancel or missing data both give LoginError code 0.
     */
    public boolean handleResultIntent(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 256:
                if (resultCode == Activity.RESULT_OK && null != intent) {
                    LoginResult ret = (LoginResult) intent.getSerializableExtra("login_info");
                    if (null != ret) {
                        onSucceed(ret);
                    } else {
                        onFailed(new LoginError(0, null));
                    }
                } else {
                    onFailed(new LoginError(0, null));
                }
                return true;
            case 10100:
                // The cast requires the factory to return a CqqLoginLogic for mode 2; any other
                // type throws ClassCastException.
                CqqLoginLogic loginLogic = (CqqLoginLogic) LoginLogicFactory.getLoginLogic(2);
                loginLogic.handleLoginData(intent);
                return true;
        }
        return false;
    }

    public void refreshSession(String loginName, String cookies, String persistCookie, LoginRefreshListener listener) {
        // Each call uses a new helper, and its result goes only to the listener passed in, never
        // to the registered login listeners.
        new RefreshSessionHelper(listener).refresh(loginName, cookies, persistCookie);
    }

    /**
     * Duplicates are not checked, so a listener added twice is called twice per event until
     * removeListener drops both copies.
     */
    public LoginSdk registerListener(LoginResultListener listener) {
        if (null == mListeners) {
            mListeners = new ArrayList<LoginResultListener>();
        }
        mListeners.add(listener);
        return this;
    }

    public LoginSdk registerBindListener(BindResultListener listener) {
        if (null == mBindListeners) {
            mBindListeners = new ArrayList<BindResultListener>();
        }
        mBindListeners.add(listener);
        return this;
    }
    public LoginSdk removeListener(LoginResultListener listener) {
        if (null != mListeners) {
            Iterator<LoginResultListener> iterator = mListeners.iterator();
            while (iterator.hasNext()) {
                // Removing through the iterator avoids ConcurrentModificationException and drops
                // every entry equal to the argument, not just the first.
                if (iterator.next().equals(listener)) {
                    iterator.remove();
                }
            }
        }
        return this;
    }
    public LoginSdk removeBindListener(BindResultListener listener) {
        if (null != mBindListeners) {
            Iterator<BindResultListener> iterator = mBindListeners.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().equals(listener)) {
                    iterator.remove();
                }
            }
        }
        return this;
    }

    /**
     * Listeners are cleared but the singleton, its context and its configuration are kept, so the
     * instance can be reused after new listeners are registered.
     */
    public void destroy() {
        if (null != mVCodeHelper) {
            mVCodeHelper.destroy();
        }
        if (null != mListeners) {
            mListeners.clear();
        }
        if(null != mBindListeners){
            mBindListeners.clear();
        }
    }

    /**
     * data is final so the callback can copy the third-party mode, token, expiry and openId into
     * the result next to the server's cookies.
     */
    private void requestAuth(final SsoLoginData data) {
        NetworkManager.getInstance().requestSsoAuth(data, false, true, new IAccountServerListener() {
            @Override
            public void onSucceed(AccountServerLoginResult accountServerLoginResult) {
                LoginResult result = new LoginResult();
                result.setLoginMode(data.getLoginMode());
                result.setUserId(accountServerLoginResult.getUserId());
                result.setUserName(accountServerLoginResult.getUserName());
                result.setYNotePC(accountServerLoginResult.getPersistCookie());
                result.setYNoteSession(accountServerLoginResult.getSessionCookie());
                result.setAccessToken(data.getAccessToken());
                result.setExpiresIn(data.getExpiresIn());
                result.setOpenId(data.getOpenId());
                result.setCookies(accountServerLoginResult.getCookies());
                // getInstance() returns the same singleton as LoginSdk.this, so both forms reach
                // the same listener list.
                LoginSdk.getInstance().onSucceed(result);
            }

            @Override
            public void onFailed(Exception exception) {
                LoginSdk.getInstance().onFailed(NetworkUtils.handleException(exception));
            }
        });
    }

    /**
     * The loop uses indexes and skips null entries; a listener that registers another listener
     * while being called makes that one run in the same pass.
     */
    private void onSucceed(LoginResult result) {
        if (null != mListeners) {
            for (int i = 0; i < mListeners.size(); i++) {
                LoginResultListener listener = mListeners.get(i);
                if (null != listener) {
                    listener.onSucceed(result);
                }
            }
        }
    }

    private void onBind(Boolean result) {
        if (null != mBindListeners) {
            for (int i = 0; i < mBindListeners.size(); i++) {
                BindResultListener listener = mBindListeners.get(i);
                if (null != listener) {
                    listener.onBind(result);
                }
            }
        }
    }
    private void onFailed(LoginError error) {
        if (null != mListeners) {
            for (int i = 0; i < mListeners.size(); i++) {
                LoginResultListener listener = mListeners.get(i);
                if (null != listener) {
                    listener.onFailed(error);
                }
            }
        }
    }

    private String getVCodeCookie() {
        // Same preference key that setVCodeCookie writes.
        return mSharePreferences.getString("K12_URS_VERIFY", "");
    }

    public boolean setVCodeCookie(String cookie) {
        // commit writes synchronously and returns whether the value was stored.
        return mSharePreferences.edit().putString("K12_URS_VERIFY", cookie).commit();
    }
}
