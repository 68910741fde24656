package com.youdao.youdaomath.activity

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.base.BaseActivity
import com.youdao.youdaomath.common.base.NoViewModel
import com.youdao.youdaomath.common.consts.IntentConsts
import com.youdao.youdaomath.view.ExerciseWebView

/**
 * The exercise board with the page at the address given under IntentConsts.WEB_URL (route
 * /main/ExerciseWebViewActivity, opened by the developer tools' "跳转题板url").
 */
class ExerciseWebViewActivity : BaseActivity<NoViewModel, ViewBinding>() {

    override fun layoutId(): Int = R.layout.activity_exercise_web_view

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
        val board = findViewById<ExerciseWebView>(R.id.wv_exercise)
        board.CUSTOM_MODIFY_URL = intent.getStringExtra(IntentConsts.WEB_URL).orEmpty()
        board.initJs()
    }
}
