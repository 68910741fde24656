/*
 * Shows a dialog fragment that asks the user to open the VIP screen; show() adds it under a fixed
 * tag, and the binding gets the fragment as its view variable so the layout can reach onConfirmed.
 */
package com.youdao.youdaomath.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.youdao.youdaomath.common.manager.IntentManager
import com.youdao.youdaomath.databinding.AskVipDialogBinding
import com.youdao.youdaomath.ui.R

class AskVipDialog: DialogFragment() {
    private lateinit var binding : AskVipDialogBinding
    companion object{
        fun show(fm: FragmentManager) = AskVipDialog().show(fm, "AskVipDialog")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The style is set in onAttach so it is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.MathDialogTheme)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AskVipDialogBinding.inflate(inflater,container,false)
        binding.view = this
        binding.lifecycleOwner = viewLifecycleOwner
        // Back presses and outside touches cannot close it, so the layout's own controls are the
        // way out.
        isCancelable = false
        return binding.root
    }

    fun onConfirmed() {
        IntentManager.startVipActivity()
        // This variant avoids an exception if the host's state is already saved when the VIP
        // screen starts.
        dismissAllowingStateLoss()
    }
}
