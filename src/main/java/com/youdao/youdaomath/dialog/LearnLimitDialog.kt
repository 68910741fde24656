/*
 * Shows a cancelable dialog that logs its own appearance, and on confirm closes itself and opens
 * the course list. The optional listener passed to show runs from onDismiss, so it fires on every
 * dismissal, whether by confirm or by cancelling.
 */
package com.youdao.youdaomath.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.youdao.youdaomath.common.manager.IntentManager
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.databinding.LearnLimitDialogBinding
import com.youdao.youdaomath.ui.R

class LearnLimitDialog(
    private var dismissListener: (() -> Unit)? = null
): DialogFragment() {
    companion object {
        fun show(fm: FragmentManager, dismissListener:(()-> Unit)? = null) {
            val dialog = LearnLimitDialog(dismissListener)
            dialog.show(fm, "AskVipDialog")
        }
    }
    private lateinit var binding: LearnLimitDialogBinding
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setStyle(STYLE_NORMAL, R.style.MathDialogTheme)
        // Sends one dialog log event, tagged with this dialog's name, each time the fragment
        // attaches.
        uploadMapLog("dialog", "", hashMapOf("dialog_name" to "每日学习上限弹窗"))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LearnLimitDialogBinding.inflate(inflater, container,false)
        binding.dialog = this
        isCancelable = true
        return binding.root
    }

    fun onConfirmed() {
        // Allowing state loss lets this dismiss even after the host has saved its state, where
        // plain dismiss would throw.
        dismissAllowingStateLoss()
        IntentManager.startCourseListActivity()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }
}
