/*
 * Inflates the subclass's layout without attaching it to the container and keeps the view in
 * rootView. Once the view exists, it runs the subclass's hooks in a fixed order: readIntent, then
 * initControls, then setListeners.
 */
package com.youdao.youdaomath.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

/**
 * A fragment with a plain layout whose views are looked up through rootView.
 */
abstract class BaseBindingFragment : Fragment() {
    var rootView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    /**
     * The hooks run only after onCreateView has returned the view, so initControls can already
     * find views through rootView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readIntent()
        initControls(savedInstanceState)
        setListeners()
    }

    abstract fun getLayoutId(): Int

    /**
     * 读取传递过来的数据
     */
    abstract fun readIntent()

    /**
     * 初始化控件
     */
    abstract fun initControls(savedInstanceState: Bundle?)

    abstract fun setListeners()
}
