/*
 * Adds two full-screen overlays to the fragment's root layout: a network-error view whose refresh
 * button hides it and reruns checkNetWork, and a loading cover shown on entry. Subclasses must
 * supply checkNetWork, and may supply their own error view through netWorkErrorView, style it in
 * initErrorViewAttrs, or pick another container by overriding getRootLayout. Both overlays are
 * built lazily and kept in fields, so later calls only reattach or reshow the same instance. The
 * loading cover moves through showLoadingView, then a delayed hideLoadingView, then removal when
 * its slide-out animation ends, and finally the onLoadingViewHide hook for subclasses.
 */
package com.youdao.youdaomath.course.fragment

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding

import com.youdao.youdaomath.common.base.BaseFragment
import com.youdao.youdaomath.common.base.BaseViewModel
import com.youdao.youdaomath.common.media.SoundPlayer
import com.youdao.youdaomath.common.network.course.NetWorkHelper
import com.youdao.youdaomath.common.utils.LogHelper
import com.youdao.youdaomath.ui.view.BaseNetWorkErrorView
import com.youdao.youdaomath.ui.view.LoadingExerciseView
import com.youdao.youdaomath.ui.view.NetWorkErrorView

import io.reactivex.disposables.Disposable

abstract class BaseStatusFragment<VM : BaseViewModel, DB : ViewBinding> : BaseFragment<VM, DB>() {

    private var mErrorView: BaseNetWorkErrorView? = null
    private var mLoadingView: LoadingExerciseView? = null
    private var mDisposable: Disposable? = null

    /**
     * 是否只加载一次
     */
    private var mOnceLoadFlag = false

    /**
     * 初始化网络错误的View
     */
    open fun initNetWorkError() {
        // Without a root layout there is nowhere to attach the overlay, so nothing is built.
        if (getRootLayout() == null) return
        if (mErrorView == null) {
            // A subclass-provided error view takes priority; the default NetWorkErrorView is used
            // only when netWorkErrorView returns null.
            mErrorView = if (netWorkErrorView == null) {
                NetWorkErrorView(context)
            } else {
                netWorkErrorView
            }
            // Refresh hides the overlay before checkNetWork runs, so if the network is still down,
            // checkNetWork can call initNetWorkError again and the same instance is shown once
            // more.
            mErrorView?.setRefreshListener(BaseNetWorkErrorView.OnRefreshListener{
                SoundPlayer.getInstance().play(com.youdao.youdaomath.R.raw.click_common)
                mErrorView?.setVisibility(View.GONE)
                checkNetWork()
            })
            // The listener consumes taps on the overlay so views underneath never receive them
            // while the error page is up.
            mErrorView?.setOnClickListener(View.OnClickListener {
                //空方法实现，为了拦截点击事件不让下面的View接收
                LogHelper.e("com.youdao.youdaomath.view.base.BaseStatusLayoutActivity.TAG","空方法实现，为了拦截点击事件不让下面的View接收")
            })
            // The styling hook runs only once, when the error view is first created, not on every
            // reshow.
            initErrorViewAttrs(mErrorView)
        }
        // On the first call the view is added to fill the root; on later calls it is already
        // attached and only needs to become visible again.
        if (mErrorView?.getParent() == null) {
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            getRootLayout()?.addView(mErrorView, params)
        } else {
            mErrorView?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * 检查网络状态
     */
    abstract fun checkNetWork()

    /**
     * 显示过渡动画，提供默认的自定义动画
     */
    protected fun showLoadingView(icon: String, name: String?) {
        // Uses 0 as the default icon resource and keeps the defaults of level 1 and bgSrc 0.
        showLoadingView(icon, 0, name)
    }

    /**
     *
     * @param icon 商品中心icon
     * @param defaultSrc 默认icon资源
     * @param name 课程名
     * @param bgSrc 默认的背景资源
     */
    fun showLoadingView(
        icon: String,
        @DrawableRes defaultSrc: Int,
        name: String?,
        level: Int = 1,
        @DrawableRes bgSrc:Int = 0,
    ) {
        if (getRootLayout() == null) return
        // A path starting with "http" is used as-is; any other path, such as "img/a.png", is
        // prefixed with NetWorkHelper.URL_FILE_DOWNLOAD; an empty icon passes null.
        val mIcon = if (icon.isNullOrEmpty()) {
            null
        } else {
            val b = icon.startsWith("http")
            (if (b) "" else NetWorkHelper.URL_FILE_DOWNLOAD) + icon
        }
        // The cover is built only once, so later calls reuse the icon, name, level and background
        // from the first call.
        if (mLoadingView == null) {
            mLoadingView = LoadingExerciseView(
                requireContext(),
                mIcon,
                defaultSrc,
                name,
                level,
                "即将进入",
                bgSrc
            )
        }
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Adding only when detached avoids adding a view that already has a parent.
        if (mLoadingView!!.parent == null) {
            getRootLayout()!!.addView(mLoadingView, params)
        }
        // Every call schedules its own hide 1500 ms later, whether or not the cover was already
        // showing.
        getRootLayout()!!.postDelayed({
            hideLoadingView()
        }, 1500L)
    }

    protected open fun onLoadingViewHide() {

    }

    /**
     * 隐藏课程封面的过渡动画view
     */
    open fun hideLoadingView() {
        if (mLoadingView != null) {
            // Slides the cover one full width of itself to the left, leaving its vertical position
            // unchanged.
            val animation = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f
            )
            // Keeps the cover at its off-screen end position until onAnimationEnd removes it.
            animation.fillAfter = true
            animation.duration = 1000
            animation.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation) {

                }

                // Removal keeps mLoadingView set, so a later showLoadingView re-adds the same
                // instance.
                override fun onAnimationEnd(animation: Animation) {
                    getRootLayout()!!.removeView(mLoadingView)
                    onLoadingViewHide()
                }

                override fun onAnimationRepeat(animation: Animation) {

                }

            })
            mLoadingView!!.startAnimation(animation)
        }
    }

    /**
     * Skips the animation and clears the field, so the next showLoadingView builds a new cover
     * with fresh arguments.
     */
    open fun hideLoadingViewImmediately() {
        if (mLoadingView != null && !isViewDisconnect) {
            mLoadingView!!.setVisibility(View.GONE)
            getRootLayout()!!.removeView(mLoadingView)
            mLoadingView = null
            onLoadingViewHide()
        }
    }

    /**
     * By default the overlays go on the binding's root, which must be a ViewGroup.
     */
    open fun getRootLayout(): ViewGroup?{
        return mBinding.root as ViewGroup
    }

    /**
     * 此处返回对应的网络错误错误页面
     */
    open val netWorkErrorView: BaseNetWorkErrorView?
        get() = null

    open fun initErrorViewAttrs(errorView: View?) {

    }
}
