/*
 * Shows a full-screen first-run guide that takes the user through a welcome, an optional
 * old-or-new-friend choice, an age pick and a recommended difficulty level. Each step plays a
 * voice clip and Lottie animations and builds its buttons in llDownArea. toWelcomeState starts the
 * flow; a voice-completion callback or a button tap moves it on to toGradeSelectState and then
 * tolevelSelectState. That last step opens the externally supplied filterView and places
 * ltPointHand over the suggested level. The view follows its host activity's lifecycle to pause,
 * restore and release the shared VoicePlayerUnMute, and closeGuide hides everything and notifies
 * the OnGuideClosedListener.
 */
package com.youdao.youdaomath.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.lottie.LottieAnimationView
import com.youdao.tools.AdaptScreenUtils
import com.youdao.tools.PreferenceUtil
import com.youdao.youdaomath.R
import com.youdao.youdaomath.bean.Course
import com.youdao.youdaomath.common.base.BaseActivity
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.media.VoicePlayerUnMute
import com.youdao.youdaomath.common.utils.LogHelper
import com.youdao.youdaomath.databinding.ViewMainGuideBinding
import com.youdao.youdaomath.ui.pt
import kotlin.math.abs

class MainGuideView  : ConstraintLayout, LifecycleObserver {

    companion object {
        private const val TAG = "MainGuideView"
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }


    private var mListener: OnGuideClosedListener? = null

    private var mContext: Context? = null

    private var mBinding: ViewMainGuideBinding? = null

    /**
     * Starts true and is set false only by the new-friend button; the old-friend path and the
     * no-choice welcome leave it true.
     */
    var isIsOldFriend = true
        private set

    // 当前引导步骤，用于上报点击位置
    var state = ""

    /**
     * Supplied from outside; tolevelSelectState reads its dataList, opens it and sets its
     * selection callback, and every use is null-safe, so these parts are silently skipped if it
     * was never assigned.
     */
    var filterView : FilterView? = null
    /**
     * Supplied from outside; tolevelSelectState shows it and moves it through its layout margins,
     * and closeGuide hides it.
     */
    var ltPointHand : LottieAnimationView? = null


    private fun addObserver(context: Context) {
        // 添加生命周期管理
        val baseActivity: BaseActivity<*, *> = context as BaseActivity<*, *>
        // Registering lets the ON_RESUME, ON_STOP and ON_DESTROY handlers below pause, restore and
        // release the voice player along with the activity.
        baseActivity.lifecycle.addObserver(this)
    }

    private fun init(context: Context) {
        this@MainGuideView.mContext = context
        addObserver(context)
        // An empty listener makes the view clickable, so taps on the guide's background are
        // consumed instead of reaching the views beneath it.
        this.setOnClickListener { }
        initView(context)
    }

    private fun initView(context: Context) {
        // attachToParent is true, so the layout's children become children of this
        // ConstraintLayout and mBinding holds references to them.
        mBinding = DataBindingUtil.inflate<ViewMainGuideBinding>(
            LayoutInflater.from(context),
            R.layout.view_main_guide,
            this,
            true
        )

        mBinding?.tvQuit?.setOnClickListener {
            // Logs the current step as the click location before closing, so the quit event
            // records which step the user left from.
            uploadMapLog(
                "click",
                "",
                hashMapOf("click_location" to state)
            )
            closeGuide()
        }

        mBinding?.ltBottomAnim?.playAnimation()
        mBinding?.ltTopAnim?.playAnimation()
    }

    // 欢迎，按需显示新老朋友选择
    fun toWelcomeState(isShowUserSelect: Boolean) {
        mBinding?.ltBottomAnim?.visibility = View.VISIBLE
        mBinding?.ltTopAnim?.visibility = View.GONE
        mBinding?.ltBottomAnim?.playAnimation()
        // The listener is installed before play so it catches the end of this clip; it removes
        // itself, and only in the no-choice welcome does it advance to the age step, while with a
        // choice the flow waits for a button.
        VoicePlayerUnMute.getInstance()
            .setOnCompletionListener {
                mBinding?.ltBottomAnim?.cancelAnimation()
                VoicePlayerUnMute.getInstance().setOnCompletionListener(null)
                // 语音播放完毕
                if (!isShowUserSelect) {
                    toGradeSelectState()
                }
            }
        if (isShowUserSelect) {
            mBinding?.llDownArea?.removeAllViews()
            mBinding?.llDownArea?.addView(
                getACommonBtn(
                    "老朋友"
                ) { closeGuide() })
            // Spacer with zero height and 60pt width that separates the two buttons.
            val space = View(mContext)
            space.layoutParams = ViewGroup.LayoutParams(AdaptScreenUtils.pt2Px(60f).pt, 0)
            mBinding?.llDownArea?.addView(space)
            mBinding?.llDownArea?.addView(
                getACommonBtn(
                    "新朋友"
                ) {
                    isIsOldFriend = false
                    toGradeSelectState()
                })
        }
        // state is set before logging so the dialog event and any later click events carry this
        // step's name.
        if (isShowUserSelect) {
            state = "新老朋友"
            uploadMapLog(
                "dialog",
                "",
                hashMapOf("dialog_name" to "新手引导", "guide_step" to state)
            )
            mBinding?.tvDesc?.text = "欢迎来到有道少儿思维\n我叫小狸，你是我们的老朋友还是新朋友？"
            VoicePlayerUnMute.getInstance().play(
                R.raw.math_audio_main_guide_welcome_has_chioce,
                0.75f
            )
        } else {
            state = "欢迎"
            uploadMapLog(
                "dialog",
                "",
                hashMapOf("dialog_name" to "新手引导", "guide_step" to state)
            )
            mBinding?.tvDesc?.text = "欢迎来到有道少儿思维\n我叫小狸，很高兴认识你！"
            VoicePlayerUnMute.getInstance().play(
                R.raw.math_audio_main_guide_welcome_no_choice,
                0.75f
            )
        }
    }

    // 新朋友 选择年龄
    fun toGradeSelectState() {
        mBinding?.ltBottomAnim?.visibility = View.GONE
        mBinding?.ltTopAnim?.visibility = View.VISIBLE
        mBinding?.ltTopAnim?.playAnimation()
        state = "选择年龄"
        uploadMapLog(
            "dialog",
            "",
            hashMapOf("dialog_name" to "新手引导", "guide_step" to state)
        )
        mBinding?.tvDesc?.text = "选择小朋友的年龄\n让我们来提供合适的内容吧"

        // When the age prompt ends, this stops both animations and clears itself; it does not
        // advance, because the next step comes from a button.
        VoicePlayerUnMute.getInstance().setOnCompletionListener {
            mBinding?.ltBottomAnim?.cancelAnimation()
            mBinding?.ltTopAnim?.cancelAnimation()
            VoicePlayerUnMute.getInstance().setOnCompletionListener(null)
        }

        VoicePlayerUnMute.getInstance().play(R.raw.math_audio_main_guide_welcome_chose_grade)
        // Clears earlier buttons, then adds six age buttons for 3 to 8 with 25pt spacers; the
        // first and last labels cover younger and older children but still pass 3 and 8.
        mBinding?.llDownArea?.removeAllViews()
        mBinding?.llDownArea?.addView(getACommonBtn("3岁及以下") { onGradeSelect(3) })
        val space1 = View(mContext)
        space1.layoutParams = ViewGroup.LayoutParams(AdaptScreenUtils.pt2Px(25f).pt, 0)
        mBinding?.llDownArea?.addView(space1)
        mBinding?.llDownArea?.addView(getACommonBtn("4岁") { onGradeSelect(4) })
        val space2 = View(mContext)
        space2.layoutParams = ViewGroup.LayoutParams(AdaptScreenUtils.pt2Px(25f).pt, 0)
        mBinding?.llDownArea?.addView(space2)
        mBinding?.llDownArea?.addView(getACommonBtn("5岁") { onGradeSelect(5) })
        val space3 = View(mContext)
        space3.layoutParams = ViewGroup.LayoutParams(AdaptScreenUtils.pt2Px(25f).pt, 0)
        mBinding?.llDownArea?.addView(space3)
        mBinding?.llDownArea?.addView(getACommonBtn("6岁") { onGradeSelect(6) })
        val space4 = View(mContext)
        space4.layoutParams = ViewGroup.LayoutParams(AdaptScreenUtils.pt2Px(25f).pt, 0)
        mBinding?.llDownArea?.addView(space4)
        mBinding?.llDownArea?.addView(getACommonBtn("7岁") { onGradeSelect(7) })
        val space5 = View(mContext)
        space5.layoutParams = ViewGroup.LayoutParams(AdaptScreenUtils.pt2Px(25f).pt, 0)
        mBinding?.llDownArea?.addView(space5)
        mBinding?.llDownArea?.addView(getACommonBtn("8岁及以上") { onGradeSelect(8) })
    }

    // 根据年龄推荐等级
    fun tolevelSelectState(grade : Int) {
        state = "推荐等级"
        uploadMapLog(
            "dialog",
            "",
            hashMapOf("dialog_name" to "新手引导", "guide_step" to state)
        )
        // Cleared before playing so the listener left by the age step cannot fire when this new
        // clip ends.
        VoicePlayerUnMute.getInstance().setOnCompletionListener(null)
        VoicePlayerUnMute.getInstance().play(R.raw.math_audio_main_guide_welcome_select_level)
        mBinding?.llDownArea?.removeAllViews()
        mBinding?.ltBottomAnim?.visibility = View.GONE
        mBinding?.ltTopAnim?.visibility = View.GONE
        // The higher elevation draws the filter above the guide; open runs in post so it happens
        // after the pending layout pass.
        filterView?.elevation = 5f
        filterView?.post {
            filterView?.open()
        }


        // Scans every entry without stopping, so if several level courses share this age the last
        // one wins; a match with a null courseId gives -1.
        var selectCourseId = -1
        Constss.globalConfig?.levelCourses?.let {
            for (index in it) {
                if (index.age == grade) {
                    selectCourseId = index.courseId ?: -1
                }
            }
        }

        Constss.globalConfig?.practiceCourses?.let {
            for (index in it) {
                if (index.age == grade && index.courseId != null) {
                    // Saves the practice course for this age under a preference key; as above, the
                    // last matching entry is kept.
                    PreferenceUtil.putInt("course_list_guide_selected_filter", index.courseId!!)
                }
            }
        }



        // Fallback 1-based level position used when no level course matches: age 3 gives 1, age 5
        // gives 3 and age 8 gives 6.
        var levelIndex = grade - 2

        val dataList = filterView?.dataList
        // One-shot callback: when the user picks in the filter, it logs the chosen item, removes
        // itself and closes the guide.
        filterView?.onGuideSelectListener = {
            uploadMapLog(
                "click", "", hashMapOf(
                    "click_location" to (it ?: "")
                )
            )
            filterView?.onGuideSelectListener = null
            closeGuide()
        }

        // When the recommended course is found in dataList, its 1-based position replaces the age
        // fallback and the filter is told to select it; for example, a match at index 2 gives
        // levelIndex 3.
        if (selectCourseId != -1 ) {
            if (!dataList.isNullOrEmpty()) {
                for (index in dataList.withIndex()) {
                    if ((index.value as Course).courseId == selectCourseId ) {
                        levelIndex = index.index + 1
                        filterView?.onSelectedListener?.invoke(dataList[levelIndex-1])
                    }
                }
            }
        }
        // getOrNull keeps an out-of-range levelIndex from throwing; the text then falls back to a
        // label such as L6.
        val title  = (dataList?.getOrNull(levelIndex - 1) as Course?)?.courseName ?: "L$levelIndex"
        mBinding?.tvDesc?.text = "${title}难度，适合大部分${grade}岁的小朋友\n选中难度开始吧！"

        var location = IntArray(2)
        filterView?.getLocationOnScreen(location)
        Log.d(TAG, "tolevelSelectState: ${location[0]} ${location[1]}")

        ltPointHand?.visibility = View.VISIBLE
        ltPointHand?.playAnimation()
        ltPointHand?.elevation = 10f
        // Positions the hand with top-left margins: x is the filter's screen x plus its close
        // width plus levelIndex*64-50 pt, so level 1 sits 14pt in and each further level is 64pt
        // to the right; y is 44pt below the filter's top.
        val params = ltPointHand?.layoutParams as? ConstraintLayout.LayoutParams
        val closeWidth = filterView?.getCloseWidth() ?: 0
        params?.setMargins(
            location[0] + closeWidth  + AdaptScreenUtils.pt2Px((levelIndex * 64 - 50).toFloat()),
            location[1] + AdaptScreenUtils.pt2Px(44f),
            0,
            0
        )
        ltPointHand?.layoutParams = params
    }

    fun onGradeSelect(grade: Int) {
        tolevelSelectState(grade)
    }

    /**
     * Builds an orange rounded button whose click logs its own label as the click location and
     * then runs the given listener.
     */
    fun getACommonBtn(str: String, listener: OnClickListener): View {
        val btn = TextView(mContext!!)
        btn.setBackgroundResource(com.youdao.youdaomath.ui.R.drawable.math_btn_bg_ffa417_corner_with_shadow)
        btn.text = str
        btn.setTextColor(Color.parseColor("#FFFFFF"))
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PT, 34f)
        // Labels longer than three characters get 30pt side padding instead of 40pt, so 3岁及以下
        // (five characters) gets 30pt while 4岁 and 老朋友 get 40pt.
        btn.setPadding(
            if (str.length > 3) AdaptScreenUtils.pt2Px(30f) else AdaptScreenUtils.pt2Px(40f),
            AdaptScreenUtils.pt2Px(18f),
            if (str.length > 3) AdaptScreenUtils.pt2Px(30f) else AdaptScreenUtils.pt2Px(40f),
            AdaptScreenUtils.pt2Px(18f)
        )
        btn.setOnClickListener{
            uploadMapLog(
                "click", "", hashMapOf(
                    "click_location" to str
                )
            )
            listener.onClick(it)
        }
        return btn
    }

    /**
     * 在页面onResume时被调用
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onActivityResume() {
        LogHelper.i(TAG, "播放语音")
        // Waits 20 ms and returns if the guide is not on screen; otherwise it restores only a clip
        // that had started and is more than 500 from its end, so position 3000 of duration 3200 is
        // treated as finished and left alone.
        postDelayed({
            // not visiable
            if (!isShown )
                return@postDelayed
            LogHelper.i(
                TAG,
                "当前音频的位置是 " + VoicePlayerUnMute.getInstance().currentPosition
            )
            LogHelper.i(
                TAG,
                "音频总时长 ：" + VoicePlayerUnMute.getInstance().duration
            )
            if (VoicePlayerUnMute.getInstance().currentPosition > 0 && abs(VoicePlayerUnMute.getInstance().currentPosition - VoicePlayerUnMute.getInstance().duration) > 500) {
                VoicePlayerUnMute.getInstance().recoveryVoice()
            }
        }, 20)
    }

    /**
     * 在页面onStop时被调用
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onActivityStop() {
        LogHelper.i(TAG, "暂停语音")
        // Pauses the shared player so the prompt stops while the activity is stopped;
        // onActivityResume may restore it.
        VoicePlayerUnMute.getInstance().pauseVoice()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onActivityDestroy() {
        // Releases the shared player when the activity is destroyed, whether or not the guide was
        // already closed.
        VoicePlayerUnMute.getInstance().exitPlayer()
    }


    /**
     * Hides the guide, stops the voice and animations, then calls onGuideClosed before
     * playFirstVoice; with no listener set, only the hiding and stopping happen.
     */
    private fun closeGuide() {
        visibility = View.GONE
        VoicePlayerUnMute.getInstance().exitPlayer()
        mBinding?.ltBottomAnim?.cancelAnimation()
        mBinding?.ltTopAnim?.cancelAnimation()
        ltPointHand?.visibility = View.GONE

        notifyGuideClosed()
        mListener?.playFirstVoice()
    }


    private fun notifyGuideClosed() {
        if (mListener != null) {
            mListener!!.onGuideClosed()
        }
    }

    fun setOnGuideClosedListener(listener: OnGuideClosedListener?) {
        mListener = listener
    }



    /**
     * 可关闭时的监听接口
     */
    fun interface OnGuideClosedListener {
        /**
         * This is the only abstract method, so a lambda can implement the interface, and
         * playFirstVoice below does nothing unless it is overridden.
         */
        fun onGuideClosed()

        /**
         * 引导关闭后触发播放语音
         */
        fun playFirstVoice() {}
    }
}
