package com.youdao.ydaccount.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.youdao.ydaccount.login.QRCodeLogin;
import com.youdao.ydaccount.login.YDLoginManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Share login between installed apps with this library. The asking app starts the other app's
 * ShareLoginActivity with a login token from the account server; the other app, if logged in,
 * confirms the token with its own cookies and answers with "_result_token", or with a
 * "_result_code" (-2 network, -3 refused with "_result_server_code", -4 not logged in).
 */
public class ShareLoginActivity extends Activity {
    private static final String EXTRA_TOKEN = "_token";

    /**
     * False when the other app has no such activity.
     */
    public static boolean startRemoteShareLoginActivity(Activity activity, String packageName, String token, int requestCode) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, ShareLoginActivity.class.getName()));
        intent.putExtra(EXTRA_TOKEN, token);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String token = getIntent().getStringExtra(EXTRA_TOKEN);
        if (!YDLoginManager.getInstance(this).isLogin()) {
            finishWith(RESULT_CANCELED, new Intent().putExtra("_result_code", -4));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        QRCodeLogin.doQRCodeAuth(this, params, new QRCodeLogin.OnQRCodeAuthListener() {
            @Override
            public void onAuthSuccess() {
                finishWith(RESULT_OK, new Intent().putExtra("_result_token", token));
            }

            @Override
            public void onAuthFailure(int errorCode) {
                Intent data = new Intent();
                if (errorCode == QRCodeLogin.QRCodeLoginConst.NETWORK_ERROR) {
                    data.putExtra("_result_code", -2);
                } else {
                    data.putExtra("_result_code", -3).putExtra("_result_server_code", errorCode);
                }
                finishWith(RESULT_CANCELED, data);
            }
        });
    }

    private void finishWith(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }
}
