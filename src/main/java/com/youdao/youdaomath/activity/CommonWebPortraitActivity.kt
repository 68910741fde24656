/*
 * Portrait web screen that moves its header controls clear of a display cutout. Once the back
 * button is attached, it asks NotchUtils for the cutout height and, if that height is positive,
 * uses it as the top margin of the back button, download button and header title so all three stay
 * on one line.
 */
package com.youdao.youdaomath.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.youdao.youdaomath.common.base.NoViewModel
import com.youdao.youdaomath.common.utils.NotchUtils
import com.youdao.youdaomath.web.databinding.ActivitySimpleBaseWebBinding

class CommonWebPortraitActivity : CommonWebActivity<NoViewModel, ActivitySimpleBaseWebBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Deferred with post so the notch height is read only after the back button is attached.
        mBinding.btnBack.post {
            val notchHeight = NotchUtils.getNotchHeight(this@CommonWebPortraitActivity)
            if (notchHeight > 0) { // 有 Notch 的应用界面全屏主窗口需要避开异形屏的挖孔区域
                (mBinding.btnBack.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                    topMargin = notchHeight
                    mBinding.btnBack.layoutParams = this
                }
                (mBinding.btnDownload.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                    topMargin = notchHeight
                    mBinding.btnDownload.layoutParams = this
                }
                (mBinding.tvHeaderTitle.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                    topMargin = notchHeight
                    mBinding.tvHeaderTitle.layoutParams = this
                }
            }
        }
    }

}
