/*
 * A non-cancelable dialog shown after a payment succeeds. On attach it logs a dialog event with
 * the goods id from the activity-scoped WeChatPayViewModel. The layout binding reaches the click
 * handlers through binding.view. Each handler runs its optional callback and then dismisses.
 * Callers set normalClick or confirmClick on the instance that show() returns.
 */
package com.youdao.youdaomath.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.databinding.PaySucceedDialogBinding
import com.youdao.youdaomath.ui.R
import com.youdao.youdaomath.viewmodel.vip.WeChatPayViewModel

class PaySucceedDialog : DialogFragment() {
    private lateinit var binding: PaySucceedDialogBinding
    /**
     * Activity-scoped, so nowPayingGoodId is whatever another screen in the same activity stored
     * before this dialog attached.
     */
    val vm by activityViewModels<WeChatPayViewModel>()

    companion object {
        fun show(fm: FragmentManager): PaySucceedDialog {
            val dialog = PaySucceedDialog()
            dialog.show(fm, "PaySucceedDialog")
            return dialog
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setStyle(STYLE_NORMAL, R.style.MathDialogTheme)
        uploadMapLog(
            "dialog", "", hashMapOf(
                "dialog_name" to "会员购买成功弹窗",
                "goods_id" to vm.nowPayingGoodId.toString()
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PaySucceedDialogBinding.inflate(inflater, container, false)
        binding.view = this
        binding.lifecycleOwner = viewLifecycleOwner
        // Back press and outside touches cannot close it, so only the two handlers below end the
        // dialog.
        isCancelable = false
        return binding.root
    }

    /**
     * Plain fields, so a fragment the system recreates starts with both null, and its buttons only
     * dismiss.
     */
    var normalClick: (() -> Unit)? = null
    var confirmClick: (() -> Unit)? = null

    fun onConfirmClick() {
        confirmClick?.invoke()
        dismiss()
    }

    fun onCloseClick() {
        normalClick?.invoke()
        dismiss()
    }
}
