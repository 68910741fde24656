/*
 * Sends the account-server login requests for third-party token (SSO) logins, username/password
 * logins and phone-code logins, plus a phone-binding request, all through one shared instance.
 * Each public method builds a URL and a query string of device details with NetworkUtils, runs an
 * AccountServerLoginTask and passes its outcome to the caller's listener. The SSO and password
 * logins first try HTTPS. If that fails, they fall back to a two-step HTTP path: an
 * AccountServerRpTask fetches pc and pci, then the credentials are RSA-encrypted with pc,
 * hex-encoded and sent with pci in the URL. The SSO login falls back on any failure; the password
 * login falls back only on failures that are not a LoginServerException.
 */
package com.youdao.note.login.network;

import android.text.TextUtils;

import com.youdao.note.login.EncryptUtils;
import com.youdao.note.login.LoginLogicFactory;
import com.youdao.note.login.data.AccountServerLoginResult;
import com.youdao.note.login.data.AccountServerRpResult;
import com.youdao.note.login.data.LoginResult;
import com.youdao.note.login.data.LoginServerException;
import com.youdao.note.login.data.SsoLoginData;
import com.youdao.note.login.logic.WXLoginLogic;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashSet;

public class NetworkManager {
    
    /**
     * Created on first use. The constructor is private, so getInstance is the only way to obtain
     * the instance.
     */
    private static NetworkManager mInstance = null;

    /**
     * Double-checked locking. The unsynchronized test skips the lock once the instance exists. The
     * second test inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static NetworkManager getInstance(){
        if(mInstance == null){
            synchronized (NetworkManager.class){
                if(mInstance == null){
                    mInstance = new NetworkManager();
                }
            }
        }
        return mInstance;
    }
    
    private NetworkManager(){
    }
    
    /**
     * Starts an SSO login by putting the third-party access token straight into the HTTPS query
     * string. On success the listener receives the raw AccountServerLoginResult. On any failure,
     * including a server rejection, the same arguments are handed to
     * ssoPrepareForLoginWithHttpHead, so the listener hears only the outcome of the encrypted HTTP
     * retry.
     */
    public void requestSsoAuth(final SsoLoginData data, final boolean justVerify,
                               final boolean isModifyLoginStatus,
                               final IAccountServerListener listener) {

        String requestFormatForHttps;
        // The two templates differ only in cf: 1 when just verifying, 7 otherwise. The acc and
        // access_token slots are filled by String.format further down.
        if (justVerify) {
            requestFormatForHttps = NetworkUtils.constructRequestUrl(
                    "login/acc/login?app=android&product=K12&tp=tpac&cf=1&f=1&show=true&" +
                            "wxnotify=false&acc=%s&access_token=%s",
                    true);
        } else {
            requestFormatForHttps = NetworkUtils.constructRequestUrl(
                    "login/acc/login?app=android&product=K12&tp=tpac&cf=7&f=1&show=true&" +
                            "wxnotify=false&acc=%s&access_token=%s",
                    true);
        }
        // 是否仅验证
        boolean showUserInfo, needSessionCookie;
        // justVerify also decides whether the task asks for user info and a session cookie. Both
        // are off for a pure verification and on for a full login. The same split recurs in every
        // login method here.
        if (justVerify) {
            showUserInfo = false;
            needSessionCookie = false;
        } else {
            showUserInfo = true;
            needSessionCookie = true;
        }

        // Login modes other than 1, 2, 3 and 5 leave lm null, and String.format then writes the
        // text null into acc.
        String lm = null;
        int loginMode = data.getLoginMode();
        if (loginMode == 1) {
            lm = "tsina";
        } else if (loginMode == 2) {
            lm = "cqq";
        } else if (loginMode == 3) {
            lm = "wqq";
        } else if (loginMode == 5) {
            lm = "weixin";
        }

        // For mode 2 with token abc this yields ...acc=cqq&access_token=abc. The token is inserted
        // without URL encoding, unlike opid below.
        String url = String.format(requestFormatForHttps, lm, data.getAccessToken());
        // QQ、腾讯微博和微信登录方式需要加上opid
        if (loginMode == 2 || loginMode == 3 || loginMode == 5) {
            try {
                url += "&opid=" + URLEncoder.encode(data.getOpenId(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // If UTF-8 encoding throws, opid is left off and the request is still sent without
                // it.
                e.printStackTrace();
            }
        }

        String refreshToken = data.getRefreshToken();
        // 微信多携带一个refresh_token
        if (loginMode == 5 && refreshToken != null) {
            url = url + "&refresh_token=" + refreshToken;
            // The cast requires LoginLogicFactory to return a WXLoginLogic for mode 5. Both
            // refresh_token and appid are appended without URL encoding.
            url = url + "&appid=" + ((WXLoginLogic)LoginLogicFactory.getLoginLogic(5)).getAppKey();
        }

        // Every request carries the device description pairs. The extra device pairs are added
        // only when the login should change the login status. Both strings begin with '&', so they
        // can be concatenated directly onto each other.
        String params = NetworkUtils.getLoginUrsParameter();
        if (isModifyLoginStatus) {
            params += NetworkUtils.getLoginDeviceParameter();
        }
        // Here the second and third arguments are false and null. The encrypted HTTP paths pass
        // true and the hex ciphertext in the same slots.
        AccountServerLoginTask task =
                new AccountServerLoginTask(url, false, null,
                                           params, showUserInfo, needSessionCookie) {
                    @Override
                    protected void onSucceed(AccountServerLoginResult result) {
                        if (listener != null)
                            listener.onSucceed(result);
                    }

                    @Override
                    protected void onFailed(Exception e) {
                        ssoPrepareForLoginWithHttpHead(data, justVerify, 
                                                       isModifyLoginStatus, listener);
                    }
                };
        task.execute();
    }

    /**
     * First step of the SSO fallback. It requests the rp endpoint over HTTP and passes the
     * returned pc and pci, together with the original arguments, to ssoLoginWithHttpHead. If this
     * request fails, the listener receives that error and no login request is sent.
     */
    public void ssoPrepareForLoginWithHttpHead(final SsoLoginData data, final boolean justVerify, 
                                               final boolean isModifyLoginStatus, final IAccountServerListener listener) {
        final String tp = "urstoken";
        String url = NetworkUtils.constructRequestUrl(
                "login/acc/rp?app=android&product=K12&tp=tpac&al=rsa", false);
        // This template contains no %s, so format returns it unchanged and the request keeps
        // tp=tpac.
        url = String.format(url, tp);

        AccountServerRpTask task = new AccountServerRpTask(url) {
            @Override
            protected void onSucceed(AccountServerRpResult result) {
                ssoLoginWithHttpHead(data, result.getPc(), result.getPci(), 
                                     justVerify, isModifyLoginStatus, listener);
            }

            @Override
            protected void onFailed(Exception e) {
                if (listener != null)
                    listener.onFailed(e);
            }
        };
        task.execute();
    }
    
    /**
     * Second step of the SSO fallback. The token fields are RSA-encrypted with the fetched pc and
     * sent as hex text, while the URL carries only acc and the URL-encoded pci. Success and
     * failure both go straight to the listener, with no further fallback.
     */
    public void ssoLoginWithHttpHead(final SsoLoginData data, final String pc, final String pci,
            final boolean justVerify, final boolean isModifyLoginStatus,
            final IAccountServerListener listener) {

        String urlForHttp;
       
        // This uses the same cf split as the HTTPS path, but the URL takes acc and pci instead of
        // the token itself.
        if (justVerify) {
            urlForHttp = NetworkUtils.constructRequestUrl(
                    "login/acc/login?app=android&product=K12&tp=tpac&cf=1&f=1&show=true&" + "acc=%s&pci=%s",
                    false);
        } else {
            urlForHttp = NetworkUtils.constructRequestUrl(
                    "login/acc/login?app=android&product=K12&tp=tpac&cf=7&f=1&show=true&" + "acc=%s&pci=%s",
                    false);
        }
        
        // 是否仅验证
        boolean showUserInfo, needSessionCookie;
        if (justVerify) {
            showUserInfo = false;
            needSessionCookie = false;
        } else {
            showUserInfo = true;
            needSessionCookie = true;
        }

        // 登录方式
        String lm = null;
        int loginMode = data.getLoginMode();
        if (loginMode == 1) {
            lm = "tsina";
        } else if (loginMode == 2) {
            lm = "cqq";
        } else if (loginMode == 3) {
            lm = "wqq";
        } else if (loginMode == 5) {
            lm = "weixin";
        }
        String accessToken = data.getAccessToken();
        String openId = data.getOpenId();
        String refreshToken = data.getRefreshToken();

        // finalData stays null in three cases: the mode is not 1, 2, 3 or 5, hexEncode returns
        // null, or UTF-8 conversion throws. In each case the task is built with a null payload.
        String finalData = null;
        try {
            String encodeData = null;
            // The plaintext mirrors the per-mode HTTPS query fields. Mode 1 sends only
            // access_token. Mode 2 with token abc and open id xyz gives access_token=abc&opid=xyz.
            // Mode 5 also carries refresh_token and appid.
            if (loginMode == 1) {
                encodeData = String.format("access_token=%s", accessToken);
            } else if (loginMode == 2) {
                encodeData = String.format("access_token=%s&opid=%s", accessToken, openId);
            } else if (loginMode == 3) {
                encodeData = String.format("access_token=%s&opid=%s", accessToken, openId);
            } else if (loginMode == 5) {
                WXLoginLogic loginLogic = (WXLoginLogic)LoginLogicFactory.getLoginLogic(5);
                encodeData = String.format("access_token=%s&opid=%s&refresh_token=%s&appid=%s", accessToken, openId, refreshToken, loginLogic.getAppKey());
            }
            if (encodeData != null) {
                // pc arrives as hex text. It is hex-decoded into key bytes, the UTF-8 plaintext is
                // RSA-encrypted with them, and the ciphertext is hex-encoded back into text for
                // the request.
                byte[] encData = EncryptUtils.rsaEncrypt(encodeData.getBytes("UTF-8"), EncryptUtils.hexDecode(pc.getBytes("UTF-8")));
                byte[] hexData = EncryptUtils.hexEncode(encData);
                if (hexData != null)
                    finalData = new String(hexData, "UTF-8");
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        String url = null;
        try {
            // Only pci is URL-encoded; lm fills acc as is. If encoding throws, url stays null.
            url = String.format(urlForHttp, lm, URLEncoder.encode(pci, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String params = NetworkUtils.getLoginUrsParameter();
        if (isModifyLoginStatus) {
            params += NetworkUtils.getLoginDeviceParameter();
        }

        // true and the hex ciphertext go in the slots where requestSsoAuth passes false and null.
        AccountServerLoginTask task = new AccountServerLoginTask(
                url, true, finalData,
                params, showUserInfo, needSessionCookie) {
            @Override
            protected void onSucceed(AccountServerLoginResult result) {
                if (listener != null)
                    listener.onSucceed(result);
            }

            @Override
            protected void onFailed(Exception e) {
                if (listener != null)
                    listener.onFailed(e);
            }
        };
        task.execute();
    }

    /**
     * Password login over HTTPS. The username and password are handed to the task rather than
     * written into the URL. A LoginServerException reaches the listener unchanged. Any other
     * failure retries through prepareForLoginWithHttpHead and then loginWithHttpHead with the same
     * arguments.
     */
    public void loginWithHttps(final String userName, final String password, final String verificationCode,
                               final boolean justVerify, final boolean isModifyLoginStatus,
                               final IAccountServerListener listener) {
        Object[] params = null;
        // The key/value array has the even length constructRequestUrl expects. An empty or null
        // code leaves params null, and no vcode is added.
        if (!TextUtils.isEmpty(verificationCode)) {
            params = new Object[]{"vcode", verificationCode};
        }
        
        String urlForHttps;
        // Unlike the SSO path, verifying and full login use different endpoints: login/acc/login
        // with cf=1, or login/acc/urs/verify/check with cf=7.
        if (justVerify) {
            urlForHttps = NetworkUtils.constructRequestUrl(
                    "login/acc/login?app=android&product=K12&tp=urstoken&cf=1&show=true&" +
                            "wxnotify=false", params, true);
        } else {
            urlForHttps = NetworkUtils.constructRequestUrl(
                    "login/acc/urs/verify/check?app=android&product=K12&tp=urstoken&cf=7&show=true&" +
                            "wxnotify=false", params, true);
        }
        
        // 是否仅验证
        boolean showUserInfo, needSessionCookie;
        if (justVerify) {
            showUserInfo = false;
            needSessionCookie = false;
        } else {
            showUserInfo = true;
            needSessionCookie = true;
        }
        
        String urlParams = NetworkUtils.getLoginUrsParameter();
        if (isModifyLoginStatus) {
            urlParams += NetworkUtils.getLoginDeviceParameter();
        }

        AccountServerLoginTask task =
                new AccountServerLoginTask(urlForHttps, userName, password, true, null,
                        urlParams, showUserInfo, needSessionCookie) {
                    @Override
                    protected void onSucceed(AccountServerLoginResult accountServerLoginResult) {
                        LoginResult loginResult = new LoginResult();
                        loginResult.setLoginMode(0);
                        loginResult.setUserId(accountServerLoginResult.getUserId());
                        loginResult.setUserName(accountServerLoginResult.getUserName());
                        loginResult.setYNotePC(accountServerLoginResult.getPersistCookie());
                        loginResult.setYNoteSession(accountServerLoginResult.getSessionCookie());
                        loginResult.setCookies(accountServerLoginResult.getCookies());
                        if (listener != null)
                            listener.onSucceed(accountServerLoginResult);
                    }

                    @Override
                    protected void onFailed(Exception e) {
                        // Only failures other than LoginServerException fall back to the encrypted
                        // HTTP path, so a server rejection is not followed by a second login
                        // request.
                        if (e instanceof LoginServerException) {
                            if (listener != null)
                                listener.onFailed(e);
                        } else {
                            prepareForLoginWithHttpHead(userName, password, verificationCode,
                                    justVerify, isModifyLoginStatus, listener);
                        }
                    }
                };

        task.execute();
    }

	/**
	 * Logs in with a phone number and code through the four-argument task constructor. There is no
	 * just-verify mode and no fallback, so results and errors go straight to the listener.
	 */
	public void loginWithCellPhone(String phone, String code, boolean isModifyLoginStatus, final IAccountServerListener listener) {

		String urlForHttps = "login/acc/login?app=android&product=K12&tp=cellphone&cf=7&show=true&" +
				"wxnotify=false";

		String params = NetworkUtils.getLoginUrsParameter();
		if (isModifyLoginStatus) {
			params += NetworkUtils.getLoginDeviceParameter();
		}

		AccountServerLoginTask task =
				new AccountServerLoginTask(urlForHttps, phone,code,
						params) {
					@Override
					protected void onSucceed(AccountServerLoginResult accountServerLoginResult) {
						LoginResult loginResult = new LoginResult();
						loginResult.setLoginMode(0);
						loginResult.setUserId(accountServerLoginResult.getUserId());
						loginResult.setUserName(accountServerLoginResult.getUserName());
						loginResult.setYNotePC(accountServerLoginResult.getPersistCookie());
						loginResult.setYNoteSession(accountServerLoginResult.getSessionCookie());
						loginResult.setCookies(accountServerLoginResult.getCookies());
						if (listener != null)
							listener.onSucceed(accountServerLoginResult);
					}

					@Override
					protected void onFailed(Exception e) {
						if (listener != null)
							listener.onFailed(e);
					}
				};

		task.execute();
	}

	/**
	 * Sends a phone-binding request that also passes loginTokenSet to the bind task. The device
	 * pairs are always appended here, whereas the login methods add them only when
	 * isModifyLoginStatus is set. The outcome reaches the listener through isBindSucceed, which
	 * forwards the Boolean to onBind.
	 */
	public void bindWithCellPhone(final String phone, String code, HashSet<String> loginTokenSet,final IAccountBindListener listener) {

		String urlForHttps = "login/acc/cellphone?app=android&product=K12&cf=7&show=true&" +
				"wxnotify=false";

		String params = NetworkUtils.getLoginUrsParameter();
		params += NetworkUtils.getLoginDeviceParameter();

		AccountServerBindTask task =
				new AccountServerBindTask(urlForHttps, phone,code,
						params,loginTokenSet) {
					@Override
					protected void onSucceed(AccountServerLoginResult accountServerLoginResult) {

					}

					@Override
					protected void isBindSucceed(Boolean result) {
						listener.onBind(result);
					}

					@Override
					protected void onFailed(Exception e) {
					}
				};

		task.execute();
	}

    /**
     * First step of the password fallback: the same rp request as the SSO fallback, except that
     * this template's tp=%s is filled with urstoken. The fetched pc and pci are passed on with all
     * original arguments. An rp failure goes to the listener.
     */
    private void prepareForLoginWithHttpHead(final String userName, final String password, final String verificationCode, 
            final boolean justVerify, final boolean isModifyLoginStatus, final IAccountServerListener listener) {
        final String tp = "urstoken";
        String url = NetworkUtils.constructRequestUrl(
                "login/acc/rp?app=android&product=K12&tp=%s&al=rsa", false);
        url = String.format(url, tp);

        AccountServerRpTask task = new AccountServerRpTask(url) {
            @Override
            protected void onSucceed(AccountServerRpResult result) {
                loginWithHttpHead(userName, password, verificationCode, result.getPc(), result.getPci(), 
                        justVerify, isModifyLoginStatus, listener);
            }

            @Override
            protected void onFailed(Exception e) {
                
                if (listener != null)
                    listener.onFailed(e);
            }
        };
        task.execute();
    }

    /**
     * Second step of the password fallback. The username and password are RSA-encrypted with pc
     * and sent as hex text, and the URL carries pci plus any vcode. All outcomes go straight to
     * the listener.
     */
    private void loginWithHttpHead(final String userName, final String password, final String verificationCode, final String pc, final String pci,
            final boolean justVerify, final boolean isModifyLoginStatus,
            final IAccountServerListener listener) {

        Object[] params = null;
        if (!TextUtils.isEmpty(verificationCode)) {
            params = new Object[]{"vcode", verificationCode};
        }
        
        String urlForHttp = null;
        if (justVerify) {
            urlForHttp = NetworkUtils.constructRequestUrl(
                    "login/acc/login?app=android&product=K12&tp=urstoken&cf=1&show=true&" + "pci=%s", params, 
                    false);
        } else {
            // The full-login template also adds vpc=true after pci, so the vcode pair lands after
            // it.
            urlForHttp = NetworkUtils.constructRequestUrl(
                    "login/acc/urs/verify/check?app=android&product=K12&tp=urstoken&cf=7&show=true&" + "pci=%s&vpc=true", 
                    params, false);
        }
        // 是否仅验证
        boolean showUserInfo, needSessionCookie;
        if (justVerify) {
            showUserInfo = false;
            needSessionCookie = false;
        } else {
            showUserInfo = true;
            needSessionCookie = true;
        }

        String finalData = null;
        try {
            // The values are inserted raw: user a with password b gives username=a&password=b
            // before encryption.
            String encodeData = String.format("username=%s&password=%s", userName, password);
            byte[] encData = EncryptUtils.rsaEncrypt(encodeData.getBytes("UTF-8"), 
                    EncryptUtils.hexDecode(pc.getBytes("UTF-8")));

            // If UTF-8 conversion throws, finalData stays null and the request is still sent with
            // no payload.
            finalData = new String(EncryptUtils.hexEncode(encData), "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        String url = null;
        try {
            // The URL-encoded vcode has already been appended, so it can contain percent escapes
            // such as %2F that String.format would read as format specifiers. replace only swaps
            // the literal pci=%s. If encoding throws, url stays null.
            url = urlForHttp.replace("pci=%s", "pci=" + URLEncoder.encode(pci, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String urlParams = NetworkUtils.getLoginUrsParameter();
        if (isModifyLoginStatus) {
            urlParams += NetworkUtils.getLoginDeviceParameter();
        }

        AccountServerLoginTask task = new AccountServerLoginTask(
                url, true, finalData,
                urlParams, showUserInfo, needSessionCookie) {
            @Override
            protected void onSucceed(AccountServerLoginResult accountServerLoginResult) {
                LoginResult loginResult = new LoginResult();
                loginResult.setLoginMode(0);
                loginResult.setUserId(accountServerLoginResult.getUserId());
                loginResult.setUserName(accountServerLoginResult.getUserName());
                loginResult.setYNotePC(accountServerLoginResult.getPersistCookie());
                loginResult.setYNoteSession(accountServerLoginResult.getSessionCookie());
                String[] cookies =  accountServerLoginResult.getCookies();
                loginResult.setCookies(cookies);
                if (listener != null)
                    listener.onSucceed(accountServerLoginResult);
            }

            @Override
            protected void onFailed(Exception e) {
                if (listener != null)
                    listener.onFailed(e);
            }
        };
        task.execute();
    }

}
