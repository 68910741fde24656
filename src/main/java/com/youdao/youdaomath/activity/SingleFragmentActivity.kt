/*
 * Generic host that shows one fragment chosen by class name from the launching intent. readIntent
 * stores the class name and an optional argument bundle. initView instantiates that class through
 * the fragment factory, attaches the bundle as arguments and places the fragment in
 * R.id.cl_content. The activity is registered on the default EventBus only between onStart and
 * onStop.
 */
package com.youdao.youdaomath.activity

import android.os.Bundle
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.base.BaseActivity
import com.youdao.youdaomath.common.base.NoViewModel
import com.youdao.youdaomath.common.consts.IntentConsts
import com.youdao.youdaomath.databinding.ActivitySingleFragmentBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SingleFragmentActivity : BaseActivity<NoViewModel, ActivitySingleFragmentBinding>() {
    var bundle: Bundle? = null
    var targetFragment: String? = null
    override fun layoutId(): Int {
        return R.layout.activity_single_fragment
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun readIntent() {
        bundle = intent.getBundleExtra(IntentConsts.BUNDLE_EXT)
        targetFragment = intent.getStringExtra(IntentConsts.FRAGMENT_NAME)
    }

    override fun initView(savedInstanceState: Bundle?) {
        targetFragment?.let {
            // Any failure, such as an unknown class name, is caught and printed, and the container
            // is left empty.
            try {
                val mFragment = supportFragmentManager.fragmentFactory
                    .instantiate(classLoader, targetFragment!!)
                bundle?.let { mFragment.arguments = bundle }
                // commitAllowingStateLoss lets the transaction run even if the activity state has
                // already been saved.
                supportFragmentManager.beginTransaction().replace(R.id.cl_content, mFragment)
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    private fun showPrivacy() {

    }

    override fun isActivityDarkMode(): Boolean {
        return false
    }

    override fun statusBarColorId(): Int {
        return 0
    }

    override fun initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: String) {

    }
}
