package com.youdao.youdaomath.viewmodel

import android.app.Application
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.netease.loginapi.URSdk
import com.netease.loginapi.expose.URSAPI
import com.netease.loginapi.expose.URSAPICallback
import com.netease.loginapi.expose.vo.SmsUnlockCode
import com.youdao.note.login.BindResultListener
import com.youdao.note.login.LoginResultListener
import com.youdao.note.login.LoginSdk
import com.youdao.note.login.data.LoginError
import com.youdao.note.login.data.LoginResult
import com.youdao.youdaomath.activity.LoginActivity
import com.youdao.youdaomath.application.MathApplication
import com.youdao.youdaomath.common.app.refreshUserInfo
import com.youdao.youdaomath.common.base.BaseViewModel
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.manager.IntentManager
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.datamodel.UserInfoJsonDataModel
import com.youdao.youdaomath.livedata.CellPhoneLoginInfo
import com.youdao.youdaomath.livedata.UserInfo
import com.youdao.youdaomath.livedata.UserResult
import com.youdao.youdaomath.manager.AppRecordManager
import com.youdao.youdaomath.network.NetWorkHelper
import com.youdao.youdaomath.network.UserService
import com.youdao.youdaomath.repository.main.MainRepository
import com.youdao.youdaomath.repository.userinfo.UserInfoRepository
import com.youdao.youdaomath.utils.JNIUtils
import com.youdao.youdaomath.utils.SpUserInfoUtils
import com.youdao.youdaomath.utils.loginByVerificationCode
import com.youdao.youdaomath.utils.requestVerificationCode
import com.youdao.youdaomath.view.login.LoginFromUserInfo
import com.youdao.youdaomath.wxapi.WXApiManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginViewModel() :
    BaseViewModel(MathApplication.instance as Application) {
    val isContractChecked = ObservableBoolean(false)
    val isOnPassContractChecked = ObservableBoolean(false)
    val isShowOneKeyLoginWindow = ObservableBoolean(false)
    val verificationButton: ObservableField<VerificationButton>
    val phoneNum: ObservableField<String>
    val verificationCode: ObservableField<String>
    var onePassSimType: String? = null
    var isPasswdLoginType = false
    val onKeyLoginPhoneNum: ObservableField<String>
    private var verificationJob: Job? = null
    var loginContinuation: Continuation<Boolean>? = null
    fun getContract()  =  SpannableString("我已阅读隐私协议，服务条款、儿童隐私政策").apply {
        val globalConfig = Constss.globalConfig
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                IntentManager.startWebViewActivity(getViewModelApplication(),
                    globalConfig?.privacy, "隐私协议", false)
                widget.invalidate()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#999999")
                ds.bgColor = Color.TRANSPARENT
                ds.isUnderlineText = false
            }
        }, 4, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                IntentManager.startWebViewActivity(getViewModelApplication(),
                    globalConfig?.service, "服务条款", false)
                widget.invalidate()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#999999")
                ds.bgColor = Color.TRANSPARENT
                ds.isUnderlineText = false
            }
        }, 9, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                IntentManager.startWebViewActivity(getViewModelApplication(),
                    globalConfig?.teenager, "儿童隐私政策", false)
                widget.invalidate()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#999999")
                ds.bgColor = Color.TRANSPARENT
                ds.isUnderlineText = false
            }
        }, 14, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    }

    /**
     * Starts with the same 20-character prefix as getContract, so the first three spans reuse its
     * offsets. "2" and "3" select another operator name and link; anything else, null included,
     * falls back to the last branch.
     */
    fun getOneKeyContract()  =  SpannableString(
        "我已阅读隐私协议，服务条款、儿童隐私政策、${
            when (onePassSimType) {
                "2" -> "中国联通认证服务协议"
                "3" -> "天翼账号服务协议"
                else -> "中国移动认证服务条款"
            }
        }").apply {
        val globalConfig = Constss.globalConfig
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                IntentManager.startWebViewActivity(getViewModelApplication(),
                    globalConfig?.privacy, "隐私协议", false)
                widget.invalidate()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#999999")
                ds.bgColor = Color.TRANSPARENT
                ds.isUnderlineText = false
            }
        }, 4, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                IntentManager.startWebViewActivity(getViewModelApplication(),
                    globalConfig?.service, "服务条款", false)
                widget.invalidate()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#999999")
                ds.bgColor = Color.TRANSPARENT
                ds.isUnderlineText = false
            }
        }, 9, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                IntentManager.startWebViewActivity(getViewModelApplication(),
                    globalConfig?.teenager, "儿童隐私政策", false)
                widget.invalidate()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#999999")
                ds.bgColor = Color.TRANSPARENT
                ds.isUnderlineText = false
            }
        }, 14, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                IntentManager.startWebViewActivity(getViewModelApplication(),
                    when (onePassSimType) {
                        "2" -> "https://ms.zzx9.cn/html/oauth/protocol2.html"
                        "3" -> "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl="
                        else -> "https://wap.cmpassport.com/resources/html/contract.html"
                    },
                    "",
                    false
                )
                widget.invalidate()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#999999")
                ds.bgColor = Color.TRANSPARENT
                ds.isUnderlineText = false
            }
        }, 21,
        21 + if (onePassSimType == "3") 8 else 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    }

    private fun getCurrent() = System.currentTimeMillis()
    fun clear() {
        phoneNum.set("")
        verificationCode.set("")
    }

    fun getVerificationCode(activity: LoginActivity) {
        // Ignores taps while the previous request job is still active. The job is cleared when the
        // dismiss callback runs.
        if (verificationJob?.isActive == true) return
        verificationJob = requestVerificationCode(
            activity,
            { countDown() },
            {
                defUI.dismissDialog.call()
                verificationJob = null
            },
            {
                Toast.makeText(getViewModelApplication(), it, Toast.LENGTH_SHORT).show()
            })
    }

    private fun countDown(from: ObservableField<VerificationButton>? = null) {
        val verificationButton = from ?: verificationButton
        // Only a new request sets a target 60 000 ms from now. A countdown restored through from
        // keeps its saved target.
        if (from == null) {
            verificationButton.set(verificationButton.get()?.copy(getCurrent() + 1000 * 60))
        }
        viewModelScope.launch(Dispatchers.Main) {
            // Long division truncates toward zero, so countDownMillis from -999 to 999 all give 0.
            // The loop stops only once it reaches -1000 or lower, and a null button counts as 0.
            while ((verificationButton.get()?.countDownMillis ?: 0L) / 1000 >= 0) {
                // A fresh copy each second is what makes ObservableField notify, since set ignores
                // the same reference.
                verificationButton.set(verificationButton.get()?.copy())
                delay(1000)
            }
        }

    }

    fun login(activity: LoginActivity) {
        uploadMapLog("click", "", hashMapOf("click_location" to "登录"))
        // The click is logged before this check, so refused attempts are logged too.
        if (!isContractChecked.get()) {
            Toast.makeText(getViewModelApplication(), "请阅读并同意协议", Toast.LENGTH_SHORT).show()
            return
        }
        loginByVerificationCode(getViewModelApplication(),
            activity,
            {
                defUI.dismissDialog.call()
            },
            {
                Toast.makeText(getViewModelApplication(), it, Toast.LENGTH_SHORT).show()
            }, {
                // The continuation is also kept in loginContinuation. The IO job resumes it once:
                // true only when msg is exactly "success", false on any exception.
                val isLogin = suspendCoroutine<Boolean> {
                    loginContinuation = it
                    viewModelScope.launch(Dispatchers.IO) {
                        try {
                            val loginInfo = MainRepository.login()
                            it.resume(loginInfo.msg == "success")
                        } catch (e: Exception) {
                            it.resume(false)
                        }

                    }
                }
                if (!isLogin) Toast.makeText(activity, "登录失败，请重试", Toast.LENGTH_SHORT).show()
                else {
                    // The user is refreshed and the screen closed only after a successful login.
                    val user = resultOf { UserInfoRepository.getUser() }
                    refreshUserInfo(user)
                    activity.finish()
                }
            })

    }

    /**
     * The older version's login dialogs (view/LoginDialogFragment and those in view/login) get this
     * view model through ViewModelProviders.of(fragment), whose factory builds an AndroidViewModel
     * with its Application.
     */
    constructor(application: Application) : this()

    // ---- The older version's login dialogs: WeChat, NetEase e-mail and phone number (URS SMS
    // code), through the old login SDK (com.youdao.note.login) and the old backend's user API ----

    private var wxLoginUserInfo: MutableLiveData<UserInfo>? = null
    private var netEaseEmailLoginUserInfo: MutableLiveData<UserResult>? = null
    private var phoneNumberLoginUserInfo: MutableLiveData<UserResult>? = null
    private var cellPhoneLoginInfo: MutableLiveData<CellPhoneLoginInfo>? = null

    /**
     * LoginSdk hands every result to all its registered listeners. This view model registers one
     * of each kind on first use (removed in onCleared) and passes a result on to the one login or
     * bind it has started, if any.
     */
    private var pendingLogin: LoginResultListener? = null
    private var pendingBind: MutableLiveData<Boolean>? = null
    private var isLoginSdkListenerRegistered = false
    private val loginSdkListener = object : LoginResultListener {
        override fun onSucceed(result: LoginResult) {
            pendingLogin?.also { pendingLogin = null }?.onSucceed(result)
        }

        override fun onFailed(error: LoginError) {
            pendingLogin?.also { pendingLogin = null }?.onFailed(error)
        }
    }
    private val bindResultListener = BindResultListener { succeed ->
        pendingBind?.also { pendingBind = null }?.postValue(succeed)
    }

    private fun registerLoginSdkListeners() {
        if (!isLoginSdkListenerRegistered) {
            isLoginSdkListenerRegistered = true
            LoginSdk.getInstance().registerListener(loginSdkListener)
                .registerBindListener(bindResultListener)
        }
    }

    /** Waits for the LoginSdk result of the login about to be started. */
    private fun awaitLoginSdk(onLogin: (LoginResult) -> Unit, onError: (LoginError) -> Unit) {
        registerLoginSdkListeners()
        pendingLogin = object : LoginResultListener {
            override fun onSucceed(result: LoginResult) = onLogin(result)
            override fun onFailed(error: LoginError) = onError(error)
        }
    }

    /** Stores the login the way NetWorkHelper.clearLoginInfo clears it, and starts the use timer. */
    private fun saveLoginInfo(result: LoginResult) {
        SpUserInfoUtils.setUserIsLogin(true)
        SpUserInfoUtils.setUserId(result.userId)
        SpUserInfoUtils.setUserName(result.userName)
        SpUserInfoUtils.setCookie(result.cookies?.let { HashSet(it.asList()) })
        AppRecordManager.recordEnterApp()
    }

    /**
     * The old backend's user of uid (UserService, with the stored login cookies); null when the
     * request fails or the answer has no user.
     */
    private fun loadUserInfo(uid: String?, onUserInfo: (UserInfo?) -> Unit) {
        NetWorkHelper.getInstance().cookieRetrofit.create(UserService::class.java)
            .getUserInfo("get", uid, NetWorkHelper.KEY_FROM)
            .enqueue(object : Callback<UserInfoJsonDataModel> {
                override fun onResponse(call: Call<UserInfoJsonDataModel>,
                                        response: Response<UserInfoJsonDataModel>) {
                    onUserInfo(if (response.isSuccessful) response.body()?.user else null)
                }

                override fun onFailure(call: Call<UserInfoJsonDataModel>, t: Throwable) {
                    onUserInfo(null)
                }
            })
    }

    /** Logs in with the result and gets its user; without a user the login is cleared again. */
    private fun loginAndLoadUserInfo(result: LoginResult, onUserInfo: (UserInfo?) -> Unit) {
        saveLoginInfo(result)
        loadUserInfo(result.userId) { userInfo ->
            if (userInfo == null) NetWorkHelper.getInstance().clearLoginInfo()
            onUserInfo(userInfo)
        }
    }

    /** The URS SDK set-up that MyApplication created; it keeps the token of the last SMS login. */
    private fun ursConfig() = URSdk.getConfig(JNIUtils.getURSdkProductFromJNI())

    /**
     * WeChat login (LoginSdk SSO, login mode 5): the user, or null when it failed. The result goes
     * to the LiveData that getWXLoginUserInfo returns after this call.
     */
    fun loginWithWX(activity: FragmentActivity) {
        val result = MutableLiveData<UserInfo>().also { wxLoginUserInfo = it }
        awaitLoginSdk({ loginResult ->
            loginAndLoadUserInfo(loginResult) { result.postValue(it) }
        }, { result.postValue(null) })
        LoginSdk.getInstance()
            .register(WX_LOGIN_MODE, WXApiManager.WXEntry.APP_ID, WXApiManager.WXEntry.APP_SECRET)
            .ssoLogin(activity, WX_LOGIN_MODE)
    }

    fun getWXLoginUserInfo(): MutableLiveData<UserInfo> =
        wxLoginUserInfo ?: MutableLiveData<UserInfo>().also { wxLoginUserInfo = it }

    /**
     * NetEase e-mail login; verifyCode is the captcha, null on the first try. A failure gives a
     * UserResult without user whose error code is the LoginError's (4, 5, 6: a captcha is needed).
     */
    fun loginWithNetEaseEmail(email: String, password: String, verifyCode: String?) {
        val result = getNetEaseEmailLoginUserInfo()
        awaitLoginSdk({ loginResult ->
            loginAndLoadUserInfo(loginResult) { result.postValue(UserResult().apply { userInfo = it }) }
        }, { error -> result.postValue(UserResult().apply { errorCode = error.code }) })
        LoginSdk.getInstance().login(email, password, verifyCode)
    }

    fun getNetEaseEmailLoginUserInfo(): MutableLiveData<UserResult> =
        netEaseEmailLoginUserInfo ?: MutableLiveData<UserResult>().also { netEaseEmailLoginUserInfo = it }

    /**
     * Has the URS SDK send an SMS code. Success gives error code 1; 411 (daily limit reached) comes
     * with the text to send and the number to send it to. The result goes to the LiveData that
     * getCellPhoneLoginInfo returns after this call.
     */
    fun sendVerifyWithPhoneNumber(phoneNumber: String) {
        val result = MutableLiveData<CellPhoneLoginInfo>().also { cellPhoneLoginInfo = it }
        URSdk.customize(object : URSAPICallback {
            override fun onSuccess(api: URSAPI?, response: Any?, tag: Any?) {
                result.postValue(CellPhoneLoginInfo().apply { errorCode = SEND_VERIFY_SUCCEED })
            }

            override fun onError(api: URSAPI?, errorType: Int, code: Int, message: String?,
                                 errorDescription: Any?, tag: Any?) {
                result.postValue(CellPhoneLoginInfo().apply {
                    errorCode = code
                    (errorDescription as? SmsUnlockCode)?.let {
                        sendCode = it.unlockCode
                        sendNumber = it.number
                    }
                })
            }
        }).build().aquireSmsCode(phoneNumber, null)
    }

    fun getCellPhoneLoginInfo(): MutableLiveData<CellPhoneLoginInfo> =
        cellPhoneLoginInfo ?: MutableLiveData<CellPhoneLoginInfo>().also { cellPhoneLoginInfo = it }

    /**
     * Checks the SMS code with the URS SDK and logs in to the account server with its token
     * (LoginSdk.loginWithCellPhone); the token is kept in LoginFromUserInfo for getIsBindSuccess.
     * Coming from "phone_login" this is the user's login; from the other screens (WeChat or e-mail
     * login, account page) the user is already logged in and binds this phone, so the login is
     * not stored and the user given is the phone's account (boundDirectly, userType, cellphoneId).
     * A failure gives a UserResult without user: the URS error code (413 wrong code, ...) or the
     * LoginError's.
     */
    fun loginWithPhoneNumber(phoneNumber: String, verifyCode: String) {
        val result = getPhoneNumberLoginUserInfo()
        URSdk.customize(object : URSAPICallback {
            override fun onSuccess(api: URSAPI?, response: Any?, tag: Any?) {
                val config = ursConfig()
                LoginFromUserInfo.setToken(config.token)
                val isPhoneLogin = LoginFromUserInfo.PHONE_LOGIN == LoginFromUserInfo.getLoginFromTag()
                awaitLoginSdk({ loginResult ->
                    val onUserInfo = { userInfo: UserInfo? ->
                        result.postValue(UserResult().apply { this.userInfo = userInfo })
                    }
                    if (isPhoneLogin) loginAndLoadUserInfo(loginResult, onUserInfo)
                    else loadUserInfo(loginResult.userId, onUserInfo)
                }, { error -> result.postValue(UserResult().apply { errorCode = error.code }) })
                LoginSdk.getInstance().loginWithCellPhone(config.token, config.id)
            }

            override fun onError(api: URSAPI?, errorType: Int, code: Int, message: String?,
                                 errorDescription: Any?, tag: Any?) {
                result.postValue(UserResult().apply { errorCode = code })
            }
        }).build().vertifySmsCode(phoneNumber, verifyCode, null)
    }

    /**
     * Ends the phone dialog without a login: errorCode goes to it as a failed phone login's, 33
     * back to the choice of login, 11 gives up binding (logged out).
     */
    fun loginWithPhoneNumber(errorCode: Int) {
        getPhoneNumberLoginUserInfo().postValue(UserResult().apply { this.errorCode = errorCode })
    }

    fun getPhoneNumberLoginUserInfo(): MutableLiveData<UserResult> =
        phoneNumberLoginUserInfo ?: MutableLiveData<UserResult>().also { phoneNumberLoginUserInfo = it }

    /**
     * Binds the phone of the last SMS login (its URS token) to the logged-in account
     * (LoginSdk.bindWithCellPhone with the stored cookies). Each call binds once and gives a new
     * LiveData with the outcome.
     */
    fun getIsBindSuccess(): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        registerLoginSdkListeners()
        pendingBind = result
        LoginSdk.getInstance().bindWithCellPhone(LoginFromUserInfo.getToken(), ursConfig().id,
            SpUserInfoUtils.getCookies())
        return result
    }

    override fun onCleared() {
        // Saved into the companion so the next LoginViewModel resumes the countdown. A null button
        // stores 0, which makes init start from the default button.
        pendingVerificationTargetMillis = verificationButton.get()?.targetMillis ?: 0
        if (isLoginSdkListenerRegistered) {
            LoginSdk.getInstance().removeListener(loginSdkListener)
                .removeBindListener(bindResultListener)
        }
    }

    init {
        val targetMillis = pendingVerificationTargetMillis
        // A saved target already in the past, or 0, gives the default button. Otherwise the
        // countdown restarts toward the same target without resetting it.
        verificationButton = if (targetMillis - getCurrent() <= 0) {
            ObservableField(VerificationButton.default)
        } else {
            ObservableField<VerificationButton>(VerificationButton(targetMillis, "")).also {
                countDown(it)
            }
        }
        phoneNum = ObservableField<String>("").also {
            it.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if ((sender is ObservableField<*>)) {
                        val phoneNum = sender.get() as? String ?: return
                        // Mirrors the typed number into the button state and keeps its target.
                        // Nothing happens while either value is null.
                        val verificationButton = verificationButton.get() ?: return
                        this@LoginViewModel.verificationButton.set(
                            verificationButton.copy(targetMillis = verificationButton.targetMillis,
                                phoneNumber = phoneNum
                            )
                        )
                    }
                }
            })
        }
        verificationCode = ObservableField("");onKeyLoginPhoneNum = ObservableField("")

    }

    companion object {
        // Kept across instances so a running countdown resumes when the screen is reopened
        private var pendingVerificationTargetMillis: Long = 0

        /** LoginSdk's login mode of WeChat (LoginLogicFactory). */
        private const val WX_LOGIN_MODE = 5

        /** The error code the old phone dialog takes as "SMS code sent". */
        private const val SEND_VERIFY_SUCCEED = 1
    }
}
