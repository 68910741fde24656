/*
 * Relays WeChat SDK callbacks. onCreate and onNewIntent pass the incoming intent to
 * IWXAPI.handleIntent, which calls onReq or onResp on this activity. A successful login response
 * hands its non-empty auth code to the shared WXLoginLogic. A share response shows a toast and, on
 * success, notifies the listener stored in WXShareManager. Both onReq and onResp end with
 * finish(), so each delivered callback closes the activity.
 */
package com.youdao.youdaomath.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.youdao.note.login.LoginLogicFactory;
import com.youdao.note.login.logic.WXLoginLogic;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.common.CommonToast;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    /**
     * The login logic and its IWXAPI are taken from LoginLogicFactory when the activity is
     * constructed. The cast needs the factory to return a WXLoginLogic for this argument, or
     * construction throws ClassCastException.
     */
    private WXLoginLogic mWXLoginLogic = (WXLoginLogic) LoginLogicFactory.getLoginLogic(5);
    protected IWXAPI mWxApi = mWXLoginLogic.getIWXAPI();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxApi.handleIntent(getIntent(), this);
        // A zero transition means no enter animation is shown for this relay screen.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls see the one that brought the
        // activity back.
        setIntent(intent);
        mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp != null) {
            int errCode = baseResp.errCode;
            LogHelper.e(TAG, "getType::" + baseResp.getType());
            LogHelper.e(TAG, "errCode::" + errCode);
            // Any response type other than auth or send-message is only logged before finish().
            if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                switch (errCode) {
                    // For login, user cancel and any unlisted error code take no action.
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        // The cast depends on the type check above: an auth-type response is a
                        // SendAuth.Resp.
                        final String code = ((SendAuth.Resp) baseResp).code;
                        if (code != null && !code.isEmpty()) {
                            mWXLoginLogic.setLoginCode(code);
                        }
                        break;
                }
            } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                switch (errCode) {
                    // Send failure and user cancel share the failure toast; any other error code
                    // shows nothing.
                    case BaseResp.ErrCode.ERR_SENT_FAILED:
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        CommonToast.showShortToast("分享失败");
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        CommonToast.showShortToast("分享成功");
                        // The listener is read when the response arrives, so the one most recently
                        // added is notified. It is null if none was set or it was removed.
                        WXShareManager.onWXShareCallback callback = WXShareManager.getWXShareCallback();
                        if (callback != null) {
                            callback.onShareSuccess();
                        }
                        break;
                }
            }
        }
        finish();
    }
}
