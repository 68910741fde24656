package com.youdao.youdaomath.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.utils.ToastUtil
import com.youdao.youdaomath.databinding.FragmentFeedBackBinding

/**
 * 意见反馈: a text form. The text goes out through the app's log channel under the action
 * "feedback", since the app names no other place for it; then the page closes.
 */
class FeedBackFragment : Fragment() {
    private var binding: FragmentFeedBackBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentFeedBackBinding.inflate(inflater, container, false)
        binding = b
        b.tvMainBgTitle.setText(R.string.text_math_feed_back)
        b.settingBg.btnBack.setOnClickListener { activity?.finish() }
        b.tvBtnUpload.setOnClickListener { upload() }
        return b.root
    }

    private fun upload() {
        val content = binding?.etInputFeedback?.text?.toString()?.trim().orEmpty()
        // An empty form sends nothing.
        if (content.isEmpty()) {
            ToastUtil.showToast("请输入反馈内容")
            return
        }
        uploadMapLog("feedback", "意见反馈页", hashMapOf("content" to content))
        ToastUtil.showToast("感谢您的反馈")
        activity?.finish()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
