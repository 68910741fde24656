/*
 * Extension functions on LoginViewModel that request an SMS verification code and log a phone user
 * in, either with that code or with a password. Each public function triggers the view model's
 * showDialog event, reads the phone number and code from its observable fields (null becomes ""),
 * then hands off to a private worker. The workers call PhoneLogin or YDLoginManager with callbacks
 * and turn SDK error codes into Chinese messages for the user. For every outcome the worker still
 * delivers, the specific callback runs before onDone.
 */
package com.youdao.youdaomath.utils

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.netease.loginapi.expose.URSAPI
import com.netease.loginapi.expose.URSAPICallback
import com.netease.loginapi.expose.vo.SmsUnlockCode
import com.youdao.tools.NetWorkUtils
import com.youdao.tools.Utils
import com.youdao.ydaccount.internet.LoginException
import com.youdao.ydaccount.login.Params
import com.youdao.ydaccount.login.PhoneLogin
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydaccount.login.YDUserManager
import com.youdao.youdaomath.activity.LoginActivity
import com.youdao.youdaomath.viewmodel.LoginViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 获取验证码
 *
 * @param onCountDown 发送验证码成功后的回调，请记得开启倒计时。
 * @param onDone 发送验证码的最终回调。无论成功与失败都会回调。
 * @param onFailed 发送验证码失败的回调。
 * @param onSucceed 发送验证码成功的回调。
 * */
fun LoginViewModel.requestVerificationCode(
    activity: LoginActivity,
    onCountDown: () -> Unit,
    onDone: (() -> Unit)? = null,
    onFailed: ((msg: String) -> Unit)? = null,
    onSucceed: (() -> Unit)? = null
): Job {
    defUI.showDialog.call()
    // Returns the Job launched in the activity's lifecycleScope, so the request is tied to that
    // activity's lifecycle.
    return requestVerificationCode(
        activity,
        getViewModelApplication(),
        phoneNum.get() ?: "",
        onCountDown,
        onDone,
        onFailed,
        onSucceed
    )
}

private fun requestVerificationCode(
    activity: LoginActivity,
    application: Application,
    phoneNum: String,
    onCountDown: () -> Unit,
    onDone: (() -> Unit)? = null,
    onFailed: ((msg: String) -> Unit)? = null,
    onSucceed: (() -> Unit)? = null
) = activity.lifecycleScope.launch {
    // The coroutine stays suspended until one of the callbacks below resumes it, so the returned
    // Job finishes only after the SDK answers.
    suspendCoroutine<Unit> { continuation ->
        PhoneLogin.requestValidateCode(
            phoneNum,
            object : URSAPICallback {
                override fun onSuccess(ursapi: URSAPI?, response: Any?, tag: Any?) {
                    Toast.makeText(application, "验证码已发送成功~", Toast.LENGTH_SHORT).show()
                    // On success the order is toast, onCountDown, onSucceed, onDone, and only then
                    // the coroutine resumes.
                    onCountDown()
                    onSucceed?.invoke()
                    onDone?.invoke()
                    continuation.resume(Unit)
                }

                override fun onError(
                    ursapi: URSAPI?,
                    errorType: Int,
                    code: Int,
                    message: String?,
                    errorDescription: Any,
                    tag: Any?
                ) {
                    // onFailed gets a message built from the SDK's numeric code, and then onDone
                    // runs.
                    onFailed?.invoke(getVerificationCodeErrorMsg(code, errorDescription))
                    onDone?.invoke()
                    continuation.resume(Unit)
                }
            }, activity
        )
    }
}

/**
 * 利用验证码的方式登陆
 *
 * @param onDone 完成后的回调。无论失败与成功都会回调。
 * @param onFailed 失败后的回调。
 * @param onSucceed 成功后的回调。
 * */
fun LoginViewModel.loginByVerificationCode(
    application: Application,
    activity: LoginActivity,
    onDone: (() -> Unit)? = null,
    onFailed: ((msg: String) -> Unit)? = null,
    onSucceed: (suspend (JSONObject) -> Unit)? = null
) {
    defUI.showDialog.call()
    // isPasswdLoginType decides whether the value in verificationCode is treated as an SMS code or
    // as a password.
    loginByVerificationCode(
        application,
        activity,
        phoneNum.get() ?: "",
        verificationCode.get() ?: "",
        isPasswdLoginType,
        onDone,
        onFailed,
        onSucceed
    )
}

private fun loginByVerificationCode(
    application: Application,
    activity: LoginActivity,
    phoneNum: String,
    verificationCode: String,
    isPasswdLoginType: Boolean = false,
    onDone: (() -> Unit)? = null,
    onFailed: ((msg: String) -> Unit)? = null,
    onSucceed: (suspend (JSONObject) -> Unit)? = null
) {
    // 判断输入合法性
    if (!Utils.isVerificationCode(verificationCode) && !isPasswdLoginType) {
        // This check only applies to code login; in password mode the format test is skipped
        // because the field holds the password. These early exits call onDone but not onFailed.
        Toast.makeText(application, "请输入有效的验证码", Toast.LENGTH_SHORT).show()
        onDone?.invoke()
        return
    }
    // 判断网络是否可用
    if (!NetWorkUtils.isNetworkAvailable(application)) {
        Toast.makeText(application, "网络好像不可用哦~", Toast.LENGTH_SHORT).show()
        onDone?.invoke()
        return
    }
    // 开始登陆
    val loginParams = object : Params() {
        override fun getLoginType(): YDLoginManager.LoginType {
            return YDLoginManager.LoginType.PHONE
        }

        override fun getUserName(): String {
            return phoneNum
        }

        // In code mode the entered value is sent as the validate code and getPwd keeps the Params
        // default; password mode swaps the two.
        override fun getValidateCode(): String {
            return if (isPasswdLoginType) super.getValidateCode() else verificationCode
        }

        override fun getPwd(): String {
            return if (isPasswdLoginType) verificationCode else super.getPwd()
        }
    }
    YDLoginManager.getInstance(application).login(activity,
        loginParams, object : YDLoginManager.LoginListener<String>() {
            override fun onSuccess(response: String) {
                //设置手机号至有道账号
                try {
                    // When "data" has no "phone" key, the bind update is skipped and login still
                    // counts as successful.
                    val jSONObject = JSONObject(response).optJSONObject("data")
                    if (jSONObject != null && jSONObject.has("phone")) {
                        YDUserManager.getInstance(application)
                            .updateBindInfo(jSONObject.optString("phone"))
                    }
                    val data = jSONObject!!
                    // onSucceed may suspend, so it runs in a new MainScope coroutine. launch does
                    // not wait for it, so onDone on the next line may run before onSucceed
                    // finishes.
                    MainScope().launch {
                        onSucceed?.invoke(data)
                    }
                    onDone?.invoke()
                } catch (e: Exception) {
                    // On a parse failure or a missing "data" object onFailed runs, then onDone.
                    onFailed?.invoke("登录失败请重试")
                    onDone?.invoke()
                }
            }

            override fun onSSOComplete() {
            }

            override fun onError(e: LoginException) {
                // The exception's errorMessage is mapped by prefix through loginErrorMsg before it
                // reaches onFailed.
                onFailed?.invoke(loginErrorMsg(e))
                onDone?.invoke()
            }
        })
}

private fun getVerificationCodeErrorMsg(
    code: Int,
    error: Any?
): String {
    // Maps the SMS-request error code to a message. For example, code 500 falls to the else branch
    // and gives "验证码发送失败，错误码：500".
    return when (code) {
        401 -> {
            "请输入正确的手机号"
        }
        412 -> {
            "验证码发送失败，错误码：$code，" + "验证码失败次数过多，请1小时之后重试~"
        }
        411 -> {
            // A 411 error is expected to carry an SmsUnlockCode; the message then tells the user
            // which unlock code to text to which number. Any other description type falls back to
            // the generic message.
            val errorDescription = error as? SmsUnlockCode
            if (errorDescription != null) {
                "验证码发送失败，错误码：" + code + "，请发送" + errorDescription.getUnlockCode()
                    .toString() + "至" + errorDescription.getNumber()
                    .toString() + "获取验证码"
            } else {
                "验证码发送失败，错误码：$code"
            }
        }
        else -> {
            "验证码发送失败，错误码：$code"
        }
    }
}

//登陆错误信息判定
private fun loginErrorMsg(e: LoginException): String {
    // Matching is by prefix of errorMessage, so a message starting with "413" yields the
    // wrong-code text.
    return when {
        e.errorMessage.startsWith("401") -> {
            "手机号格式错误，请重新尝试~"
        }
        e.errorMessage.startsWith("412") -> {
            "验证码输入次数过多，一小时后再试"
        }
        e.errorMessage.startsWith("413") -> {
            "验证码输入错误"
        }
        else -> {
            // Unrecognised errors are shown to the user exactly as the SDK reported them.
            e.errorMessage
        }
    }
}
