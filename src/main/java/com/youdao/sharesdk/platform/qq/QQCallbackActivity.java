/*
 * Runs a single QQ or QZone share through the Tencent SDK and reports the outcome. onCreate
 * creates the SDK instance from the configured app id and stops early if QQ is missing. Otherwise
 * it reads the "tencent_share" extra and passes every intent extra to the matching SDK call.
 * Results come back through onActivityResult, which routes them by request code to one of two
 * listeners. Each listener posts a ShareResult through EventBusPostUtil and finishes the activity,
 * so each launch handles one share.
 */
package com.youdao.sharesdk.platform.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.youdao.YDAccountShareConfig;
import com.youdao.sharesdk.model.PlatformType;
import com.youdao.sharesdk.model.ShareResult;
import com.youdao.sharesdk.util.ShareToaster;
import com.youdao.ydaccount.utils.EventBusPostUtil;
import com.youdao.ydaccount.utils.Toaster;
import com.youdao.ydccountshare.login.R;

/**
 * QQ分享回调
 */
public class QQCallbackActivity extends Activity {

    /**
     * Assigned in onCreate. The null checks in the share methods only matter if those public
     * methods are called before onCreate.
     */
    private Tencent mTencent;

    /**
     * Handles QQ friend shares. It posts results tagged QQ and shows no toast, unlike the QZone
     * listener.
     */
    private IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_CANCEL, PlatformType.QQ));
            finish();
        }

        @Override
        public void onComplete(Object response) {
            EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_SUCCESS, PlatformType.QQ));
            finish();
        }

        @Override
        public void onError(UiError uiError) {
            EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_FAIL, PlatformType.QQ));
            finish();
        }
    };

    /**
     * Serves both QZone sharing and QZone publishing, so results from either are tagged QZONE. A
     * toast is shown on success and on error, but not on cancel.
     */
    private IUiListener qZoneShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_CANCEL, PlatformType.QZONE));
            finish();
        }

        @Override
        public void onError(UiError uiError) {
            ShareToaster.show(QQCallbackActivity.this, R.string.share_fail);
            EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_FAIL, PlatformType.QZONE));
            finish();
        }

        @Override
        public void onComplete(Object response) {
            ShareToaster.show(QQCallbackActivity.this, R.string.share_success);
            EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_SUCCESS, PlatformType.QZONE));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The app id comes from YDAccountShareConfig, so that config must be set before this
        // activity starts.
        mTencent = Tencent.createInstance(YDAccountShareConfig.getInstance().getQqAppId(), getApplicationContext());
        if (!mTencent.isQQInstalled(QQCallbackActivity.this)) {
            Toaster.showMsg(this, "未安装QQ，无法进行分享");
            // A missing QQ is reported as a failure tagged QQ, even when a QZone share or publish
            // was requested.
            EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_FAIL, PlatformType.QQ));
            QQCallbackActivity.this.finish();
            return;
        }
        // QQClient and QZoneClient set this extra. Any other value, including none, falls through
        // to a QQ friend share. Because the whole extras bundle goes to the SDK, this key is
        // passed along with the share fields.
        String platform = getIntent().getStringExtra("tencent_share");
        if (PlatformType.QZONE_PUBLISH.getTag().equals(platform)) {
            publishToQZone(getIntent().getExtras());
        } else if (PlatformType.QZONE.getTag().equals(platform)) {
            shareToQZone(getIntent().getExtras());
        } else {
            shareToQQ(getIntent().getExtras());
        }
    }

    /**
     * 分享到QQ
     */
    public void shareToQQ(Bundle bundle) {
        if (null != mTencent) {
            mTencent.shareToQQ(this, bundle, qqShareListener);
        }
    }

    /**
     * 分享到QQ空间
     */
    public void shareToQZone(Bundle bundle) {
        if (null != mTencent) {
            mTencent.shareToQzone(this, bundle, qZoneShareListener);
        }
    }

    /**
     * 直接发表到QQ空间说说
     */
    private void publishToQZone(Bundle bundle) {
        if (null != mTencent) {
            mTencent.publishToQzone(this, bundle, qZoneShareListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ分享请求码
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        }
        // QQ空间分享请求码
        if (requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qZoneShareListener);
        }
    }
}
