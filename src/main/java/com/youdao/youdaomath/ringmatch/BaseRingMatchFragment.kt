/*
 * Serves as the base for fragments hosted in RingMatchActivity. onAttach casts the host to that
 * activity, so attaching to any other activity throws ClassCastException. Page navigation is
 * forwarded to the activity's onNextPage, with either this fragment's tag or a given tag.
 * onRequestFail is an empty hook for subclasses.
 */
package com.youdao.youdaomath.ringmatch

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.youdao.youdaomath.common.base.BaseFragment
import com.youdao.youdaomath.common.base.BaseViewModel

abstract class BaseRingMatchFragment<VM : BaseViewModel, DB : ViewBinding> :
    BaseFragment<VM, DB>() {
    protected lateinit var mActivity: RingMatchActivity

    open fun onRequestFail() {

    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as RingMatchActivity
    }

    open fun onNextPage() {
        mActivity.onNextPage(tag)
    }

    open fun onNextPage(tag: String?) {
        mActivity.onNextPage(tag)
    }
}
