/*
 * Runs one lesson made of chains (learn, practice, test), each shown as a fragment swapped into a
 * single container. The lesson detail comes either from the launch intent or from the view model's
 * network request. Either way it lands in the view model's aiCourseDetail LiveData, whose observer
 * builds the three-item switcher, picks the chain to open and calls changeFragment. When a
 * fragment finishes a chain it calls toNextChain, which stores the pending chain id, star count
 * and last flag in fields, posts them through postCourseFinish and moves the switcher to the next
 * chain. A successful post opens the completion dialog, and a network error offers a retry that
 * reuses the same pending fields.
 */
package com.youdao.youdaomath.course.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.tencent.bugly.crashreport.CrashReport
import com.youdao.youdaomath.R
import com.youdao.youdaomath.bean.aicourse.AiCourseDetail
import com.youdao.youdaomath.bean.aicourse.AiCourseDetailChain
import com.youdao.youdaomath.common.base.BaseActivity
import com.youdao.youdaomath.common.event.ErrorEvent
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.media.SoundPlayer
import com.youdao.youdaomath.common.utils.CommonUtils
import com.youdao.youdaomath.common.utils.DensityUtils
import com.youdao.youdaomath.common.utils.PointMapHelper
import com.youdao.youdaomath.course.fragment.ClassMeasurementFragment
import com.youdao.youdaomath.course.fragment.ClassPracticeFragment
import com.youdao.youdaomath.course.fragment.ExerciseFragment
import com.youdao.youdaomath.course.fragment.InteractiveVideoFragment
import com.youdao.youdaomath.databinding.ActivityAiClassBinding
import com.youdao.youdaomath.dialog.AiClassPassDialog
import com.youdao.youdaomath.ui.dialog.CommonCheckDialog
import com.youdao.youdaomath.ui.dialog.LoadingDialog
import com.youdao.youdaomath.ui.dialog.NetWorkErrorDialog
import com.youdao.youdaomath.ui.view.ExpandAnimationView
import com.youdao.youdaomath.viewmodel.AiCourseViewModel

class AiClassActivity : BaseActivity<AiCourseViewModel, ActivityAiClassBinding>() {

    private var courseId  = 0L

    private var chapterId = 0L

    private var lessonId = 0L

    /**
     * The "0" default only lasts until readIntent, which replaces it with the intent extra or null
     * when the extra is absent.
     */
    private var lessonName: String? = "0"

    private var lessonIcon: String? = "0"

    private var loadingDialog: LoadingDialog? = null

    /**
     * Detail handed in by the launcher; initData moves it into the view model and then clears it.
     */
    private var courseData: AiCourseDetail? = null

    /**
     * Fragment last placed in the container, read to get the star count from a test fragment and
     * to notify an exercise fragment before it is replaced.
     */
    var nowShowingFragment:Fragment? = null

    /**
     * Pending values for the finish request, kept in fields so the network-error retry can post
     * them again unchanged.
     */
    var nowNeedUpdateChainId:Long? = null

    /**
     * Once set to true it is never reset, so any later retry is also sent as the last chain.
     */
    var nowNeedUpdateIsLast:Boolean = false

    private var nowNeedUpdateStar:Int? = null

    /**
     * Index of the chain currently shown; onItemClick ignores a tap on this same index.
     */
    var nowSelectIndex = 0

    /**
     * True when the lesson does not have exactly three chains; the switcher is then left hidden
     * and toNextChain treats chain 0 as the whole lesson.
     */
    var isSingleClass = false

    companion object{

        /**
         * 链的状态  未解锁，进行中，完成
         */
        const val CHAIN_STATUS_LOCK = 1

        const val CHAIN_STATUS_DOING = 2

        const val CHAIN_STATUS_FINISHED = 3


        /**
         * readIntent reads the same extra keys back. Passing data lets initData skip the detail
         * request, and it is read with getSerializableExtra.
         */
        fun goAiClassActivity(context: Context,
                              courseId:Long,
                              chapterId:Long,
                              lessonId:Long,
                              lessonName:String?,
                              lessonIcon:String?,
                              data: AiCourseDetail? = null) {
            val intent = Intent(context, AiClassActivity::class.java)
            intent.putExtra("courseId",courseId)
            intent.putExtra("chapterId",chapterId)
            intent.putExtra("lessonId",lessonId)
            intent.putExtra("lessonName",lessonName)
            intent.putExtra("lessonIcon",lessonIcon)
            intent.putExtra("ACTIVITY_DATA_AI_CLASS", data)
            context.startActivity(intent)
        }

    }

    override fun layoutId() = R.layout.activity_ai_class

    override fun readIntent() {
        courseId = intent.getLongExtra("courseId",0L)
        chapterId = intent.getLongExtra("chapterId",0L)
        lessonId = intent.getLongExtra("lessonId",0L)
        lessonName = intent.getStringExtra("lessonName")
        lessonIcon = intent.getStringExtra("lessonIcon")
        // The safe cast yields null when the extra is missing or of another type, which sends
        // initData down the network-load path.
        courseData = intent.getSerializableExtra("ACTIVITY_DATA_AI_CLASS") as? AiCourseDetail
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.btnBack.setOnClickListener {
            quit()
        }
        //适配正方形屏幕
        mBinding.btnBack.post{
            if (DensityUtils.isSquareScreen(mBinding.clFragmentContainer.measuredWidth, mBinding.clFragmentContainer.measuredHeight)) {
                mBinding.btnExpand.background = ResourcesCompat.getDrawable(
                    mBinding.btnExpand.context.resources,
                    com.youdao.youdaomath.ui.R.drawable.math_bg_corner_5e301b,
                    null
                )
            }
        }
        // Removes any toast observers registered for this activity's lifecycle, so view model
        // toast events are not shown on this screen.
        mViewModel.defUI.toastEvent.removeObservers(this)
    }

    fun quit(){
        // The click sound plays even for a tap that the double-click guard then drops.
        SoundPlayer.getInstance().play(R.raw.click_btn_back)
        if (CommonUtils.isDoubleClick()) return
        val dialog = CommonCheckDialog(this, "还没有完成，确定要退出吗", "确认", "取消")
        dialog.setPositiveButton{
            finish()
        }
        dialog.setNegativeButton{}
        dialog.show()
    }

    override fun onBackPressed() {
        quit()
    }



    override fun initData() {

        // Fires after a finish post succeeds and shows the completion dialog.
        mViewModel.postSuccess.observe(this){
            showComplete()
        }

        mViewModel.aiCourseDetail.observe(this){ data ->
            if (data == null || data.chainList == null) return@observe
            //学练测三个环节时显示切换组件
            if (data.chainList.size == 3) {
                // Item order matches chain order: item i stands for chainList[i]. Locked chains
                // are shown as not clickable, and the one in progress is shown as selected.
                isSingleClass = false
                mBinding.btnExpand.visibility = View.VISIBLE
                val chainList = data.chainList
                val chainStatus0 = chainList[0].chainStatus
                val chainStatus1 = chainList[1].chainStatus
                val chainStatus2 = chainList[2].chainStatus
                val expandIcons = listOf(
                    ExpandAnimationView.ExpandItem(
                        com.youdao.youdaomath.ui.R.drawable.math_icon_study_click_icon,
                        "学",
                        chainStatus0 != CHAIN_STATUS_LOCK,
                        chainStatus0 == CHAIN_STATUS_DOING
                    ),
                    ExpandAnimationView.ExpandItem(
                        com.youdao.youdaomath.ui.R.drawable.math_icon_test_icon_book,
                        "练",
                        chainStatus1 != CHAIN_STATUS_LOCK,
                        chainStatus1 == CHAIN_STATUS_DOING
                    ),
                    ExpandAnimationView.ExpandItem(
                        com.youdao.youdaomath.ui.R.drawable.math_icon_contest_icon_star,
                        "测",
                        chainStatus2 != CHAIN_STATUS_LOCK,
                        chainStatus2 == CHAIN_STATUS_DOING
                    ),
                )
                mBinding.btnExpand.mExpandItems = expandIcons
                mBinding.btnExpand.updateExpandView()
                mBinding.btnExpand.setOnExpandViewClickListener(object : ExpandAnimationView.OnExpandViewClickListener {
                    override fun onExpand() {
                    }

                    override fun onCollapse() {
                    }

                    override fun onItemClick(tag: ExpandAnimationView.ExpandItem, index: Int, canClick: Boolean, isInternalClick: Boolean) {
                        // 重复点击，不处理
                        if (nowSelectIndex == index) return

                        // 点击数据埋点
                        if (isInternalClick) {
                            try {
                                val chain = mViewModel.aiCourseDetail.value?.chainList?.get(index)
                                PointMapHelper.generate().also { map ->
                                    PointMapHelper.putclick_location(map,"环节组件")
                                    PointMapHelper.putLessonId(map,lessonId.toString())
                                    PointMapHelper.putChainId(map,(chain?.chainId ?: 0L).toString())
                                    PointMapHelper.putchain_type(map,getTypeString(chain?.chainType))
                                    PointMapHelper.putchain_finish(map, if (chain?.chainStatus == CHAIN_STATUS_FINISHED) "是" else "否")
                                    uploadMapLog("click", "", map)
                                }
                            } catch (e:Exception) {e.printStackTrace()
                                CrashReport.postCatchedException(e)
                            }
                        }


                        if (!canClick) return
                        // Maps the item label to the numeric code that changeFragment expects: "学"
                        // to 1 (video), "练" to 2 (practice), and "测" or anything else to 3 (test
                        // fragment).
                        val chainType = when (tag.text) {
                            "学" -> {
                                CHAIN_STATUS_LOCK
                            }
                            "练" -> {
                                CHAIN_STATUS_DOING
                            }
                            "测" -> {
                                CHAIN_STATUS_FINISHED
                            }
                            else -> {
                                CHAIN_STATUS_FINISHED
                            }
                        }

                        changeFragment(chainType,index)
                        nowSelectIndex = index
                        mBinding.btnExpand.updateOutIcon(tag.icon,tag.text)
                    }
                })

            } else {
                isSingleClass = true
            }
            var isFind = false
            //默认选中进行中的环节
            data.chainList.forEach { c->
                if(c.chainStatus == CHAIN_STATUS_DOING){
                    isFind = true
                    initExpandIcon(c,data)
                }
            }
            //如果没有进行中的，则默认已完成的第一项
            if(!isFind){
                for (chain in data.chainList) {
                    if (chain.chainStatus == CHAIN_STATUS_FINISHED) {
                        // Marks the first finished chain as selected in the switcher before
                        // opening it. For example, with statuses [3, 3, 3], item 0 is selected and
                        // chain 0 is shown.
                        mBinding.btnExpand.mExpandItems[data.chainList.indexOf(chain)].isSelect = true
                        mBinding.btnExpand.updateExpandView()
                        initExpandIcon(chain!!,data)
                        break
                    }
                }

            }

            // Runs after the chosen chain's fragment has been requested, in both the three-chain
            // and single-chain cases.
            mBinding.btnExpand.startAnimation()



        }

        if (courseData != null) {
            // setValue delivers synchronously to the observer registered above (once the activity
            // is started), so the intent detail takes the same path as a network result.
            mViewModel.aiCourseDetail.value = courseData
            courseData = null
        } else {
            mViewModel.getCourseDetail(courseId,chapterId,lessonId)
        }
    }

    /**
     * Sets the switcher's outer icon and label from the chain's type, opens its fragment and
     * records its index as the current selection. A chain with a null type only gets the icon, and
     * its fragment is not opened.
     */
    private fun initExpandIcon(chain:AiCourseDetailChain,data: AiCourseDetail){
        // Chain types are compared with the same numeric constants as statuses: 1 gets the study
        // icon, 2 the practice icon, and any other value the star icon.
        val innerId = when(chain.chainType){
            CHAIN_STATUS_LOCK -> {
                com.youdao.youdaomath.ui.R.drawable.math_icon_study_click_icon
            }
            CHAIN_STATUS_DOING -> {
                com.youdao.youdaomath.ui.R.drawable.math_icon_test_icon_book
            }
            else -> {
                com.youdao.youdaomath.ui.R.drawable.math_icon_contest_icon_star
            }
        }
        mBinding.btnExpand.updateOutIcon(innerId,getTypeString(chain.chainType))
        chain.chainType?.run {
            changeFragment(this, data.chainList!!.indexOf(chain))
            nowSelectIndex = data.chainList.indexOf(chain)
        }
    }


    /**
     * Label used for the switcher and for logging: 1 gives "学", 2 gives "练", 4 gives "亲子互动", and
     * null or any other value gives "测".
     */
    internal fun getTypeString(type: Int?) = when(type) {
        CHAIN_STATUS_LOCK -> {
            "学"
        }
        CHAIN_STATUS_DOING -> {
            "练"
        }
        4 -> {
            "亲子互动"
        }
        else -> {
            "测"
        }
    }

    /**
     * chainType chooses the fragment class, while index chooses which chain's data it receives.
     * The data is read fresh from the view model, so a status changed by toNextChain is already
     * included.
     */
    internal fun changeFragment(chainType:Int, index: Int){
        // 通知当前练习页面已切换
        (nowShowingFragment as? ExerciseFragment<*, *>)?.onExerciseChange()
        // 获取对应的环节
        val chainData = mViewModel.aiCourseDetail.value?.chainList?.get(index)

        when(chainType){
            CHAIN_STATUS_LOCK -> {
                //学
                showInteractiveVideoFragment(chainData)
            }
            CHAIN_STATUS_DOING -> {
                //练
                showClassPracticeFragment(chainData)
            }
            // Type 4 reuses the interactive video fragment, the same as type 1.
            4 -> {
                showInteractiveVideoFragment(chainData)
            }
            else -> {
                //测
                showClassMeasurementFragment(chainData)
            }
        }


        try {
            PointMapHelper.generate().also { map ->
                PointMapHelper.putLessonId(map,lessonId.toString())
                PointMapHelper.putChainId(map,(chainData?.chainId ?: 0L).toString())
                PointMapHelper.putchain_type(map,getTypeString(chainData?.chainType))
                PointMapHelper.putchain_finish(map, if (chainData?.chainStatus == CHAIN_STATUS_FINISHED) "是" else "否")
                // Logs a page-enter event for every switch, whether it came from a tap, the
                // default pick or toNextChain. A logging failure is reported and does not stop the
                // switch.
                uploadMapLog("page_enter", "环节页", map)
            }
        } catch (e:Exception) {e.printStackTrace()
            CrashReport.postCatchedException(e)
        }
    }

    /**
     * 下一个环节
     */
    fun toNextChain(){
        //是否单环节
        if (isSingleClass) {
            // The star count is taken only when a test fragment is showing; otherwise it is sent
            // as null.
            nowNeedUpdateStar = (nowShowingFragment as? ClassMeasurementFragment)?.currentStar
            nowNeedUpdateChainId = mViewModel.aiCourseDetail.value?.chainList?.get(0)?.chainId
            nowNeedUpdateIsLast = true
            postCourseFinish()
            return
        }

        // Finds the selected item. If it is not the last one, the current chain is finished and
        // the next one is unlocked and opened. For example, with item 1 of 3 selected, chain 1 is
        // posted and chain 2 opens. If the last item is selected, it is posted with the last flag
        // and nothing else moves.
        for (i in 0 until mBinding.btnExpand.mExpandItems.size) {
            //不是最后一个
            if (mBinding.btnExpand.mExpandItems[i].isSelect && i != mBinding.btnExpand.mExpandItems.size - 1) {
                //设置状态
                nowNeedUpdateStar = (nowShowingFragment as? ClassMeasurementFragment)?.currentStar
                nowNeedUpdateChainId = mViewModel.aiCourseDetail.value?.chainList?.get(i)?.chainId
                // Updates the cached detail so that logging and later reads see this chain as
                // finished without a reload.
                mViewModel.aiCourseDetail.value?.chainList?.get(i)?.chainStatus = AiClassActivity.CHAIN_STATUS_FINISHED
                postCourseFinish()

                //解锁并选中下一个环节，并默认跳转
                val nextIndex = i + 1
                mBinding.btnExpand.mExpandItems[nextIndex].canClick = true
                mBinding.btnExpand.setItemSelected(mBinding.btnExpand.mExpandItems[nextIndex])
                // Rebinds the next item's view so a later tap uses a listener built after canClick
                // became true.
                mBinding.btnExpand.mExpandContainer.getChildAt(nextIndex).setOnClickListener(
                    mBinding.btnExpand.getOnClickListener(
                        mBinding.btnExpand.mExpandItems[nextIndex],
                        nextIndex
                    )
                )
                // Calls the listener directly with canClick true, so the same switch path runs as
                // for a user tap. This includes changeFragment and updating nowSelectIndex.
                mBinding.btnExpand.getOnExpandViewClickListener()?.onItemClick(mBinding.btnExpand.mExpandItems[nextIndex],nextIndex,true, false)
                break
            } else if (mBinding.btnExpand.mExpandItems[i].isSelect && i == mBinding.btnExpand.mExpandItems.size - 1) {
                nowNeedUpdateStar = (nowShowingFragment as? ClassMeasurementFragment)?.currentStar
                nowNeedUpdateChainId = mViewModel.aiCourseDetail.value?.chainList?.get(i)?.chainId
                nowNeedUpdateIsLast = true
                postCourseFinish()
                break
            }
        }
    }

    /**
     * Sends whatever the pending fields hold at the time of the call, both from toNextChain and
     * from the retry in showNetError.
     */
    private fun postCourseFinish(){
        mViewModel.postCouseFinish(courseId,
            chapterId,
            lessonId,
            nowNeedUpdateChainId,
            nowNeedUpdateStar,
            nowNeedUpdateIsLast
        )
    }

    private fun showComplete(){
        // -1 is passed to the dialog when the lesson ended on a fragment other than the test
        // fragment.
        val score = if (nowShowingFragment is ClassMeasurementFragment) {
            (nowShowingFragment as ClassMeasurementFragment).currentStar
        } else -1
        val dialog = AiClassPassDialog(this,score)
        dialog.setPositiveButton{
            finish()
        }
        dialog.setNegativeButton{}

        dialog.show()

        try {
            PointMapHelper.generate().also { map ->
                PointMapHelper.putLessonId(map,lessonId.toString())
                PointMapHelper.putdialog_name(map,"课时完成弹窗")
                uploadMapLog("dialog", "", map)
            }
        } catch (e:Exception) { e.printStackTrace()
            CrashReport.postCatchedException(e)
        }
    }


    override fun onShowLoadingDialog() {
        super.onShowLoadingDialog()
        // A new dialog is made for each show; dismiss acts on the most recent one.
        loadingDialog = LoadingDialog(this)
        loadingDialog?.show()
    }

    override fun onDismissLoadingDialog() {
        super.onDismissLoadingDialog()
        loadingDialog?.dismiss()
    }

    /**
     * All three show methods follow one pattern: build the arguments with putData, record the
     * fragment as current, then replace the container content. commitAllowingStateLoss lets the
     * commit run even after the activity's state has been saved.
     */
    private fun showInteractiveVideoFragment(data: AiCourseDetailChain?){
        val interactiveVideoFragment = InteractiveVideoFragment()
        val bundle = Bundle()
        putData(data,bundle)
        interactiveVideoFragment.arguments = bundle
        nowShowingFragment = interactiveVideoFragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.cl_fragment_container, interactiveVideoFragment)
            .commitAllowingStateLoss()
    }

    private fun showClassPracticeFragment(data: AiCourseDetailChain?){
        val fragment = ClassPracticeFragment()
        val bundle = Bundle()
        putData(data,bundle)
        fragment.arguments = bundle
        nowShowingFragment = fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.cl_fragment_container, fragment)
            .commitAllowingStateLoss()
    }


    private fun showClassMeasurementFragment(data: AiCourseDetailChain?){
        val fragment = ClassMeasurementFragment()
        val bundle = Bundle()
        putData(data,bundle)
        fragment.arguments = bundle
        nowShowingFragment = fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.cl_fragment_container, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Every chain fragment gets the same keys. The chain itself is stored under
     * "tag_exercise_question_info" and may be null when the index had no chain.
     */
    private fun putData(data: AiCourseDetailChain?, bundle: Bundle){
        bundle.putSerializable("tag_exercise_question_info", data)
        bundle.putLong("courseId",courseId)
        bundle.putLong("chapterId",chapterId)
        bundle.putLong("lessonId",lessonId)
        bundle.putString("lessonName",lessonName)
        bundle.putString("lessonIcon",lessonIcon)
    }

    /**
     * The base handling runs first, then a dialog offering a retry.
     */
    override fun showNetError(event: ErrorEvent) {
        super.showNetError(event)
        val mNetWorkError = NetWorkErrorDialog(this)
        mNetWorkError.setNegativeButton {
            // Retry reloads the detail while none is loaded; otherwise it re-posts the pending
            // chain id, star and last flag.
            if (mViewModel.aiCourseDetail.value == null) {
                mViewModel.getCourseDetail(courseId,chapterId,lessonId)
            } else {
                postCourseFinish()
            }
        }
        mNetWorkError.show()
    }

    /**
     * Reports a non-dark mode to the base activity for this screen.
     */
    override fun isActivityDarkMode(): Boolean {
        return false
    }

    override fun statusBarColorId(): Int {
        return 0
    }
}
