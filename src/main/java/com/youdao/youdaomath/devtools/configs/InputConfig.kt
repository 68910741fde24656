/*
 * Defines numeric developer inputs for the verification-code timers and the eye-protection timers,
 * each backed by a long preference key with a default value. The target-millis item converts
 * between a stored absolute timestamp and a seconds-remaining figure. The eye-protection interval
 * item uses its outReformat hook to restart a countdown and returns the value unchanged.
 */
package com.youdao.youdaomath.devtools.configs

import com.youdao.tools.Logcat
import com.youdao.youdaomath.devtools.configs.defination.Config
import com.youdao.youdaomath.devtools.configs.defination.InputConfig
import kotlin.math.max

/**
 * Example for the countdown item: entering 30 stores 30*1000 plus the current time, a timestamp 30
 * seconds ahead. Reading it back 10 seconds later shows 20. Once that timestamp has passed, max
 * clamps the result to 0 rather than a negative number.
 */
val input: List<Config>
    get() = mutableListOf(
        InputConfig(
            key = "获取验证码间隔",
            description = "点击设置",
            itemPrefs = listOf(
                InputConfig.LongItemPref(
                    "verification_code_interval",
                    "验证码间隔(默认60秒)",
                    6000L
                ),
                // Stored as a target timestamp in millis, shown as seconds remaining
                InputConfig.LongItemPref(
                    "verification_code_target_millis",
                    "倒计时开始时间(默认0秒)",
                    0L,
                    inReformat = { actual ->
                        max(0L, (actual - System.currentTimeMillis()) / 1000)
                    }, outReformat = { preference ->
                        preference * 1000 + System.currentTimeMillis()
                    })
            )
        ),
        InputConfig(
            key = "护眼模式间隔时间",
            description = "点击设置",
            itemPrefs = listOf(
                InputConfig.LongItemPref(
                    "eye_protection_interval",
                    "验证码间隔(默认10分)",
                    10L,
                    outReformat = {
                        // Restart the eye protection countdown via reflection
                        try {
                            // The class is looked up by name at runtime, so renaming EyeProtection
                            // or removing startCountdown fails here rather than at compile time.
                            val eyeProtectionUtilClass =
                                Class.forName("com.youdao.youdaomath.utils.EyeProtection")
                            // Reading INSTANCE with a null receiver gets the static field a Kotlin
                            // object exposes, so startCountdown runs on that singleton.
                            eyeProtectionUtilClass.getMethod("startCountdown")
                                .invoke(eyeProtectionUtilClass.getField("INSTANCE").get(null))
                        } catch (e: Exception) {
                            // Any lookup or invocation failure is only logged, so the entered
                            // value is still returned.
                            Logcat.d("护眼模式间隔时间设置", "$e")
                        }
                        it
                    }),
                InputConfig.LongItemPref(
                    "eye_protection_auto_close_interval",
                    "自动关闭弹窗时间(默认180分)",
                    180L
                )
            )
        )
    )
