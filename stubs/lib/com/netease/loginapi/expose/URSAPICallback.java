package com.netease.loginapi.expose;

/**
 * Stand-in (see com.netease.loginapi.URSdk): the answer to a URS call.
 */
public interface URSAPICallback {
    void onSuccess(URSAPI api, Object response, Object tag);

    void onError(URSAPI api, int errorType, int code, String message, Object errorDescription, Object tag);
}
