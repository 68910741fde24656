package com.youdao.youdaomath.common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import com.youdao.youdaomath.common.R
import com.youdao.youdaomath.common.app.login
import com.youdao.youdaomath.common.app.logout
import com.youdao.youdaomath.common.databinding.RemoteLoginDialogBinding

/**
 * Told by the backend (code 2001) that the account has logged in on another device: the session
 * here is over. Either button logs out; the action button opens the login screen again. From a web
 * page (finishHost) the page closes as well.
 */
class RemoteLoginDialog(private val host: Context, private val finishHost: Boolean) :
    Dialog(host, R.style.MathDialogTheme) {

    private val binding = RemoteLoginDialogBinding.inflate(LayoutInflater.from(host))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(false)
        binding.view = this
    }

    fun dismiss(relogin: Boolean) {
        dismiss()
        host.logout()
        if (relogin) {
            login()
        }
        if (finishHost) {
            (host as? Activity)?.finish()
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun show(context: Context, finishHost: Boolean = false) {
            RemoteLoginDialog(context, finishHost).show()
        }
    }
}
