/*
 * Drives the login screen: on start it shows a loading dialog, initialises the phone-login and
 * one-pass SDKs, and asks the one-pass SDK for the device's masked phone number. If the operator
 * is recognised and the number fits the previous login, the view model's isShowOneKeyLoginWindow
 * flag turns on, and an observer swaps the one-key image in for the card. A tap on one-key login
 * runs a chain of callbacks: ticket, URS ticket login, the Youdao account login, the app's own
 * login call, then a user-info refresh before the activity finishes. Every failure step clears the
 * flag, so the regular phone form comes back.
 */
package com.youdao.youdaomath.activity

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.Observable
import androidx.lifecycle.viewModelScope
import com.cmic.sso.sdk.auth.AuthnHelper
import com.netease.loginapi.expose.OnePassLoginTicket
import com.netease.loginapi.expose.vo.LoginOptions
import com.netease.loginapi.expose.vo.URSAccount
import com.netease.urs.android.sfl.OnePassSdk
import com.netease.urs.android.sfl.OnePassSdkConfig
import com.netease.urs.android.sfl.OnePassSdkFactory
import com.netease.urs.android.sfl.SdkHelper
import com.netease.urs.android.sfl.callback.Callback
import com.youdao.YDAccountShareConfig
import com.youdao.keuirepos.util.Logcat
import com.youdao.tools.NetWorkUtils
import com.youdao.ydaccount.internet.LoginException
import com.youdao.ydaccount.login.Params
import com.youdao.ydaccount.login.PhoneLogin
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydaccount.login.YDUserManager
import com.youdao.ydaccount.utils.Toaster
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.app.refreshUserInfo
import com.youdao.youdaomath.common.base.BaseActivity
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.utils.ToastUtil
import com.youdao.youdaomath.databinding.LoginActivityBinding
import com.youdao.youdaomath.repository.main.MainRepository
import com.youdao.youdaomath.repository.userinfo.UserInfoRepository
import com.youdao.youdaomath.ui.dialog.LoadingDialog
import com.youdao.youdaomath.viewmodel.LoginViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LoginActivity : BaseActivity<LoginViewModel, LoginActivityBinding>() {
    private var loadingDialog: LoadingDialog? = null
    /**
     * Assigned in initOnePass, which initView calls, so getOnePassTicket can only use it after
     * initView has run.
     */
    lateinit var onePassSdk: OnePassSdk
    /**
     * Masked-number check in doOnePass runs only for values of 11 or more characters; an empty
     * default skips it.
     */
    var lastPhone: String = ""
    override fun layoutId(): Int {
        return R.layout.activity_login
    }

    override fun initData() {


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uploadMapLog("page_enter", "", hashMapOf(
                "page_enter" to "登录页"
        ))
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.activity = this
        mBinding.vm = mViewModel
        mBinding.lifecycleOwner = this
        mBinding.tvContract.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvOneKeyAccept.movementMethod = LinkMovementMethod.getInstance()
        // Starts in the phone form; only changeToPasswdLogin sets it to true.
        mViewModel.isPasswdLoginType = false
        setupClick()
        setupPhoneNumFilter()
        initOnePass()
    }

    private fun setupClick() {
        // Returning true consumes the long press only in debug builds; otherwise false leaves the
        // event unconsumed.
        mBinding.btnBack.setOnLongClickListener {
            if (Constss.isDebug) {
                changeToPasswdLogin(); true
            } else false
        }
    }

    private fun initOnePass() {
        // Every exit of doOnePass's callbacks dismisses this dialog, including the isFinishing and
        // mismatch returns.
        onShowLoadingDialog()
        mViewModel.isShowOneKeyLoginWindow.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                Log.d("fb", "onPropertyChanged: ${mViewModel.isShowOneKeyLoginWindow.get()}")
                // Both views are driven from the same flag, so exactly one of the one-key image
                // and the card is visible at a time.
                mBinding.ivOneKeyLogin.visibility = if (mViewModel.isShowOneKeyLoginWindow.get()) View.VISIBLE else View.GONE
                mBinding.ivCard.visibility = if (mViewModel.isShowOneKeyLoginWindow.get()) View.GONE else View.VISIBLE
                if (mViewModel.isShowOneKeyLoginWindow.get()) {
                    // Runs on every notification while the flag is true, and notifyChange forces
                    // notifications, so repeated notifications log this event again.
                    uploadMapLog("page_enter", "一键登录页")
                }
            }
        })
        Log.d("fb", "initPhoneLoginURS: ")
        // PhoneLogin must be initialised here because its current config supplies the open id
        // during one-key login.
        PhoneLogin.initPhoneLoginURS(Constss.application)
        Log.d("fb", "init: ")
        val config = OnePassSdkConfig("YOUR_ONE_PASS_APP_ID")

        // The factory must be initialised before getInstance on the next line returns the SDK used
        // by every later call.
        OnePassSdkFactory.init(YDAccountShareConfig.getInstance().ursProduct, config)
        onePassSdk = OnePassSdkFactory.getInstance()
        Log.d("fb", "onePassSdk: ")


        doOnePass()
    }

    private fun doOnePass() {
        Log.d("fb", "tryGetPhoneNumber: ")
        onePassSdk.tryGetPhoneNumber(object : Callback<String> {
            override fun onSuccess(ret: String) {

                // The dialog is dismissed before this early return, as it comes before every
                // dismiss call below.
                if (isFinishing) { onDismissLoadingDialog(); return }
                // 本机号码（中间四位打码）与上次登录的号码不一致时，不展示一键登录
                if (lastPhone.isNotEmpty() && lastPhone.length >= 11) {
                    val head = lastPhone.substring(0, 3)
                    // For lastPhone "12345678901", head is "123" and foot is "8901", giving
                    // "123****8901", which must equal the SDK's masked number.
                    val foot = lastPhone.substring(7, lastPhone.length)
                    if (!TextUtils.equals("$head****$foot", ret)) {
                        onDismissLoadingDialog();return
                    }
                }
                // The operator type comes from the "operatortype" key; optString falls back to
                // null, which matches no constant and so keeps the one-key window hidden.
                val networkType = AuthnHelper.getInstance(this@LoginActivity).getNetworkType(this@LoginActivity)
                val simType = networkType.optString("operatortype", null);
                mViewModel.onePassSimType = simType;
                // The sim type is stored on the view model before the contract text is read from
                // it.
                mBinding.tvOneKeyAccept.text = mViewModel.getOneKeyContract()
                val clog = HashMap<String, String>()
                if (OPERATOR_TYPE_CT == simType) {
                    clog["type"] = "ctcc"
                } else if (OPERATOR_TYPE_CM == simType) {
                    clog["type"] = "cmcc"
                } else if (OPERATOR_TYPE_CU == simType) {
                    clog["type"] = "cucc"
                } else {
                    clog["type"] = "undefine"
                }
                clog["succ"] = "true"
                Log.d("fb", "isShowOneKeyLoginWindow: $ret")
                // The flag is true only for the three operator constants; any other value, null
                // included, leaves the regular login shown.
                mViewModel.isShowOneKeyLoginWindow.set(OPERATOR_TYPE_CM == simType || OPERATOR_TYPE_CU == simType || OPERATOR_TYPE_CT == simType)
                // ObservableBoolean.set notifies only when the value changes, so notifyChange
                // forces the observer to run even when it doesn't.
                mViewModel.isShowOneKeyLoginWindow.notifyChange()
                // Holds the masked number for the one-key view.
                mViewModel.onKeyLoginPhoneNum.set(ret)
                mViewModel.onKeyLoginPhoneNum.notifyChange()
                onDismissLoadingDialog()
            }

            override fun onError(code: Int, msg: String) {
                // A failed number lookup hides the one-key window, and the phone form stays as the
                // only way in.
                if (isFinishing) { onDismissLoadingDialog(); return }
                mViewModel.isShowOneKeyLoginWindow.set(false)
                mViewModel.isShowOneKeyLoginWindow.notifyChange()
                // Here the operator comes from SdkHelper rather than AuthnHelper.
                val operatorType = SdkHelper.getOperatorType(this@LoginActivity)
                val clog = HashMap<String, String>()
                if (operatorType == SdkHelper.OperatorType.CT) {
                    clog["type"] = "ctcc"
                } else if (operatorType == SdkHelper.OperatorType.CM) {
                    clog["type"] = "cmcc"
                } else if (operatorType == SdkHelper.OperatorType.CU) {
                    clog["type"] = "cucc"
                } else {
                    clog["type"] = "undefine"
                }
                clog["succ"] = "false"
                Logcat.d(this.toString(), "get phone number failed: $msg")
                onDismissLoadingDialog()
            }
        })
        Log.d("fb", "tryGetPhoneNumber:end ")
    }

    private var doingLogin: Boolean = false
    /**
     * Guards against a second tap starting another ticket request while one is running.
     */
    fun getDoingLogin(): Boolean = doingLogin
    fun setDoingLogin(status: Boolean) {
        doingLogin = status
    }

    fun getOnePassTicket() {
        uploadMapLog("click", "", hashMapOf(
                "click_location" to "一键登录"
        ))
        // One-key login won't start until the one-pass contract box is ticked.
        if (!mViewModel.isOnPassContractChecked.get()) {
            Toast.makeText(application, "请阅读并同意协议", Toast.LENGTH_SHORT).show();return
        }
        if (NetWorkUtils.isNetworkAvailable(this)) {
            if (getDoingLogin()) return
            setDoingLogin(true)
            onePassSdk.getOnePassLoginTicket(object : Callback<OnePassLoginTicket?> {

                override fun onSuccess(ret: OnePassLoginTicket?) {
                    if (ret != null) {
                        val options = LoginOptions();
                        options.accuntType = LoginOptions.AccountType.MOBILE;
                        // Exchanges the one-pass ticket for a URS account, logging in as a mobile
                        // account type.
                        onePassSdk.doTicketLogin(ret.ticket, options,
                                object : Callback<URSAccount> {
                                    override fun onError(code: Int, msg: String?) {
                                        // Each callback bails out once the activity is finishing,
                                        // so no UI is touched after close.
                                        if (isFinishing) return
                                        mViewModel.isShowOneKeyLoginWindow.set(false)
                                        mViewModel.isShowOneKeyLoginWindow.notifyChange()
                                        ToastUtil.showToast("登录失败，请使用账号登录")
                                    }

                                    override fun onSuccess(account: URSAccount?) {

                                        if (account != null) {
                                            // Passes the URS token into the Youdao account login
                                            // as a PHONE login, with the open id from PhoneLogin's
                                            // config.
                                            YDLoginManager.getInstance(this@LoginActivity).login(this@LoginActivity, object : Params() {
                                                override fun getLoginType(): YDLoginManager.LoginType = YDLoginManager.LoginType.PHONE
                                                override fun getAccessToken(): String = account.token
                                                override fun getOpenId(): String = PhoneLogin.getCurrentConfig().id
                                            }, object : YDLoginManager.LoginListener<String>() {

                                                override fun onSSOComplete() {
                                                }

                                                override fun onError(e: LoginException) {
                                                    if (isFinishing) return
                                                    mViewModel.isShowOneKeyLoginWindow.set(false)
                                                    mViewModel.isShowOneKeyLoginWindow.notifyChange()
                                                    ToastUtil.showToast(e.message)
                                                }

                                                override fun onSuccess(response: String) {
                                                    // A response that isn't JSON throws here; a missing
                                                    // "data" object or "phone" key just skips the
                                                    // bind-info update.
                                                    val data = JSONObject(response).optJSONObject("data")
                                                    if (data != null && data.has("phone")) {
                                                        YDUserManager.getInstance(application)
                                                                .updateBindInfo(data.optString("phone"))
                                                    }
                                                    mViewModel.viewModelScope.launch(Dispatchers.IO) {
                                                        // Bridges the app's login call into a Boolean: true
                                                        // only if msg equals "success", and false on any
                                                        // exception.
                                                        val loginResult = suspendCoroutine<Boolean> { continuation ->
                                                            mViewModel.viewModelScope.launch(Dispatchers.IO) {
                                                                try {
                                                                    continuation.resume(MainRepository.login().msg == "success")
                                                                } catch (e: Exception) {
                                                                    continuation.resume(false)
                                                                }
                                                            }
                                                        }
                                                        // On failure it shows a toast on the main thread,
                                                        // falls back to the phone form and stops before
                                                        // fetching the user.
                                                        if (!loginResult) {
                                                            withContext(Dispatchers.Main) {
                                                                ToastUtil.showToast("登录失败，请重试")
                                                                // The toast is shown even when the activity is
                                                                // finishing; only the flag update is skipped.
                                                                if (isFinishing) return@withContext
                                                                mViewModel.isShowOneKeyLoginWindow.set(false)
                                                                mViewModel.isShowOneKeyLoginWindow.notifyChange()
                                                            }
                                                            return@launch
                                                        }

                                                        // The user is fetched only after the app login
                                                        // succeeds, then it refreshes user info and closes
                                                        // the screen.
                                                        val serverUser = mViewModel.resultOf { UserInfoRepository.getUser() }
                                                        refreshUserInfo(serverUser)
                                                        finish()
                                                    }
                                                }
                                            })
                                        }
                                    }

                                })
                    }
                    // Runs as soon as the ticket callback returns, including when the ticket is
                    // null, in which case nothing else happens.
                    setDoingLogin(false)
                }

                override fun onError(code: Int, msg: String?) {
                    if (isFinishing) return
                    Toaster.showMsg(this@LoginActivity, "登录失败，请重试，错误码：$code")
                    mViewModel.isShowOneKeyLoginWindow.set(false)
                    mViewModel.isShowOneKeyLoginWindow.notifyChange()
                    // Clearing the flag on a ticket error lets the user tap again.
                    setDoingLogin(false)
                }

            })
        } else {
            // Without a network it shows a message and falls back to the phone form; doingLogin is
            // never set on this path.
            if (isFinishing) return
            Toaster.showMsg(this, "网络不可用，请检查网络设置")
            mViewModel.isShowOneKeyLoginWindow.set(false)
            mViewModel.isShowOneKeyLoginWindow.notifyChange()
        }
    }

    //切换到其他手机号码登录
    fun changeToNormalLogin() {
        if (isFinishing) return
        uploadMapLog("click", "", hashMapOf(
                "click_location" to "其他手机号码登录"
        ))
        // Hides the one-key window so the phone-number form is used instead.
        mViewModel.isShowOneKeyLoginWindow.set(false)
        mViewModel.isShowOneKeyLoginWindow.notifyChange()
    }

    override fun onShowLoadingDialog() {
        super.onShowLoadingDialog()
        // Each call builds a new dialog and overwrites the field, so dismissal only reaches the
        // most recent one.
        loadingDialog = LoadingDialog(this, false)
        loadingDialog!!.show()
    }

    override fun onDismissLoadingDialog() {
        super.onDismissLoadingDialog()
        // The null check covers a dismiss that arrives before any dialog was shown.
        if (loadingDialog != null) loadingDialog!!.dismiss()
    }

    private fun changeToPasswdLogin() {
        mBinding.tvVerificationCode.visibility = View.GONE
        // An empty array removes any filters on this field so password entry isn't limited by
        // them.
        mBinding.tvPhoneCode.filters = arrayOf()
        mBinding.tvPhoneCode.inputType = 129
        mBinding.tvPhoneCode.hint = "输入密码"

        // Marks the view model as being in password mode once the code field has been turned into
        // a password field.
        mViewModel.isPasswdLoginType = true

    }

    private fun setupPhoneNumFilter(): EditText {
        val tvPhoneNum = mBinding.tvPhoneNum
        // Rejects the whole insertion if any inserted char isn't a digit, so pasting "12a4" adds
        // nothing; returning null accepts the input as typed.
        val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                if (!Character.isDigit(source[i])) {
                    return@InputFilter ""
                }
            }
            null
        }
        // The digit filter runs first, then LengthFilter caps the field at 11 characters.
        tvPhoneNum.filters = arrayOf(inputFilter, InputFilter.LengthFilter(11))
        return tvPhoneNum
    }

    override fun isActivityDarkMode(): Boolean = false

    override fun statusBarColorId(): Int = 0

    /**
     * Compared with the "operatortype" string read from AuthnHelper in doOnePass.
     */
    companion object{
        const val OPERATOR_TYPE_CM = "1"
        const val OPERATOR_TYPE_CU = "2"
        const val OPERATOR_TYPE_CT = "3"
    }
}
