/*
 * Builds a fragment's view from its second type argument and obtains its view model from its
 * first, both by reflection, then runs subclass hooks in a fixed order. onCreateView inflates
 * through initBinding. onViewCreated then calls readIntent, tries the one-time lazy load, creates
 * the view model, registers it on the fragment lifecycle, and routes its defUI live data to the
 * dialog, toast, message and network-error hooks. Only after that does it call initView, initData,
 * setListener and initControls. The view model must exist before registorDefUIChange and those
 * hooks run, because they read mViewModel.
 */
package com.youdao.youdaomath.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.youdao.youdaomath.common.app.CommonUtil
import com.youdao.youdaomath.common.event.ErrorEvent
import com.youdao.youdaomath.common.event.Message
import com.youdao.youdaomath.common.utils.ToastUtil

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseFragment<VM : BaseViewModel, DB : ViewBinding> : Fragment(), OnLoadingViewListener {
    private var _binding: DB? = null
    /**
     * Throws when _binding is null: before initBinding, when the plain-layout branch ran (it never
     * sets _binding), or after the ViewBinding branch cleared it.
     */
    val mBinding: DB
        get() = _binding!!
    /**
     * Only the ViewBinding branch resets _binding to null, so only that branch can turn this true
     * after the view is destroyed.
     */
    val isViewDisconnect: Boolean
        get() = _binding == null

    lateinit var mViewModel: VM
        protected set
    var rootView: View? = null

    /**
     * Never reset, so lazyLoadData runs at most once per fragment instance, even if the view is
     * recreated.
     */
    private var isFirst = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = initBinding(inflater, container)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readIntent()
        // Runs before createViewModel, so a lazyLoadData triggered here cannot touch mViewModel
        // yet.
        onVisible()
        createViewModel()
        // Observes the fragment lifecycle, not the view lifecycle. If createViewModel found no
        // ParameterizedType, mViewModel is still unset and this line throws.
        lifecycle.addObserver(mViewModel)
        registorDefUIChange()
        initView(savedInstanceState)
        initData()
        setListener()
        initControls(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * 仅在首次处于 STARTED 状态时触发一次懒加载
     */
    private fun onVisible() {
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            lazyLoadData()
            isFirst = false
        }
    }

    private fun registorDefUIChange() {
        // Bound to viewLifecycleOwner, so observers are dropped with the view and added again on
        // each onViewCreated, without piling up.
        mViewModel.defUI.showDialog.observe(viewLifecycleOwner) {
            onShowLoadingDialog()
        }
        mViewModel.defUI.dismissDialog.observe(viewLifecycleOwner) {
            onDismissLoadingDialog()
        }
        mViewModel.defUI.toastEvent.observe(viewLifecycleOwner) {
            ToastUtil.showToast(it)
        }
        mViewModel.defUI.msgEvent.observe(viewLifecycleOwner) {
            handleEvent(it)
        }
        mViewModel.defUI.showNetError.observe(viewLifecycleOwner) {
            showNetError(it)
        }
    }

    private fun initBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        // Reads only the immediate superclass, so the subclass must extend BaseFragment directly
        // with concrete types; for example, BaseFragment<MyVM, FragmentABinding> yields
        // FragmentABinding at index 1.
        val type = javaClass.genericSuperclass
        require(type is ParameterizedType) { "Generic error" }
        val t: Type = type.actualTypeArguments[1]
        val bindingClass = t as Class<ViewBinding>
        // Generated DataBinding classes also implement ViewBinding, so they are tested first. A
        // bare ViewDataBinding or ViewBinding type argument falls through to the plain layout
        // branch.
        return if (ViewDataBinding::class.java.isAssignableFrom(bindingClass) && t != ViewDataBinding::class.java) {
            require(layoutId() != 0) { "Using DataBinding requires overriding method layoutId" }
            _binding = DataBindingUtil.inflate(
                inflater, layoutId(), container, false
            )
            (mBinding as ViewDataBinding).lifecycleOwner = this
            // Overrides the layout params from inflation, so the root always fills its parent.
            mBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            mBinding.root
        } else if (ViewBinding::class.java.isAssignableFrom(bindingClass) && t != ViewBinding::class.java) {
            // Calls the generated static inflate(LayoutInflater) overload; the container is not
            // passed here.
            val method = t.getDeclaredMethod("inflate", LayoutInflater::class.java)
            _binding = method.invoke(null, inflater) as DB
            // beforeDestroy runs before _binding is cleared, so subclasses can still read mBinding
            // inside it.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    beforeDestroy()
                    _binding = null
                }
            })
            mBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            mBinding.root
        } else {
            // _binding stays null in this branch, so mBinding must not be read.
            require(layoutId() != 0) { "If you don't use ViewBinding, you need to override method layoutId" }
            inflater.inflate(layoutId(), container, false)
        }
    }

    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            var tp = type.actualTypeArguments[0]
            // A non-Class argument, such as a parameterized type, falls back to BaseViewModel.
            if (tp !is Class<*>) {
                tp = BaseViewModel::class.java
            }
            // Scoped to this fragment's store, so the same instance survives view recreation but
            // is not shared with the activity.
            val viewModel = ViewModelProvider(
                this.viewModelStore,
                defaultViewModelProviderFactory
            )[tp as Class<ViewModel>]
            mViewModel = viewModel as VM
        }
    }

    /**
     * Uses the factory from CommonUtil.config when it is non-null, otherwise the platform default.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = CommonUtil.config.viewModelFactory() ?: super.defaultViewModelProviderFactory

    /**
     * 0 means no layout; the DataBinding and plain branches reject it.
     */
    open fun layoutId(): Int {
        return 0
    }

    /**
     * 初始化与布局数据绑定的View，传输入口参数的地方
     */
    open fun initView(savedInstanceState: Bundle?) {}

    /**
     * 响应各种事件的地方
     */
    abstract fun initControls(savedInstanceState: Bundle?)

    /**
     * 读取传递过来的数据
     */
    open fun readIntent() {}

    /**
     * 处理数据的地方
     */
    open fun initData() {}

    /**
     * 业务完全统一的话写这
     */
    open fun setListener() {}

    /**
     * 首次进入 STARTED 状态时调用一次
     */
    open fun lazyLoadData() {}

    /**
     * 如果有平板适配的需要自行重写
     */
    open fun adaptForPad(binding: DB) {}

    /**
     * Receives each value posted to defUI.msgEvent.
     */
    open fun handleEvent(msg: Message) {}

    override fun onShowLoadingDialog(loadingText: String) {
    }

    /**
     * Empty by default; subclasses override it to react to defUI.showDialog and dismissDialog.
     */
    override fun onShowLoadingDialog() {
    }

    override fun onDismissLoadingDialog() {
    }

    /**
     * 显示网络异常
     */
    open fun showNetError(event: ErrorEvent) {
    }

    /**
     * ViewBinding 的视图生命周期销毁时、释放 binding 之前调用
     */
    open fun beforeDestroy() {}

}
