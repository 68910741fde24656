/*
 * Handles routes that an interceptor stopped. When the route's extras hold an integer list under
 * ACTIVITY_EXTRA_TAG_KEY that contains 10 and the account is not logged in, it opens the login
 * screen. Found, lost and arrival events do nothing.
 */
package com.youdao.youdaomath.routerIncepter

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.youdaomath.common.manager.IntentManager

class CustomNavigationCallback:NavigationCallback {
    override fun onFound(postcard: Postcard?) {
    }

    override fun onLost(postcard: Postcard?) {
    }

    override fun onArrival(postcard: Postcard?) {
    }

    override fun onInterrupt(postcard: Postcard?) {
        val extras = postcard?.extras
        // A null postcard, missing extras or a missing list all give null here, so the login check
        // below is skipped.
        val extraTagInt = extras?.getIntegerArrayList("ACTIVITY_EXTRA_TAG_KEY")
        if (extraTagInt?.contains(10) == true && !YDAccountInfoManager.getInstance().isLogin) {
            IntentManager.startLoginActivity()
        }
        if(extraTagInt?.contains(11) == true){

        }
    }
}
