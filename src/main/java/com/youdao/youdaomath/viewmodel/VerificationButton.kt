/*
 * Derives a verification button's countdown label and enabled state from a target time and a phone
 * number.
 */
package com.youdao.youdaomath.viewmodel

data class VerificationButton(val targetMillis: Long, val phoneNumber: String) {

    companion object {
        private val defaultValue = VerificationButton(0L, "")
        val default: VerificationButton
            get() = defaultValue
    }


    val countDownMillis: Long
        get() = targetMillis - System.currentTimeMillis()

    val countDown: String
        get() = if (countDownMillis <= 1000) "" else "(${countDownMillis / 1000})"

    /**
     * Enabled only within the last second and with a non-blank phone number.
     */
    fun getEnable() = countDownMillis <= 1000 && !phoneNumber.isBlank()
}
