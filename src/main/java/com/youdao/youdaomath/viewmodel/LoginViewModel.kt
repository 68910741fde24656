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
import androidx.lifecycle.viewModelScope
import com.youdao.youdaomath.activity.LoginActivity
import com.youdao.youdaomath.application.MathApplication
import com.youdao.youdaomath.common.app.refreshUserInfo
import com.youdao.youdaomath.common.base.BaseViewModel
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.manager.IntentManager
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.repository.main.MainRepository
import com.youdao.youdaomath.repository.userinfo.UserInfoRepository
import com.youdao.youdaomath.utils.loginByVerificationCode
import com.youdao.youdaomath.utils.requestVerificationCode
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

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
        viewModelScope.launch(Dispatchers.IO) {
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

    override fun onCleared() {
        // Saved into the companion so the next LoginViewModel resumes the countdown. A null button
        // stores 0, which makes init start from the default button.
        pendingVerificationTargetMillis = verificationButton.get()?.targetMillis ?: 0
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
    }
}
