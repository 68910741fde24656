/*
 * Settings screen with a board of tabs; each tab swaps the content area to a different fragment.
 * initView attaches a click listener to each board child that passes the child's index to
 * setSelect. setSelect clears the highlight on the previous tab, shows the fragment for the new
 * index and highlights the new tab, using lstSelect to track the current tab. Each fragment is
 * created once, the first time it is needed, and reused after that. Showing one replaces whatever
 * is in cl_content through an animated transaction. The screen closes on back and whenever it
 * resumes while the user is not logged in.
 */
package com.youdao.youdaomath.setting.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.core.view.get
import androidx.fragment.app.Fragment
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.base.BaseActivity
import com.youdao.youdaomath.common.base.NoViewModel
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.utils.CommonUtils
import com.youdao.youdaomath.common.utils.PointMapHelper
import com.youdao.youdaomath.databinding.ActivitySettingBinding
import com.youdao.youdaomath.setting.fragment.AboutUsFragment
import com.youdao.youdaomath.setting.fragment.AccountManagementFragment
import com.youdao.youdaomath.setting.fragment.BabyInfoFragment
import com.youdao.youdaomath.setting.fragment.SystemSettingFragment
import com.youdao.youdaomath.ui.R as UiR

class SettingActivity : BaseActivity<NoViewModel, ActivitySettingBinding>() {
    /**
     * Index of the highlighted tab. The value -1 means none yet, so the first setSelect call has
     * no highlight to clear.
     */
    var lstSelect = -1
    var babyInfoFragment: BabyInfoFragment? = null
    var systemSettingFragment: SystemSettingFragment? = null
    var aboutUsFragment: AboutUsFragment? = null
    /**
     * Set to the fragment that the last show method put on screen.
     */
    var nowShowingFragment: Fragment? = null
    var accountManagementFragment: AccountManagementFragment? = null
    override fun isActivityDarkMode(): Boolean {
        return false
    }

    override fun statusBarColorId(): Int {
       return 0
    }

    override fun layoutId() = R.layout.activity_setting

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Shows the first tab before the listeners exist. Indices 0 to 3 map to fragments in
        // setSelect's when.
        setSelect(0)
        for (i in 0 until mBinding.llBoard.childCount) {
            // The child's index is passed straight to setSelect, so the child order in llBoard
            // must match the branch order of the when.
            mBinding.llBoard.getChildAt(i).setOnClickListener {
                // Rapid repeat taps are dropped before they reach setSelect.
                if (CommonUtils.isDoubleClick()) {
                    return@setOnClickListener
                }
                setSelect(i)
            }
        }

        mBinding.settingBg.btnBack.setOnClickListener {
            finish()
        }

        val pointMap = PointMapHelper.generate()
        uploadMapLog("page_enter", "设置页", pointMap)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent resets the screen to the first tab. If that tab is already selected,
        // setSelect returns early and nothing is replaced.
        setSelect(0)
    }

    override fun readIntent() {
        super.readIntent()
    }

    /**
     * 设置选择
     */
    private fun setSelect(pos: Int) {
        // Tapping the current tab again stops here, so its fragment is not replaced and the
        // animation does not replay.
        if (pos == lstSelect) {
            return
        }
        if (lstSelect >= 0) {
            // The child is cast to TextView, so every board child must be a TextView or this
            // throws ClassCastException.
            changeView(mBinding.llBoard.get(lstSelect) as TextView, false)
        }
        lstSelect = pos
        when (pos) {
            0 -> showBabyInfoFragment()
            1 -> showAccountManagementFragment()
            2 -> showSystemSettingFragment()
            3 -> showAboutUsFragment()
        }
        // The new tab is highlighted even when pos has no when branch, and in that case the
        // content stays as it was.
        changeView(mBinding.llBoard.get(pos) as TextView, true)
    }

    /**
     * 初始化宝贝信息fragment
     */
    private fun initBabyFragment() {
        // The fragment is created once and kept in this field, so later visits to the tab reuse
        // the same instance.
        if (babyInfoFragment == null) {
            babyInfoFragment = BabyInfoFragment.newInstance(null)
        }
    }

    /**
     * 初始化系统设置fragment
     */
    private fun initSystemSettingFragment() {
        if (systemSettingFragment == null) {
            systemSettingFragment = SystemSettingFragment.newInstance(null)
        }
    }

    /**
     * 初始化关于我们fragment
     */
    private fun initAboutUsFragment() {
        if (aboutUsFragment == null) {
            aboutUsFragment = AboutUsFragment.newInstance(null)
        }
    }
    /**
     * 初始帐号管理fragment
     */
    private fun initaccountManagementFragment() {
        if (accountManagementFragment == null) {
            accountManagementFragment = AccountManagementFragment.newInstance(null)
        }
    }
    /**
     * 显示宝宝信息
     */
    private fun showBabyInfoFragment() {
        initBabyFragment()
        nowShowingFragment = babyInfoFragment
        babyInfoFragment?.let {
            // commitAllowingStateLoss lets the swap run even after the state has been saved, but
            // the change may then be lost when the activity is restored.
            supportFragmentManager
                .beginTransaction()
                .apply {
                    setCustomAnimations(UiR.anim.fragment_enter, UiR.anim.fragment_out)
                    // replace removes the fragment already in cl_content, so only one tab's
                    // fragment is attached at a time.
                    replace(R.id.cl_content, it)
                }.commitAllowingStateLoss()
        }
    }

    /**
     * 显示系统设置
     */
    private fun showSystemSettingFragment() {
        initSystemSettingFragment()
        nowShowingFragment = systemSettingFragment
        systemSettingFragment?.let {
            supportFragmentManager
                .beginTransaction()
                .apply {
                    setCustomAnimations(UiR.anim.fragment_enter, UiR.anim.fragment_out)
                    replace(R.id.cl_content, it)
                }.commitAllowingStateLoss()
        }
    }

    /**
     * 显示关于我们
     */
    private fun showAboutUsFragment() {
        initAboutUsFragment()
        nowShowingFragment = aboutUsFragment
        aboutUsFragment?.let {
            supportFragmentManager
                .beginTransaction()
                .apply {
                    setCustomAnimations(UiR.anim.fragment_enter, UiR.anim.fragment_out)
                    replace(R.id.cl_content, it)
                }.commitAllowingStateLoss()
        }
    }
    /**
     * 显示帐号管理
     */
    private fun showAccountManagementFragment() {
        initaccountManagementFragment()
        nowShowingFragment = accountManagementFragment
        accountManagementFragment?.let {
            supportFragmentManager
                .beginTransaction()
                .apply {
                    setCustomAnimations(UiR.anim.fragment_enter, UiR.anim.fragment_out)
                    replace(R.id.cl_content, it)
                }.commitAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so the screen closes as soon as it returns to the
        // foreground without a logged-in user.
        if (!mViewModel.userInfo.value.isLoggedIn) {
            finish()
        }
    }

    /**
     * 切换选中状态
     */
    fun changeView(view: TextView, isSelect: Boolean) {
        // A selected tab gets an accent text colour and a rounded background drawable. A
        // deselected tab goes back to the first text colour with no background.
        if (isSelect) {
            view.setTextColor(Color.parseColor("#FF6400"))
            view.setBackground(resources.getDrawable(UiR.drawable.math_bg_fffbe8_corner, theme))
        } else {
            view.setTextColor(getColor(UiR.color.math_text_first_color))
            view.setBackground(null)
        }
    }
}
