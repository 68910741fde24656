package com.youdao.note.login;

import com.youdao.note.login.logic.BaseLoginLogic;
import com.youdao.note.login.logic.CqqLoginLogic;
import com.youdao.note.login.logic.WXLoginLogic;

/**
 * The SSO logic of a login mode: 2 is QQ, 5 is WeChat. Other modes have none and log in through
 * the web page (ThirdPartyLoginActivity).
 */
public class LoginLogicFactory {

    public static BaseLoginLogic getLoginLogic(int loginMode) {
        switch (loginMode) {
            case 2:
                return CqqLoginLogic.getInstance();
            case 5:
                return WXLoginLogic.getInstance();
            default:
                return null;
        }
    }
}
