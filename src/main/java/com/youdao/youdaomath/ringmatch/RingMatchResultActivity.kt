/*
 * Shows the result screen of a ring match. It first reads the extras that
 * goRingMatchResultActivity packed into the launch intent. initView then reveals either the
 * success layout or the fail layout and plays the matching fox sound. On failure, the retry button
 * relaunches RingMatchActivity with the same course, chapter and lesson and closes this screen,
 * while the back button only closes it. Which layout initView shows depends on readIntent having
 * already filled mIsSuccess.
 */
package com.youdao.youdaomath.ringmatch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.youdao.youdaomath.R
import com.youdao.youdaomath.bean.QuestionInfo
import com.youdao.youdaomath.common.base.BaseActivity
import com.youdao.youdaomath.common.base.NoViewModel
import com.youdao.youdaomath.common.media.VoicePlayerUnMute
import com.youdao.youdaomath.databinding.ActivityRingMatchResultBinding
import com.youdao.youdaomath.ui.view.OnMultiClickListener
import java.util.LinkedList

class RingMatchResultActivity : BaseActivity<NoViewModel, ActivityRingMatchResultBinding>() {

    private var mIsSuccess: Boolean = false
    private var mStrResult: String? = null
    /**
     * These are declared nullable, but readIntent fills them from getLongExtra, which returns 0L
     * for a missing key rather than null, so the `!!` in the retry handler does not meet a null
     * from that path.
     */
    private var courseId: Long? = 0
    private var chapterId: Long? = 0
    private var lessonId: Long? = 0
    private var lessonName: String? = "0"
    private var lessonIcon: String? = "0"
    private var mPayKnowledgeId: Long = 0L
    private var mWrongQuestionList: ArrayList<QuestionInfo>? = null
    private lateinit var mVoicePlayer: VoicePlayerUnMute
    private var mStartVoicePlayer: VoicePlayerUnMute? = null
    private var mEndVoicePlayer: VoicePlayerUnMute? = null

    private val mCoinViewList = LinkedList<ImageView>()


    override fun statusBarColorId(): Int = com.youdao.youdaomath.common.R.color.transparent

    override fun isActivityDarkMode(): Boolean = false

    override fun layoutId(): Int {
        return R.layout.activity_ring_match_result
    }

    override fun readIntent() {
        super.readIntent()
        // Keys here must match the ones written in goRingMatchResultActivity; a missing success
        // flag falls back to false, so the fail layout and fail sound are shown.
        mIsSuccess = intent.getBooleanExtra("tag_ring_match_is_success", false)
        mStrResult = intent.getStringExtra("tag_pay_exercise_result_string")
        courseId = intent.getLongExtra("courseId", 0L)
        chapterId = intent.getLongExtra("chapterId", 0L)
        lessonId = intent.getLongExtra("lessonId", 0L)
        // getStringExtra gives null when the extra is absent, and these values are handed on
        // unchanged to RingMatchActivity on retry.
        lessonName = intent.getStringExtra("lessonName")
        lessonIcon = intent.getStringExtra("lessonIcon")
    }

    override fun initView(savedInstanceState: Bundle?) {
        initViewModel()
        // mVoicePlayer is lateinit, so it has to be assigned here before either branch below calls
        // play on it.
        mVoicePlayer = VoicePlayerUnMute()
        if (mIsSuccess) {
            mBinding.clRingMatchSuccess.visibility = View.VISIBLE
            mVoicePlayer.play(R.raw.ring_match_fox_success)
        } else {
            mBinding.clRingMatchFail.visibility = View.VISIBLE
            mVoicePlayer.play(R.raw.ring_match_fox_fail)
            // Retry starts a fresh match for the same course, chapter and lesson, then finishes
            // this screen so the result page does not stay under the new match.
            mBinding.slRetry.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    RingMatchActivity.goRingMatchActivity(this@RingMatchResultActivity, courseId!!, chapterId!!, lessonId!!, lessonName, lessonIcon)
                    this@RingMatchResultActivity.finish()
                }
            })
        }

        mBinding.ivBtnBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }

    private fun getRoundInfo() {
    }

    fun initViewModel() {

    }

    override fun finish() {
        super.finish()
    }

    companion object {
        /**
         * Launches the result screen; every putExtra key must stay identical to the key readIntent
         * reads, or that value silently falls back to its default.
         */
        fun goRingMatchResultActivity(context: Context, courseId: Long, chapterId: Long, lessonId: Long, lessonName: String?, lessonIcon: String?, isSuccess: Boolean, resultString: String?) {
            context.startActivity(Intent(context, RingMatchResultActivity::class.java).apply {
                putExtra("courseId", courseId)
                putExtra("chapterId", chapterId)
                putExtra("lessonId", lessonId)
                putExtra("lessonName", lessonName)
                putExtra("lessonIcon", lessonIcon)
                putExtra("tag_ring_match_is_success", isSuccess)
                putExtra("tag_pay_exercise_result_string", resultString)
            })
        }

    }

}
