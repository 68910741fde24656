/*
 * Hosts an interactive course video in a CourseInteractiveWebView and reacts to the status strings
 * the page sends back. readIntent takes the exercise chain and an optional URL override from the
 * fragment arguments. initControls, and checkNetWork on a retry, show the loading view, register
 * this fragment as the listener and hand over the chain id and question list. Once the loading
 * view hides, the page is told the client is ready. A finished video moves the hosting
 * AiClassActivity to its next chain, and an error offers a dialog that blanks the page and runs
 * setup again.
 */
package com.youdao.youdaomath.course.fragment

import android.content.Context
import android.os.Bundle
import com.youdao.youdaomath.R
import com.youdao.youdaomath.bean.aicourse.AiCourseDetailChain
import com.youdao.youdaomath.common.base.NoViewModel
import com.youdao.youdaomath.common.consts.IntentConsts
import com.youdao.youdaomath.common.media.BGMPlayer
import com.youdao.youdaomath.course.activity.AiClassActivity
import com.youdao.youdaomath.course.webview.CourseInteractiveWebView
import com.youdao.youdaomath.databinding.FragmentInteractiveVideoBinding
import com.youdao.youdaomath.ui.dialog.NetWorkErrorDialog

class InteractiveVideoFragment : BaseStatusFragment<NoViewModel, FragmentInteractiveVideoBinding>(),
    CourseInteractiveWebView.InteractiveVideoListener {
    /**
     * Wall-clock milliseconds captured in onAttach.
     */
    private var mUseTime : Long = 0
    var questionData: AiCourseDetailChain? = null
    var devUrl: String? = null
    /**
     * onLoadingViewHide checks this flag and skips clientReady when it is true.
     */
    var isDestroy = false

    override fun layoutId(): Int {
        return R.layout.fragment_interactive_video
    }

    override fun readIntent() {
        super.readIntent()
        // With no arguments, both questionData and devUrl stay null and the web view keeps its
        // default URL.
        val mBundle = arguments ?: return
        // The nullable cast turns a missing key into null, but a value of another type would throw
        // ClassCastException.
        questionData = mBundle.getSerializable("tag_exercise_question_info") as AiCourseDetailChain?
        devUrl = mBundle.getString(IntentConsts.WEB_URL)
        // Only when a URL argument is present is the override assigned and justInitJS called, and
        // the assignment comes first.
        if (devUrl != null){
            mBinding.wvThinkingKnowledge.CUSTOM_MODIFY_URL = devUrl!!
            mBinding.wvThinkingKnowledge.justInitJS()
        }
    }

    /**
     * The error dialog reuses this method as its retry path, so it repeats the whole initControls
     * setup, including showing the loading view and reloading the exercise data.
     */
    override fun checkNetWork() {
        showLoadingView("", com.youdao.youdaomath.ui.R.drawable.math_icon_video_class, "互动学习", 3, com.youdao.youdaomath.ui.R.drawable.math_bg_video_class)

        mBinding.wvThinkingKnowledge.setInteractionVideoType("paycourse")
        mBinding.wvThinkingKnowledge.setInteractiveVideoListener(this)
        // The item id is set only when both questionData and its chainId are non-null.
        questionData?.chainId?.let {
            mBinding.wvThinkingKnowledge.setmPayKnowledgeItemId(it)
        }
        // A null list is skipped, but an empty list is still passed to the web view.
        if (questionData?.questionList != null) {
            mBinding.wvThinkingKnowledge.loadExerciseData(questionData?.questionList)
        }
    }

    override fun initControls(savedInstanceState: Bundle?) {
        showLoadingView("", com.youdao.youdaomath.ui.R.drawable.math_icon_video_class, "互动学习", 3, com.youdao.youdaomath.ui.R.drawable.math_bg_video_class)
        mBinding.wvThinkingKnowledge.setInteractionVideoType("paycourse")
        mBinding.wvThinkingKnowledge.setInteractiveVideoListener(this)
        questionData?.chainId?.let {
            mBinding.wvThinkingKnowledge.setmPayKnowledgeItemId(it)
        }
        if (questionData?.questionList != null) {
            mBinding.wvThinkingKnowledge.loadExerciseData(questionData?.questionList)
        }

    }

    /**
     * getInstance may return null, in which case nothing is paused; calling this from onAttach and
     * onResume pauses the music again each time the fragment comes back.
     */
    private fun initAudio() {
        BGMPlayer.getInstance()?.pauseBGM()

    }

    override fun onResume() {
        super.onResume()
        initAudio()
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mUseTime = System.currentTimeMillis()
        initAudio()
    }

    /**
     * Posting to the web view runs onStatusChange on the UI thread, where it can open dialogs and
     * touch views.
     */
    override fun onStatusCallback(status: String?) {
        mBinding.wvThinkingKnowledge.post { onStatusChange(status) }
    }

    override fun beforeDestroy() {
        super.beforeDestroy()
        // The web view hears about teardown only after the base class has done its own cleanup.
        mBinding.wvThinkingKnowledge.onActivityDestroy()

    }

    override fun onLoadingViewHide() {
        super.onLoadingViewHide()
        if (isDestroy) {
            return
        }
        mBinding.wvThinkingKnowledge.clientReady()
    }

    /**
     * VIDEO_READY, null and any unknown status cause no action.
     */
    private fun onStatusChange(status: String?) {
        when (status) {
            "VIDEO_READY" -> {
                //这个状态的意思就是横版加载的网页已经准备好了,告诉安卓可以回调了
            }
            "VIDEO_FINISHED" -> {
                //横版视频播放结束
                val activity = activity
                // Under any other host activity, a finished video does nothing.
                if (activity is AiClassActivity) {
                    activity.toNextChain()
                }
            }
            "VIDEO_ERROR" -> {
                //横版视频播放出错
                val context = context
                // A detached fragment has no context, so no dialog is shown and the error is
                // dropped.
                val dialog: NetWorkErrorDialog? = if (context != null) {
                    NetWorkErrorDialog(context)
                } else {
                    null
                }
                // The retry first loads about:blank to clear the failed page, then checkNetWork
                // rebuilds the setup and reloads the questions.
                dialog?.setNegativeButton {
                    mBinding.wvThinkingKnowledge.loadUrl("about:blank")
                    checkNetWork()
                }
                dialog?.show()
            }
        }
    }

}
