/*
 * Route interceptor that uses the integer tag list in a postcard's extras to decide whether
 * navigation goes on. A list containing 10 continues only for a logged-in account. Otherwise a
 * list containing 11 interrupts, and any other list, or no list at all, continues. Each
 * interruption passes a null exception to the callback.
 */
package com.youdao.youdaomath.routerIncepter

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.youdao.commoninfo.info.YDAccountInfoManager

class LoginInterceptor: IInterceptor {
    private var context: Context? = null
    companion object {
        const val TAG = "math-LoginInterceptor"
    }
    override fun init(context: Context?) {
        this.context = context
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        val extras = postcard?.extras
        val loginInt = extras?.getIntegerArrayList("ACTIVITY_EXTRA_TAG_KEY")
        // Tag 10 is checked first, so a list holding both 10 and 11 follows the login rule.
        if(loginInt?.contains(10)==true){
            if(YDAccountInfoManager.getInstance().isLogin){
                callback?.onContinue(postcard)
            }else{
                callback?.onInterrupt(null)
            }
        }else if(loginInt?.contains(11)==true){
            callback?.onInterrupt(null)
        }else{
            callback?.onContinue(postcard)
        }
    }
}
