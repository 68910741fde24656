/*
 * Runs a free-practice exercise screen for one lesson. It is started with course, chapter and
 * lesson ids plus a lesson name and icon, and reads them in initData. initViewModel then shows a
 * loading view, subscribes to the question list and requests it. Loaded questions go into the web
 * view, and answering progresses through the base class counters mCompleteCount, mRightAnswerCount
 * and mQuestionResult. When all questions are done, results are uploaded for logged-in users and a
 * pass/retry dialog offers exit or a restart that resets those counters.
 */
package com.youdao.youdaomath.course.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.youdao.youdaomath.bean.exercise.ExerciseQuestionResultBean
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.event.ErrorEvent
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.media.SoundPlayer
import com.youdao.youdaomath.common.media.VoicePlayer
import com.youdao.youdaomath.common.utils.CommonUtils
import com.youdao.youdaomath.common.utils.DensityUtils
import com.youdao.youdaomath.common.utils.LogHelper
import com.youdao.youdaomath.common.utils.PointMapHelper
import com.youdao.youdaomath.course.dialog.ExerciseFinishDialog
import com.youdao.youdaomath.databinding.ActivityExerciseBinding
import com.youdao.youdaomath.ui.dialog.CommonCheckDialog
import com.youdao.youdaomath.view.ExerciseWebView
import com.youdao.youdaomath.viewmodel.ExerciseViewModel

class ExerciseActivity : BaseExerciseActivity<ExerciseViewModel, ActivityExerciseBinding>(),
    ExerciseWebView.OnExerciseStatusChangeListener {

    /**
     * Set once the finish dialog has been shown, so onResume does not show it again for the same
     * completed run.
     */
    private var mHasShowCompleteDialog = false
    /**
     * Copied from each question response; nothing else here reads it.
     */
    private var mQuizId: String? = null

    /**
     * Ids default to 0 here, but getIntentData overwrites them with getLongExtra, which falls back
     * to 0, so they are not null after initData.
     */
    private var courseId: Long? = 0//课程id
    private var chapterId: Long? = 0//目录id
    private var lessonId: Long? = 0//路径id
    /**
     * The placeholders are replaced by getStringExtra, which may set null when an extra is absent.
     */
    private var lessonName: String? = "0"
    private var lessonIcon: String? = "0"


    override fun initView() {
        super.initView()
        with(mBinding) {
            // The back button asks for confirmation, because leaving mid-run does not record the
            // practice.
            btnBack.setOnClickListener {
                //防止重复点击
                if (CommonUtils.isDoubleClick()) {
                    return@setOnClickListener
                }
                var msg = "中途退出将不记录本次练习数据\n 确认退出？"
                CommonCheckDialog(
                    this@ExerciseActivity, msg, "取消", "确认"
                ).apply {
                    // This callback is empty, so the dialog just closes and the exercise goes on.
                    setPositiveButton {

                    }
                    setNegativeButton {
                        // The empty action string is what this exit passes to reportQuestionExit.
                        exitExerciseActivity("")
                    }
                }.show()
            }

        }

        // 方屏设备显示顶部背景
        mBinding.rlRoot.post {
            if (DensityUtils.isSquareScreen(
                    mBinding.rlRoot.measuredWidth,
                    mBinding.rlRoot.measuredHeight
                )
            ) {
                mBinding.ivHeaderBg.visibility = View.VISIBLE
            }
        }
    }


    override fun initViewModel() {
        // The loading view is shown only when a lesson name arrived in the intent.
        lessonName?.let {
            showLoadingView(
                lessonIcon!!, it
            )
        }
        initExerciseViewModel()
    }

    override fun showNetError(event: ErrorEvent) {
        showNetError()
    }


    override val tag: String
        get() = "ExerciseActivity"

    override val rootLayout: ViewGroup get() {
        return mBinding.rlRoot
    }

    private fun initExerciseViewModel() {
        lessonId?.let {
            // Each emitted response replaces the questions in the web view and in mQuestionList. A
            // null bean or an empty list is ignored, so the previous questions stay.
            mViewModel.exerciseViewModel.observe(this) { jsonBean ->
                jsonBean?.apply {
                    val questionList = questions
                    mQuizId = quizId
                    if (questionList != null && questionList.size > 0) {
                        LogHelper.e(tag, "size::" + questionList.size)
                        mBinding.wvKnowledgeTraining.loadExerciseData(questionList)
                        mQuestionList = questionList
                    }
                }
            }
            // Called after observe is attached, so the response is delivered to the observer
            // above.
            mViewModel.getExerciseInfo(this@ExerciseActivity.courseId!!,this@ExerciseActivity.chapterId!!,this@ExerciseActivity.lessonId!!)
        }
    }

    override fun onExerciseReady() {
        super.onExerciseReady()
        runOnUiThread {
            val questionCount = mQuestionList.size
            val currentProgress = mCompleteCount
        }
        // Bounds check: mCompleteCount is the index of the current question. Once every question
        // is done (count == size), no page_enter event is sent.
        if (mQuestionList.size > mCompleteCount) {
            val eventMap = PointMapHelper.generate()
            PointMapHelper.putquestion_id(eventMap, mQuestionList[mCompleteCount].qid.toString())
            uploadMapLog("page_enter", "自由练习题目页", eventMap)
        }


    }


    override fun updateIvCount(animCoinCount: Int) {

    }

    /**
     * Results are uploaded before the dialog opens, so the upload does not depend on which button
     * the user picks.
     */
    override fun showCompleteResult() {
        super.showCompleteResult()
        pushExerciseResult()
        showCompleteAllDialog()
    }

    override fun reportQuestionRight() {

    }

    override fun reportQuestionWrong() {
    }

    override fun reportQuestionHelp() {
        // Same bounds rule as in onExerciseReady; it tags the help click with the current question
        // id.
        if (mQuestionList.size > mCompleteCount) {
            val eventMap = PointMapHelper.generate()
            PointMapHelper.putquestion_id(eventMap, mQuestionList[mCompleteCount].qid.toString())
            PointMapHelper.putclick_location(eventMap, "提示")
            uploadMapLog("click", "自由练习题目页", eventMap)
        }
    }

    override fun statusBarColorId(): Int {
        return 0
    }

    /**
     * 单元练习完成后上报练习结果
     */
    private fun pushExerciseResult() {
        // Guests upload nothing. The !! assumes the user-info LiveData already holds a value.
        if (!mViewModel.userInfo.value!!.isLoggedIn) {
            return
        }
        val jsonArray = ArrayList<ExerciseQuestionResultBean>()
        // Flattens the keyed results into one bean per entry (key plus a Boolean for right or
        // wrong), in the collection's key order.
        for (index in 0 until mQuestionResult.size()) {
            val key = mQuestionResult.keyAt(index)
            val value = mQuestionResult.valueAt(index) as Boolean
            val jsonObject = ExerciseQuestionResultBean(key, value)
            jsonArray.add(jsonObject)
        }
        LogHelper.e(tag, "resultString::$jsonArray")

        mViewModel.uploadExerciseInfo(courseId!!,chapterId!!,lessonId!!,jsonArray)
    }

    private fun showCompleteAllDialog() {
        mHasShowCompleteDialog = true
        // Pass threshold: 4 right answers. For example, 4 shows the pass text and 3 shows the
        // keep-trying text.
        val isPass = mRightAnswerCount >= 4
        ExerciseFinishDialog(
            this, if (isPass) {
                "答对${mRightAnswerCount}题，练习通过~"
            } else {
                "答对${mRightAnswerCount}题，继续努力哦～"
            }, isPass
        ).apply {
            setPositiveButton {
                // Exits with the action string "123", unlike the back-button exit.
                exitExerciseActivity("123")
                val eventMap = PointMapHelper.generate()
                PointMapHelper.putclick_location(eventMap, "完成")
                uploadMapLog("page_enter", "自由练习题目结果", eventMap)
            }

            setNegativeButton {
                // Restarts in place with the same question list; no new request is made.
                exerciseContinue()
                val eventMap = PointMapHelper.generate()
                PointMapHelper.putclick_location(eventMap, "再来一次")
                uploadMapLog("page_enter", "自由练习题目结果", eventMap)
            }
        }.show()
        // Logged each time the dialog opens, separately from the button-click events.
        val eventMap = PointMapHelper.generate()
        uploadMapLog("page_enter", "自由练习题目结果", eventMap)
    }

    /**
     * 重写 setIntent 方法，将新 intent 的 extras 合并到原 intent 中
     * @param newIntent
     */
    override fun setIntent(newIntent: Intent) {
        // Merges instead of replacing: keys in the new intent overwrite matching extras, while
        // other original extras such as the lesson ids are kept.
        val originIntent = intent
        originIntent.putExtras(newIntent)
        super.setIntent(originIntent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Spent time starts again from zero whenever the activity is reused with a new intent.
        mTotalSpentTime = 0
        // A restart happens only when this extra holds exactly its own key name as the value.
        if (TextUtils.equals(intent.getStringExtra("tag_exercise_continue"), "tag_exercise_continue")) {
            exerciseContinue()
        }
    }

    override fun onResume() {
        super.onResume()
        checkAndResumeExercise()
        // Example: with 5 questions and mCompleteCount 5, the result flow runs here if the dialog
        // has not been shown yet. A count of 0 or an empty list never triggers it.
        if (mCompleteCount > 0 && mQuestionList.isNotEmpty() && mCompleteCount ==  mQuestionList.size && !mHasShowCompleteDialog) {
            showCompleteResult()
        }
    }

    private fun checkAndResumeExercise() {
        // Reloads only a run that is partly done (0 < count < size) and whose next question has
        // not been loaded yet.
        if (!mHasLoadNextExercise && mCompleteCount > 0 && mCompleteCount < mQuestionList.size) {
            mBinding.wvKnowledgeTraining.loadExercise()
        }
    }

    private fun reportQuestionResult(result: String, index: Int) {
        val objectHashMap = HashMap<String, String>()
        objectHashMap["item_id"] = getItemId()
        if (mQuestionList.size > index) {
            objectHashMap["question_id"] = mQuestionList[index].qid.toString()
        } else {
            objectHashMap["question_id"] = ""
        }
    }
    /**
     * 继续答题
     */
    private fun exerciseContinue() {
        // Resets the progress counters and per-question results before the web view restarts, so
        // scoring for the new run starts clean.
        mCompleteCount = 0
        mRightAnswerCount = 0
        mQuestionResult.clear()
        mBinding.wvKnowledgeTraining.exerciseTryAgain(mQuestionList)
        mIsAnswerGreat = true
        // The help button starts disabled on each restart.
        setHelpBtnEnable(false)
    }


    override val backBtn: View get() {
        return mBinding.btnBack
    }

    /**
     * This getter and the two animation-coin getters build a new, unattached ImageView on every
     * access, so nothing they show appears on this screen.
     */
    override val showCoin: ImageView get() {
        return ImageView(mBinding.root.context)
    }

    override val ivAnimCoin: ImageView get() {
        return ImageView(mBinding.root.context)
    }

    override val ivAnimCoinEnd: ImageView get() {
        return ImageView(mBinding.root.context)
    }

    override val helpBtn: ImageView get() {
        return mBinding.btnHelp
    }

    override val exerciseView: ExerciseWebView get() {
        return mBinding.wvKnowledgeTraining
    }

    /**
     * Also a fresh unattached view on each access, so any progress drawn into it is not visible.
     */
    override val progressContainer: LinearLayout get() {
        return LinearLayout(mBinding.root.context)
    }

    override val helpContainer: ConstraintLayout get() {
        return mBinding.clHelpContainer
    }

    fun exitExerciseActivity(action: String) {
        // Stops both audio players and the pending help-enable task before finishing, so no sound
        // or timer keeps running for this closed screen.
        VoicePlayer.getInstance().exitPlayer()
        SoundPlayer.getInstance().exitPlayer()
        myVoiceOnCompletionListener = null
        cancelPreEnableHelpTask()
        finish()

        reportQuestionExit(action)
    }

    private fun reportQuestionExit(action: String) {
        val objectHashMap = HashMap<String, String>()
        val userId = SpUserInfoUtils.getUserId()
        objectHashMap["user_id"] = userId
        objectHashMap["item_id"] = getItemId()
    }

    /**
     * 获取练习 item id
     * @return
     */
    private fun getItemId():String{
        // Turns the lesson id into its decimal text, for example "42".
        return lessonId.toString() + ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Delegates to the no-argument initView, which also runs the base class setup.
        initView()
    }

    override fun initData() {
        // Only copies the intent extras into the fields; the question request happens later, in
        // initViewModel.
        getIntentData()
    }

    override fun isActivityDarkMode(): Boolean {
        return false
    }

    private fun initUserInfoViewModel() {

    }

    private fun getIntentData(){
        courseId = intent.getLongExtra("courseId",0)
        chapterId = intent.getLongExtra("chapterId",0)
        lessonId = intent.getLongExtra("lessonId",0)
        lessonName = this.intent.getStringExtra("lessonName")
        lessonIcon = this.intent.getStringExtra("lessonIcon")
    }

    override fun onLoadingViewHide() {
        super.onLoadingViewHide()
        // The web view is told the client is ready only after the loading view has gone.
        mBinding.wvKnowledgeTraining.clientReady()
    }



    companion object {
        fun goExerciseActivity(
            context: Context,
            courseId: Long,
            chapterId: Long,
            lessonId: Long,
            lessonName: String?,
            lessonIcon: String?
        ) {
            // The extra keys must match those read in getIntentData.
            Intent(context, ExerciseActivity::class.java).apply {
                putExtra("courseId", courseId)
                putExtra("chapterId", chapterId)
                putExtra("lessonId", lessonId)
                putExtra("lessonName", lessonName)
                putExtra("lessonIcon", lessonIcon)
                context.startActivity(this)
            }
        }
    }
}
