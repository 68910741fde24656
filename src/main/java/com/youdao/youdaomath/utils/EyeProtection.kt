/*
 * Shows an eye-protection reminder screen after a stored number of minutes, then closes that
 * screen after a second stored interval. Both countdowns check the clock once per second inside a
 * coroutine from startCoroutine. startCoroutine cancels any active earlier job and waits for it
 * before launching the new one on the IO dispatcher, so only one countdown of either kind runs at
 * a time. A reminder that comes due over a listed or blocking activity waits for
 * ActivityLifecycleTrace to report an allowed one.
 */
package com.youdao.youdaomath.utils

import com.youdao.tools.PreferenceUtil
import com.youdao.youdaomath.activity.EyeProtectionActivity
import com.youdao.youdaomath.common.manager.IntentManager
import com.youdao.youdaomath.common.utils.IEyeProtector
import com.youdao.youdaomath.course.activity.AiClassActivity
import com.youdao.youdaomath.course.activity.ExerciseActivity
import com.youdao.youdaomath.repository.userinfo.UserInfoRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object EyeProtection {

    private val current: Long
        get() = System.currentTimeMillis()

    private val blackList = listOf(ExerciseActivity::class.java, AiClassActivity::class.java)

    var interval: Long  // 分钟
        get() = PreferenceUtil.getLong("eye_protection_interval", 10)
        set(value) {
            PreferenceUtil.putLong("eye_protection_interval", value)
            // The value is stored first, then read back through the getter and sent to the user
            // repository in its own coroutine.
            MainScope().launch(Dispatchers.IO) {
                val map = hashMapOf("protectEyeTime" to interval.toString())
                UserInfoRepository.updateUser(map)
            }
        }

    private val nextTargetTime: Long
        get() {
            // Long.MAX_VALUE is passed through unchanged, so the countdown loop never ends and no
            // reminder appears.
            if (interval == Long.MAX_VALUE) {
                return interval
            }

            val temp = interval * 60 * 1000 + current
            // A result that wraps to a negative number is treated as no reminder. For example, an
            // interval near Long.MAX_VALUE minutes overflows when multiplied.
            if (temp < 0) {
                return Long.MAX_VALUE
            }

            return minOf(temp, Long.MAX_VALUE)
        }

    // 配置以分钟存储，这里换算为毫秒
    private val autoCloseInterval: Long
        get() = PreferenceUtil.getLong("eye_protection_auto_close_interval", 180) * 60 * 1000

    private val autoDismissTime: Long
        get() = autoCloseInterval + current

    private var job: Job? = null

    fun startCountdown(): Job = startCoroutine {
        // 等待直到达到护眼提醒时间
        val targetTime = nextTargetTime
        // The target is read once, so a later change to interval does not move this countdown.
        while (current < targetTime) {
            delay(1000)
        }
        val inBlackList = blackList.any {
            ActivityLifecycleTrace.value.current?.get()?.javaClass == it
        }

        val isBlock = (ActivityLifecycleTrace.value.current?.get() as? IEyeProtector)?.getIsBlock() == true
        if (!inBlackList && !isBlock) {
            showEyeProtection()
        } else {
            // 等到页面切换到可以提醒的页面再显示
            ActivityLifecycleTrace.collect { (reference) ->
                val isBlock1 = (reference?.get() as? IEyeProtector)?.getIsBlock() == true
                val inBlackList1 = blackList.any {
                    reference?.get()?.javaClass == it
                }

                if (!inBlackList1 && !isBlock1) {
                    showEyeProtection()
                    // This ends the collect after the first display, so the reminder does not
                    // reopen on every later activity change.
                    throw CancellationException()
                }
            }
        }
    }

    /**
     * 自动关闭启动
     */
    fun autoDismiss(): Job = startCoroutine {
        // 等待直到达到自动关闭时间
        val dismissTime = autoDismissTime
        while (current < dismissTime) {
            delay(1000)
        }
        // The top activity is finished only when the reminder screen is current, so no other
        // screen gets closed.
        if (ActivityLifecycleTrace.value.current?.get() !is EyeProtectionActivity) return@startCoroutine
        ActivityLifecycleTrace.topActivity?.finish()
    }

    private fun startCoroutine(block: suspend CoroutineScope.() -> Unit) = MainScope().launch {
        // cancelAndJoin waits for the old job to finish, so two countdowns never overlap.
        if (job?.isActive == true) job?.cancelAndJoin()
        job = launch(Dispatchers.IO, block = block)
    }

    private fun showEyeProtection() {
        IntentManager.startEyeProtectionActivity()
    }
}
