package com.youdao.youdaomath.common.base

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.youdao.tools.AdaptScreenUtils
import com.youdao.youdaomath.common.app.CommonUtil
import com.youdao.youdaomath.common.event.ErrorEvent
import com.youdao.youdaomath.common.event.Message
import com.youdao.youdaomath.common.utils.ToastUtil

import java.lang.reflect.ParameterizedType

/**
 * The activity counterpart of BaseFragment: DB is a generated binding class (or ViewBinding itself
 * for a screen without a layout of its own), VM the screen's view model. The concrete activity has
 * to extend it with concrete type arguments, because both are read back through reflection.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewBinding> : AppCompatActivity(), OnLoadingViewListener {
    private var _binding: DB? = null

    /**
     * Throws for a screen without a binding of its own.
     */
    val mBinding: DB
        get() = _binding!!

    lateinit var mViewModel: VM
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        preProcess()
        super.onCreate(savedInstanceState)
        readIntent()
        initStatusBar()
        initBinding()
        createViewModel()
        lifecycle.addObserver(mViewModel)
        registerDefUIChange()
        initView(savedInstanceState)
        initData()
    }

    private fun initStatusBar() {
        if (statusBarColorId() != 0) {
            window.statusBarColor = ContextCompat.getColor(this, statusBarColorId())
        }
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isActivityDarkMode()
    }

    @Suppress("UNCHECKED_CAST")
    private fun initBinding() {
        val type = javaClass.genericSuperclass
        val bindingClass = (type as? ParameterizedType)?.actualTypeArguments?.getOrNull(1) as? Class<*>
        if (bindingClass != null && ViewDataBinding::class.java.isAssignableFrom(bindingClass)
            && bindingClass != ViewDataBinding::class.java
        ) {
            require(layoutId() > 0) { "Using DataBinding requires overriding method layoutId" }
            _binding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutId()) as DB
            (mBinding as ViewDataBinding).lifecycleOwner = this
        } else if (bindingClass != null && ViewBinding::class.java.isAssignableFrom(bindingClass)
            && bindingClass != ViewBinding::class.java
        ) {
            val method = bindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
            _binding = method.invoke(null, layoutInflater) as DB
            setContentView(mBinding.root)
        } else if (layoutId() > 0) {
            setContentView(layoutId())
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        var tp = (type as? ParameterizedType)?.actualTypeArguments?.getOrNull(0)
        // A type argument that is not a class falls back to BaseViewModel.
        if (tp !is Class<*>) {
            tp = BaseViewModel::class.java
        }
        mViewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)[tp as Class<ViewModel>] as VM
    }

    private fun registerDefUIChange() {
        mViewModel.defUI.showDialog.observe(this) {
            onShowLoadingDialog()
        }
        mViewModel.defUI.dismissDialog.observe(this) {
            onDismissLoadingDialog()
        }
        mViewModel.defUI.toastEvent.observe(this) {
            ToastUtil.showToast(it)
        }
        mViewModel.defUI.msgEvent.observe(this) {
            handleEvent(it)
        }
        mViewModel.defUI.showNetError.observe(this) {
            showNetError(it)
        }
    }

    /**
     * Sizes are designed in pt on a 1334 x 750 screen.
     */
    override fun getResources(): Resources = AdaptScreenUtils.adaptHeight(super.getResources(), 750)

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = CommonUtil.config.viewModelFactory() ?: super.defaultViewModelProviderFactory

    /**
     * Runs first in onCreate, before the window gets its content.
     */
    open fun preProcess() {}

    open fun layoutId(): Int = 0

    /**
     * The status bar colour's resource, 0 to leave the theme's.
     */
    open fun statusBarColorId(): Int = 0

    /**
     * True for dark status bar icons on a light screen.
     */
    open fun isActivityDarkMode(): Boolean = false

    /**
     * 读取传递过来的数据
     */
    open fun readIntent() {}

    /**
     * 初始化与布局数据绑定的View
     */
    open fun initView(savedInstanceState: Bundle?) {}

    /**
     * 处理数据的地方
     */
    open fun initData() {}

    open fun handleEvent(msg: Message) {}

    /**
     * 显示网络异常
     */
    open fun showNetError(event: ErrorEvent) {}

    override fun onShowLoadingDialog() {}

    override fun onShowLoadingDialog(loadingText: String) {}

    override fun onDismissLoadingDialog() {}

}
