package com.youdao.sharesdk.base;

import com.youdao.sharesdk.model.ShareModel;

/**
 * One share platform. The outcome is posted as a ShareResult on the EventBus.
 */
public interface ShareClient {
    void share(ShareModel shareModel);
}
