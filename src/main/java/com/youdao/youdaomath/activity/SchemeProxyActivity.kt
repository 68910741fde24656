/*
 * Entry point for deep links. It parses the incoming intent's data string, sets
 * Constss.fromDeepLinkStart, passes the URI as the "uri" extra to StartJumperActivity and finishes
 * itself.
 */
package com.youdao.youdaomath.activity

import android.content.Intent
import android.net.Uri
import androidx.viewbinding.ViewBinding
import com.youdao.tools.Logcat
import com.youdao.youdaomath.common.base.BaseActivity
import com.youdao.youdaomath.common.base.NoViewModel
import com.youdao.youdaomath.common.consts.Constss

class SchemeProxyActivity : BaseActivity<NoViewModel, ViewBinding>() {
    companion object {
        const val TAG = "SchemeProxyActivity"
    }

    override fun layoutId(): Int {
        return -1
    }

    override fun readIntent() {

    }

    override fun initData() {
        // A missing data string is parsed as an empty URI instead of being skipped, so the forward
        // still happens.
        val uri = Uri.parse(intent.dataString ?: "")
        Logcat.d(TAG, "Deeplink: $uri")
        uri?.let {
            Constss.fromDeepLinkStart = true
            //解析外链并跳转到目标页面
            val intent = Intent(this, StartJumperActivity::class.java)
            intent.putExtra("uri", uri.toString())
            startActivity(intent)
            finish()
        }
    }

}
