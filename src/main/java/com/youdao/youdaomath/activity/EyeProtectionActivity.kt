/*
 * Full-screen eye-protection break that the back key cannot close and that closes itself once the
 * view model's result flow emits true. On creation it calls EyeProtection.autoDismiss, and each
 * finish, including the one the flow triggers, first calls EyeProtection.startCountdown.
 */
package com.youdao.youdaomath.activity

import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.base.BaseActivity
import com.youdao.youdaomath.databinding.EyeProtectionActivityBinding
import com.youdao.youdaomath.utils.EyeProtection
import com.youdao.youdaomath.viewmodel.EyeProtectionViewModel
import kotlinx.coroutines.launch

class EyeProtectionActivity : BaseActivity<EyeProtectionViewModel, EyeProtectionActivityBinding>() {
    override fun layoutId() = R.layout.activity_eye_protection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EyeProtection.autoDismiss()
        onBackPressedDispatcher.addCallback {
            //屏蔽返回键
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.activity = this
        mBinding.vm = mViewModel
        mBinding.lifecycleOwner = this
        collectResult()
    }

    /**
     * Collects for the whole lifecycleScope, so false values are ignored and the first true ends
     * the screen.
     */
    private fun collectResult() = lifecycleScope.launch {
        mViewModel.resultFlow.collect {
            if (it) finish()
        }
    }

    override fun finish() {
        EyeProtection.startCountdown()
        super.finish()
    }
}
