package com.youdao.youdaomath.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.utils.ToastUtil
import com.youdao.youdaomath.databinding.FragmentFeedBackBinding

/**
 * 意见反馈: a text form. The text is handed to an app of the user's choice (mail, chat) to send, as
 * the older feedback screen (view.FeedBackActivity) does; then the page closes.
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
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content)
        startActivity(Intent.createChooser(intent, getString(R.string.text_title_feed_back)))
        ToastUtil.showToast("感谢您的反馈")
        activity?.finish()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
