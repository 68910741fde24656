/*
 * Runs a multi-round challenge lesson inside one activity, swapping fragments in a single
 * container as the player moves from the entrance screen to round intros, exercises and finally
 * the result screen. Course ids come from the launching intent in initData, and course detail
 * comes either from the intent or from the view model, then is reduced by covertData to a model
 * holding the round list. Fragments report progress by calling onNextPage with their own tag,
 * which drives the round counter and chooses the next fragment. A finished challenge is posted
 * through the view model, and its success observer opens the result activity.
 */
package com.youdao.youdaomath.ringmatch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.tencent.bugly.crashreport.CrashReport
import com.youdao.youdaomath.R
import com.youdao.youdaomath.bean.aicourse.AiCourseDetail
import com.youdao.youdaomath.bean.ringmatch.QuestionResult
import com.youdao.youdaomath.bean.ringmatch.RoundExerciseQuestionJsonDataModel
import com.youdao.youdaomath.common.base.BaseActivity
import com.youdao.youdaomath.common.event.ErrorEvent
import com.youdao.youdaomath.common.event.Message
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.media.BGMPlayer
import com.youdao.youdaomath.common.network.course.NetWorkHelper
import com.youdao.youdaomath.common.utils.LogHelper
import com.youdao.youdaomath.common.utils.PointMapHelper
import com.youdao.youdaomath.common.utils.ToastUtil
import com.youdao.youdaomath.databinding.ActivityRingMatchBinding
import com.youdao.youdaomath.dialog.LearnLimitDialog
import com.youdao.youdaomath.ui.dialog.LoadingDialog
import com.youdao.youdaomath.ui.dialog.NetWorkErrorDialog
import com.youdao.youdaomath.ui.ringmatch.RingMatchListener
import com.youdao.youdaomath.ui.setting.OnMultiClickListener
import com.youdao.youdaomath.viewmodel.AiCourseViewModel

class RingMatchActivity : BaseActivity<AiCourseViewModel, ActivityRingMatchBinding>() {
    /**
     * Zero-based index of the round being played; it is -1 until the first call to goRoundPage.
     */
    val currentRound: Int
        get() = mCurrentRound
    private var mMaxRound = 0
    private var mIsInExercise = false
    /**
     * Filled by code outside this activity and read only in goResultPage to build the result
     * string.
     */
    val questionResult = ArrayList<QuestionResult>()
    private var mRoundExerciseQuestion: RoundExerciseQuestionJsonDataModel? = null
    override fun statusBarColorId(): Int {
        return com.youdao.youdaomath.common.R.color.transparent
    }

    override fun layoutId(): Int {
        return R.layout.activity_ring_match
    }

    override fun isActivityDarkMode(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Every fragment in this flow hosts the same back button, and pressing it ends the whole
        // activity.
        mBinding.ivBtnBack.setOnClickListener { v: View? -> finish() }

        val fragment = RingMatchEntranceFragment()
        val transaction = supportFragmentManager.beginTransaction()
        // The entrance fragment is added under its ENTRANCE tag, so its onNextPage call routes to
        // goRoundPage.
        transaction.add(R.id.fl_container, fragment, ENTRANCE)
        transaction.commit()
        mIsInExercise = true
        getRoundInfo()
        // Removes observers on the view model's toast event that are registered for this activity,
        // so those toast events are no longer observed here.
        mViewModel.defUI.toastEvent.removeObservers(this)
    }

    /**
     * 请求真实接口数据
     */
    fun requsetRealData() {
        // Each call to this method registers another observer on aiCourseDetail with this activity
        // as the lifecycle owner.
        mViewModel.aiCourseDetail.observe(this) { aiCourseDetail ->
            mRoundExerciseQuestion = covertData(aiCourseDetail)
            if (mRoundExerciseQuestion == null) {
                return@observe
            }
            // chainId is set before the round checks, so quizId and the finish request carry it
            // even when the rounds are unusable.
            chainId = mRoundExerciseQuestion!!.quizId
            if (mRoundExerciseQuestion?.roundList == null) {
                return@observe
            }
            mMaxRound = mRoundExerciseQuestion?.roundList!!.size
            if (mMaxRound == 0) {
                return@observe
            }
            Log.d(TAG, "requsetRealData: " + Gson().toJson(mRoundExerciseQuestion))
            // Expects the fragment in the container to be a BaseRingMatchFragment and tells it to
            // advance now that round data is ready.
            val fragment =
                supportFragmentManager.findFragmentById(R.id.fl_container) as BaseRingMatchFragment<*, *>
            fragment.onNextPage()
            try {
                val pointMap = PointMapHelper.generate()
                // A null lessonId is logged as 0.
                PointMapHelper.putLessonId(pointMap, (if (lessonId == null) 0 else lessonId).toString())
                PointMapHelper.putChainId(pointMap, chainId.toString())
                PointMapHelper.putchain_type(pointMap, "闯关挑战")
                var isfinish = 0
                if (aiCourseDetail != null) {
                    val chainList = aiCourseDetail.chainList
                    if (chainList != null) {
                        val aiCourseChainBean = chainList[0]
                        if (aiCourseChainBean != null) {
                            val chainStatus = aiCourseChainBean.chainStatus
                            // The finished field of the page-enter log is set from whether the
                            // first chain's status equals 3; any other or missing status gives the
                            // other value.
                            if (chainStatus != null && chainStatus == 3) {
                                isfinish = 1
                            }
                        }
                    }
                }
                PointMapHelper.putchain_finish(pointMap, if (isfinish == 1) "是" else "否")
                uploadMapLog("page_enter", "环节页", pointMap)
            } catch (e: Exception) {
                e.printStackTrace()
                // A logging failure is reported as a caught exception and does not stop the screen
                // from advancing.
                CrashReport.postCatchedException(e)
            }
        }
        if (courseData != null) {
            // Course detail passed in through the intent is used once and then cleared, so any
            // later call fetches it from the network instead.
            mViewModel.aiCourseDetail.value = courseData
            courseData = null
        } else {
            mViewModel.getCourseDetail(courseId!!, chapterId!!, lessonId!!)
        }
        //结束成功
        mViewModel.postSuccess.observe(this) { result -> goResultPage() }
    }

    /**
     * 将json数据转换成本地的数据
     */
    private fun covertData(aiCourseDetail: AiCourseDetail?): RoundExerciseQuestionJsonDataModel? {
        // Returns null when there is no detail, when the chain list is missing or empty, or when
        // the first chain has no rounds. Only the first chain is read, and its chainId becomes
        // quizId (0 if absent).
        return if (aiCourseDetail == null || aiCourseDetail.chainList == null || aiCourseDetail.chainList?.isEmpty() == true) {
            null
        } else {
            val chainBean = aiCourseDetail.chainList!![0]
            if (chainBean.roundList == null || chainBean.roundList?.isEmpty() == true) {
                null
            } else {
                val model = RoundExerciseQuestionJsonDataModel()
                model.quizId = chainBean.chainId ?: 0
                model.roundList = chainBean.roundList
                model
            }
        }
    }

    override fun initData() {
        // Missing numeric extras default to 0, so the later non-null assertions on these ids do
        // not throw.
        courseId = intent.getLongExtra("courseId", 0)
        chapterId = intent.getLongExtra("chapterId", 0)
        lessonId = intent.getLongExtra("lessonId", 0)
        lessonName = intent.getStringExtra("lessonName")
        lessonIcon = intent.getStringExtra("lessonIcon")
        val request = intent.getSerializableExtra("ACTIVITY_DATA_AI_CLASS")
        if (request is AiCourseDetail) {
            courseData = request
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the background music on every resume, including the return from a screen that may
        // have changed it.
        initAudio()
    }

    private fun initAudio() {
        val bgmPlayer = BGMPlayer.`getInstance`()
        bgmPlayer?.setBGM(R.raw.bgm_exercise_ring_match, true)
    }

    fun onNextPage(from: String?) {
        if (TextUtils.isEmpty(from)) {
            return
        }
        // The source tag decides the next step: entrance and exercise both lead to the next round
        // intro, round leads to its exercise, and the two challenge tags end the lesson. A null,
        // empty or unknown tag does nothing.
        when (from) {
            ENTRANCE -> goRoundPage()
            ROUND -> goExercisePage()
            EXERCISE -> goRoundPage()
            CHALLENGE_SUCCESS -> whenFinish(true)
            CHALLENGE_FAIL -> whenFinish(false)
            else -> {}
        }
    }

    private fun whenFinish(isSuccess: Boolean) {
        // isFromFinish tells the loading and network-error handlers that the finish request, not
        // the course detail request, is in flight.
        this.isSuccess = isSuccess
        isFromFinish = true
        ToastUtil.stepLog(TAG, "whenFinish$isSuccess")
        mViewModel.postCouseFinish(
            courseId!!,
            chapterId!!,
            lessonId!!,
            chainId,
            null,
            true
        )
    }

    /**
     * 跳转到结束页面
     */
    private fun goResultPage() {
        ToastUtil.stepLog(TAG, "goResultPage")
        // 获取答题结果数据
        val stringBuilder = StringBuilder()
        for (questionResult in questionResult) {
            stringBuilder.append(questionResult.payKnowledgeId)
            stringBuilder.append(":")
            stringBuilder.append(questionResult.result)
            stringBuilder.append(",")
        }
        // Joins results as id:result pairs split by commas and drops the trailing comma, so ids 11
        // and 12 with results 1 and 0 give "11:1,12:0". With no results the string is empty.
        val result = if (stringBuilder.isEmpty()) "" else stringBuilder.substring(0, stringBuilder.length - 1)
        RingMatchResultActivity.goRingMatchResultActivity(
            this,
            courseId!!,
            chapterId!!,
            lessonId!!,
            lessonName,
            lessonIcon,
            isSuccess,
            result
        )
        try {
            val pointMap = PointMapHelper.generate()
            PointMapHelper.putLessonId(pointMap, (if (lessonId == null) 0 else lessonId).toString())
            PointMapHelper.putdialog_name(pointMap, "课时完成弹窗")
            uploadMapLog("dialog", "", pointMap)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
        }
        // The activity finishes right after starting the result activity, so going back skips the
        // challenge.
        finish()
    }

    private var mCurrentRound = -1
    private fun goExercisePage() {
        if (mRoundExerciseQuestion == null) {
            return
        }
        // Stops when the round index has reached the size of the round list, so the index below
        // never passes the end of the list.
        if (mCurrentRound >= mMaxRound) {
            return
        }
        LogHelper.i(TAG, "goExercisePage : mCurrentRound = $mCurrentRound")
        val questionInfo = mRoundExerciseQuestion!!.roundList[mCurrentRound]
        val fragment = RingMatchExerciseFragment()
        val bundle = Bundle()
        bundle.putParcelable("tag_exercise_question_info", questionInfo)
        fragment.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_container, fragment, EXERCISE)
        // Uses commitAllowingStateLoss because these swaps come from callbacks that can run after
        // the activity state is saved.
        transaction.commitAllowingStateLoss()
        showChallengeBar()
        // The next-question button gets a new listener bound to this exercise fragment, but the
        // switch count it uses is shared by all rounds.
        mBinding.tvNextQuestion.setOnClickListener(
            NextQuestionClickListener(
                fragment
            )
        )
    }

    /**
     * Counts successful question switches across the whole challenge and is never reset.
     */
    private var mSwitchCount = 0
    private fun showChallengeBar() {
        mBinding.tvRingMatchTitle.visibility = View.INVISIBLE
        mBinding.cbBloodVolume.visibility = View.VISIBLE
        mBinding.tvNextQuestion.visibility = View.VISIBLE
        // Tells the progress bar which round is active, so currentRound must already be advanced
        // by goRoundPage.
        mBinding.cbBloodVolume.setCurrentRound(mCurrentRound)
    }

    fun startChallenge(timeInMillis: Long, listener: RingMatchListener) {
        mBinding.cbBloodVolume.startChallenge(timeInMillis, listener)
    }

    fun updateStatus(isPass: Boolean, residueTimeInSecond: Int) {
        mBinding.cbBloodVolume.updateStatus(isPass, residueTimeInSecond)
    }

    inner class NextQuestionClickListener(var fragment: RingMatchExerciseFragment) :
        OnMultiClickListener() {
        override fun onMultiClick(v: View) {
            // Allows at most five successful switches per challenge; later taps only show a toast.
            if (mSwitchCount >= 5) {
                ToastUtil.showToast("已经换过太多次题目啦")
                return
            }
            // The count rises only when the fragment reports that a switch happened.
            if (fragment.nextQuestion()) {
                mSwitchCount++
            }
            // Greys the button right after the fifth switch so the limit is visible before the
            // next tap.
            if (mSwitchCount >= 5) {
                mBinding.tvNextQuestion.setTextColor(
                    ContextCompat.getColor(
                        this@RingMatchActivity,
                        com.youdao.youdaomath.common.R.color.white_60
                    )
                )
            }
        }
    }

    private fun getRoundInfo() {}
    val quizId: Long
        get() = chainId
    private fun goRoundPage() {
        if (mRoundExerciseQuestion == null) {
            return
        }
        // Moves to the next round before anything else: the first call turns -1 into 0.
        mCurrentRound++
        mBinding.tvNextQuestion.setOnClickListener(null)
        hideChallengeBar()
        // With one round or fewer, the intro is skipped and the exercise opens at once.
        if (mRoundExerciseQuestion!!.roundList.size <= 1) {
            goExercisePage()
            return
        }
        val fragment: Fragment = RingMatchRoundFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_container, fragment, ROUND)
        transaction.commitAllowingStateLoss()
    }

    private fun hideChallengeBar() {
        mBinding.tvRingMatchTitle.visibility = View.VISIBLE
        mBinding.cbBloodVolume.visibility = View.GONE
        mBinding.tvNextQuestion.visibility = View.GONE
    }

    val maxRound: Int
        get() {
        return mMaxRound
    }

    /**
     * Lesson identity and state shared by the data request, finish posting, retry dialog and
     * result navigation; the ids are set in initData.
     */
    private var courseId: Long? = 0
    private var chapterId: Long? = 0
    private var lessonId: Long? = 0
    private var lessonName: String? = "0"
    private var lessonIcon: String? = "0"
    private var courseData: AiCourseDetail? = null
    private var chainId: Long = 0
    private var isFromFinish = false
    private var isSuccess = false
    /**
     * Created only for the finish request; other loading states rely on the base class alone.
     */
    private var loadingDialog: LoadingDialog? = null
    fun request() {
        // Checks connectivity before requesting data; when offline only a toast is shown and
        // nothing is requested.
        if (NetWorkHelper.getInstance().isNetworkAvailable(this)) {
            requsetRealData()
        } else {
            ToastUtil.showToast("当前网络不可用")
        }
    }

    override fun showNetError(errorEvent: ErrorEvent) {
        super.showNetError(errorEvent)
        ToastUtil.stepLog(TAG, "showNetError$isFromFinish " + errorEvent.type)
        val dialog: NetWorkErrorDialog = NetWorkErrorDialog(this)
        dialog.setNegativeButton {
            // The retry repeats whichever request failed, using isFromFinish to choose between
            // posting the finish and loading course detail again.
            if (isFromFinish) {
                mViewModel.postCouseFinish(
                    courseId!!,
                    chapterId!!,
                    lessonId!!,
                    chainId,
                    null,
                    true
                )
            } else {
                mViewModel.getCourseDetail(
                    courseId!!,
                    chapterId!!,
                    lessonId!!
                )
            }
        }
        dialog.show()
    }

    override fun onShowLoadingDialog() {
        super.onShowLoadingDialog()
        // The extra loading dialog appears only while the finish is posted, since the base handler
        // also runs for the detail request.
        if (isFromFinish) {
            loadingDialog = LoadingDialog(this)
            loadingDialog?.show()
        }
    }

    override fun onDismissLoadingDialog() {
        super.onDismissLoadingDialog()
        // Safe to call when no dialog was created, because of the null-safe call.
        loadingDialog?.dismiss()
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // For message code 2003 a learn-limit dialog is shown, and its callback closes the
        // activity.
        if (msg.code == 2003) {
            LearnLimitDialog.show(
                supportFragmentManager
            ) { finish() }
        }
    }

    companion object {
        private const val TAG = "RingMatchActivity"
        /**
         * These constants are both the fragment tags used in the container and the source values
         * that onNextPage switches on.
         */
        const val ENTRANCE = "entrance"
        const val ROUND = "round"
        const val EXERCISE = "exercise"
        const val CHALLENGE_SUCCESS = "challenge_success"
        const val CHALLENGE_FAIL = "challenge_fail"
        /**
         * Packs the lesson ids, display name, icon and optional preloaded detail into the intent
         * read by initData; without data the detail is fetched later.
         */
        fun goRingMatchActivity(
            context: Context, courseId: Long, chapterId: Long,
            lessonId: Long, lessonName: String?,
            lessonIcon: String?, data: AiCourseDetail? = null
        ) {
            val intent = Intent(context, RingMatchActivity::class.java)
            intent.putExtra("courseId", courseId)
            intent.putExtra("chapterId", chapterId)
            intent.putExtra("lessonId", lessonId)
            intent.putExtra("lessonName", lessonName)
            intent.putExtra("lessonIcon", lessonIcon)
            intent.putExtra("ACTIVITY_DATA_AI_CLASS", data)
            context.startActivity(intent)
        }
    }
}
