/*
 * Shows an InteractiveVideoFragment for a URL handed over in the launching intent, inside the
 * activity_ai_class layout. goDevInteractiveActivity stores the URL under IntentConsts.WEB_URL,
 * readIntent copies it into devUrl, and showInteractiveVideoFragment passes it to the fragment
 * under the same key. Both the on-screen back button and system back go through quit, which asks
 * for confirmation before finishing.
 */
package com.youdao.youdaomath.course.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.res.ResourcesCompat

import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.base.BaseActivity
import com.youdao.youdaomath.common.consts.IntentConsts
import com.youdao.youdaomath.common.media.SoundPlayer
import com.youdao.youdaomath.common.utils.CommonUtils
import com.youdao.youdaomath.common.utils.DensityUtils
import com.youdao.youdaomath.course.fragment.InteractiveVideoFragment
import com.youdao.youdaomath.databinding.ActivityAiClassBinding
import com.youdao.youdaomath.ui.dialog.CommonCheckDialog
import com.youdao.youdaomath.ui.dialog.LoadingDialog
import com.youdao.youdaomath.viewmodel.AiCourseViewModel

class DevInteractiveActivity: BaseActivity<AiCourseViewModel, ActivityAiClassBinding>() {

    companion object{
        /**
         * A null devUrl is still put as the extra, so the activity then reads null back.
         */
        fun goDevInteractiveActivity(context: Context, devUrl: String?) {
            val intent = Intent(context, DevInteractiveActivity::class.java)
            intent.putExtra(IntentConsts.WEB_URL, devUrl)
            context.startActivity(intent)
        }
    }

    private var loadingDialog: LoadingDialog? = null
    /**
     * readIntent overwrites this, with null when no extra was given, so the initial value lasts
     * only until then.
     */
    private var devUrl : String? = "0"


    override fun layoutId(): Int {
        return R.layout.activity_ai_class
    }

    override fun isActivityDarkMode(): Boolean {
        return false
    }

    override fun statusBarColorId(): Int {
        return 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.btnBack.setOnClickListener {
            quit()
        }
        // Measured sizes are only available after layout, so the check runs in post
        mBinding.btnBack.post {
            if (DensityUtils.isSquareScreen(mBinding.clFragmentContainer.measuredWidth, mBinding.clFragmentContainer.measuredHeight)){
                mBinding.btnExpand.background = ResourcesCompat.getDrawable(mBinding.btnExpand.context.resources, com.youdao.youdaomath.ui.R.drawable.math_bg_corner_5e301b, null)
            }
        }
        // The fragment gets devUrl as it stands at this call, so the intent must already have been
        // read.
        showInteractiveVideoFragment()
    }

    override fun readIntent() {
        devUrl = intent.getStringExtra(IntentConsts.WEB_URL)
    }

    override fun initData() {
    }

    fun quit() {
        SoundPlayer.getInstance().play(R.raw.click_btn_back)
        // The click sound plays before this check, so a rapid repeat tap still sounds but opens no
        // second dialog.
        if (CommonUtils.isDoubleClick()) {
            return
        }
        val dialog = CommonCheckDialog(this, "还没有完成，确定要退出吗", "确认", "取消")
        // Only the positive button finishes the activity; the negative handler does nothing beyond
        // the dialog closing.
        dialog.setPositiveButton { finish() }
        dialog.setNegativeButton { }
        dialog.show()
    }

    override fun onBackPressed() {
        quit()
    }

    override fun onShowLoadingDialog() {
        super.onShowLoadingDialog()
        // Each call builds a new dialog and replaces the field, so dismiss reaches only the latest
        // one.
        loadingDialog = LoadingDialog(this)
        loadingDialog?.show()
    }

    override fun onDismissLoadingDialog() {
        super.onDismissLoadingDialog()
        loadingDialog?.dismiss()
    }

    private fun showInteractiveVideoFragment() {
        val interactiveVideoFragment = InteractiveVideoFragment()
        val bundle = Bundle()
        bundle.putString(IntentConsts.WEB_URL, devUrl)
        interactiveVideoFragment.arguments = bundle

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // commitAllowingStateLoss lets the replace go through even after the activity state is
        // saved, instead of throwing.
        fragmentTransaction.replace(R.id.cl_fragment_container, interactiveVideoFragment).commitAllowingStateLoss()
    }
}
