/*
 * Runs the home screen: a horizontal lesson list over a horizontally scrolling background, a
 * course filter, banner and popup ads, a VIP badge and a new-user guide. MainViewModel flows for
 * lessons, filter, app info and ads feed the observers started in initData and initView, which
 * rebuild the list, background and ads. AiCourseViewModel turns a lesson tap or a guide close into
 * a course-detail request, and its result opens a class or contest screen. onResume refreshes
 * data, centres the current lesson and moves the guide state kept in preferences forward. Back
 * presses go through finish, which needs two presses within two seconds to close.
 */
package com.youdao.youdaomath.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.doOnAttach
import androidx.core.view.drawToBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.bugly.crashreport.CrashReport
import com.youdao.tools.AdaptScreenUtils
import com.youdao.tools.Logcat
import com.youdao.tools.PreferenceUtil
import com.youdao.tools.Toaster
import com.youdao.youdaomath.R
import com.youdao.youdaomath.adapter.ADItem
import com.youdao.youdaomath.adapter.MainBgAdapter
import com.youdao.youdaomath.adapter.MainListAdapter
import com.youdao.youdaomath.bean.Lesson
import com.youdao.youdaomath.common.app.userInfo
import com.youdao.youdaomath.common.app.userInfoFlow
import com.youdao.youdaomath.common.base.BaseActivity
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.dialog.RemoteLoginDialog
import com.youdao.youdaomath.common.event.ErrorEvent
import com.youdao.youdaomath.common.manager.AdModel
import com.youdao.youdaomath.common.manager.IntentManager
import com.youdao.youdaomath.common.manager.ScehmaRouter
import com.youdao.youdaomath.common.manager.UpdateWebPackageManager
import com.youdao.youdaomath.common.manager.ZoomResourceManager
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.media.VoicePlayerUnMute
import com.youdao.youdaomath.common.recognize.ImageUtil
import com.youdao.youdaomath.common.utils.CommonUtils
import com.youdao.youdaomath.course.activity.AiClassActivity
import com.youdao.youdaomath.databinding.MainActivityBinding
import com.youdao.youdaomath.dialog.LearnLimitDialog
import com.youdao.youdaomath.fragment.BookListFragment
import com.youdao.youdaomath.manager.UpdateVersionManger
import com.youdao.youdaomath.ringmatch.RingMatchActivity
import com.youdao.youdaomath.ui.dialog.LoadingDialog
import com.youdao.youdaomath.ui.dialog.NetWorkErrorDialog
import com.youdao.youdaomath.ui.dialog.SimpleImgDialog
import com.youdao.youdaomath.ui.smoothScrollToPositionWithOffset
import com.youdao.youdaomath.view.MainGuideView
import com.youdao.youdaomath.viewmodel.AiCourseViewModel
import com.youdao.youdaomath.viewmodel.MainViewModel
import com.youdao.youdaomath.web.SimpleBaseWebActivity
import com.youdao.youdaomath.web.util.WebViewCachePool
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * mViewModel and mBinding come from BaseActivity; aiCourseViewModel is a second view model of this
 * activity, also added as a lifecycle observer in setListener.
 */
class MainActivity : BaseActivity<MainViewModel, MainActivityBinding>() {
    private val aiCourseViewModel by viewModels<AiCourseViewModel>()
    override fun layoutId() = R.layout.activity_main
    override fun statusBarColorId() = 0
    override fun isActivityDarkMode(): Boolean = false

    companion object {
        const val TAG = "MainActivity"
        /**
         * Static handler on the main looper, recreated in every onCreate; onPause removes all of
         * its pending callbacks and messages.
         */
        var mainVoiceHandler: Handler? = null

        /**
         * lessonType value that sends a course detail to the contest screen instead of the AI
         * class screen.
         */
        const val TYPE_CONTEST = 3
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms, the minimum gap between two showings of the home
         * popup ad.
         */
        const val AD_DIALOG_GAP_TIME = 24 * 60 * 60 * 1000L // 1天
    }

    /**
     * Deep-link string from the intent's "uri" extra; while it is non-null, onResume skips the
     * guide steps.
     */
    var uri: String? = null
    /**
     * Card width in pixels, computed on the first scrollToCurrent call and then reused.
     */
    private var itemWidth: Int = 0
    private var mainRvHalfWidth: Int = 0

    /**
     * Last lesson that goLesson requested details for.
     */
    var tmpLesson: Lesson? = null
    /**
     * Set and active only during the two-second window after a first back press.
     */
    private var finishJob: Job? = null
    private var scrollJob: Job? = null

    /**
     * Created once in setupMainList so that later list updates do not add more listeners.
     */
    var scrollListener: RecyclerView.OnScrollListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainVoiceHandler = Handler(mainLooper)
        mViewModel.getAppInfo()
        initBackDispatcher()
        UpdateWebPackageManager.getInstance().getUpdateVersionWebPackage(mViewModel)
        initAudio()
        checkJumper()
        // The update dialog is posted 300 ms later on the root view rather than shown inside the
        // callback.
        mViewModel.checkAppUpdate {
            mBinding.root.postDelayed({
                UpdateVersionManger.showAutoUpdateDialog(this, it)
            }, 300)
        }
        ZoomResourceManager.checkResVersion()
    }


    /**
     * Connects AiCourseViewModel outputs to navigation and dialogs; it runs from initView, so the
     * observers exist before goLesson or the guide make a request.
     */
    private fun setListener() {
        lifecycle.addObserver(aiCourseViewModel)
        // One loading dialog shared by the show and dismiss observers, created on the first show
        // request and reused after that.
        var loadingDialog: LoadingDialog? = null
        with(aiCourseViewModel) {
            aiCourseDetail.observe(this@MainActivity) {
                if (it == null) return@observe
                // Contest lessons open RingMatchActivity and every other type opens
                // AiClassActivity; a missing lessonId becomes 0, and the name and icon are passed
                // empty.
                when (it.lessonType) {
                    TYPE_CONTEST -> {
                        RingMatchActivity.goRingMatchActivity(
                            this@MainActivity,
                            it.courseId,
                            it.chapterId,
                            lessonId = it.lessonId ?: 0L,
                            lessonName = "",
                            lessonIcon = "",
                            data = it
                        )
                    }

                    else -> {
                        AiClassActivity.goAiClassActivity(
                            this@MainActivity,
                            it.courseId,
                            it.chapterId,
                            it.lessonId ?: 0L,
                            "",
                            "",
                            it
                        )
                    }
                }
            }
            defUI.dismissDialog.observe(this@MainActivity) {
                loadingDialog?.dismiss()
            }

            defUI.showDialog.observe(this@MainActivity) {
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog(this@MainActivity)
                }
                loadingDialog?.show()
            }

            defUI.msgEvent.observe(this@MainActivity) {
                // Only this message code gets a reaction here, the learning-limit dialog; all
                // other codes are ignored.
                if (it.code == 2003) {
                    LearnLimitDialog.show(supportFragmentManager)
                }
            }

            defUI.showNetError.observe(
                this@MainActivity
            ) {
                // The network-error dialog appears 300 ms later; its negative button runs
                // mViewModel.refresh again.
                mBinding.root.postDelayed({
                    NetWorkErrorDialog(this@MainActivity).apply {
                        setNegativeButton {
                            mViewModel.refresh()
                        }
                        show()
                    }
                }, 300)
            }

            defUI.remoteLogin.observe(
                this@MainActivity
            ) {
                // The remote-login dialog is posted to the next frame, and a log event is recorded
                // at once.
                mBinding.root.post {
                    RemoteLoginDialog.show(this@MainActivity)
                }
                uploadMapLog(
                    "dialog",
                    "多端登录提示弹窗"
                )
            }
        }
    }


    override fun initData() {
        observeMainList()
        observeAppinfo()
        observeAdInfo()
    }

    override fun onResume() {
        super.onResume()
        mViewModel.refresh()
        // Only logged-in users get a user-info refresh.
        if (mViewModel.userInfo.value.isLoggedIn) {
            mViewModel.updateUserInfo()
        }
        // Starts a new userInfoFlow collector; setupScrollButton cancels the one started before.
        setupScrollButton()
        if (Constss.isDebug) {
            mBinding.tvDebugText.text =
                "题板版本号：${UpdateWebPackageManager.getCurrWebPackageVersion()}\n乐园版本号：${ZoomResourceManager.getCurrWebPackageVersion()}"
        }

        if (uri == null) {
            // 新手引导：1 去登录，2 首页引导，3 结束
            when (PreferenceUtil.getInt("math_guide_state_key", 0)) {
                1 -> {
                    PreferenceUtil.putInt("math_guide_state_key", 2)
                    IntentManager.startLoginActivity()
                }

                2 -> {
                    PreferenceUtil.putInt("math_guide_state_key", 3)
                    initMainGuide()
                }

                3 -> {
                    PreferenceUtil.putInt("math_guide_state_key", 4)
                }
            }
        }
        updateVipIcon()
        mViewModel.getAdInfo()
        WebViewCachePool.prepareWebView()
    }


    fun initMainGuide() {
        // Posting to filterView waits for layout. The guide is added over clMain at full size (-1
        // is MATCH_PARENT) and is given the filter view and the pointing-hand view.
        mBinding.filterView.post {
            with(MainGuideView(this)) {
                layoutParams = ViewGroup.LayoutParams(-1, -1)
                setOnGuideClosedListener {
                    // Closing while logged out requests a free course detail, which the
                    // aiCourseDetail observer then opens; the guide then removes itself from its
                    // parent.
                    if (!userInfo.isLoggedIn) {
                        aiCourseViewModel.getFreeCourseDetail(11)
                    }
                    (parent as ViewGroup).removeView(this)
                }
                filterView = mBinding.filterView
                ltPointHand = mBinding.ltPointHand
                mBinding.clMain.addView(this)
                toWelcomeState(!userInfo.isLoggedIn)
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        setListener()
        mBinding.activity = this
        mBinding.vm = mViewModel
        mBinding.lifecycleOwner = this
        // The stored value is a course id string written in initFilter (default "1");
        // setupBackground takes the first run of digits from it just as it does from a course
        // name. true skips the snapshot step.
        val fixedFilter = PreferenceUtil.getString("main_list_selected_filter_name", "1")
        setupBackground(fixedFilter, true)
        initFilter()
        setupScrollButton()
        // A touch on vFocus closes an open filter panel; returning false lets the touch go on as
        // usual.
        mBinding.vFocus.setOnTouchListener { v, event ->
            if (mBinding.filterView.isOpen) {
                mBinding.filterView.close()
            }
            false
        }
    }

    /**
     * Every userInfoFlow emission centres the current lesson again; because the previous job is
     * cancelled, calls from initView and each onResume leave a single collector.
     */
    private fun setupScrollButton() = lifecycleScope.launch {
        userInfoFlow.collect {
            scrollToCurrent()
        }
    }.also { scrollJob?.cancel(); scrollJob = it }

    override fun finish() {
        // Example: presses at 0 s and 1.5 s close the screen; presses at 0 s and 2.5 s show the
        // exit toast twice, since the first job has ended.
        if (finishJob?.isActive != true) {
            finishJob = lifecycleScope.launch {
                delay(2000)
                finishJob = null
            }
            Toaster.showMsg(this, resources.getString(R.string.exit_tip))
        } else {
            super.finish()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    private fun initBackDispatcher() = onBackPressedDispatcher.apply {
        // An enabled callback sends every back press to finish.
        addCallback(this@MainActivity, true) { finish() }
    }

    private fun initAudio() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
        }
    }

    /**
     * 监听筛选框点击
     */
    private fun initFilter() = mViewModel.filterFlow.collect(lifecycleScope) { filter ->
        val filterView = mBinding.filterView
        // The work is posted so filterView is ready. It stops when the filter is null, when
        // triggerPressed is set, or when the view already shows that selection, so a repeated
        // emission does not rebuild the panel.
        filterView.post {
            filter ?: return@post
            if (filter.triggerPressed) return@post
            if (filter.selected == filterView.selectedCourse.get()) return@post
            filterView.dataList = filter.courseList
            filterView.namePrefix = true
            filterView.selectedCourse.set(filter.selected)
            // Acts only when the chosen courseId differs: it saves the id, switches the
            // background, sets lessonFlow to null (observeMainList skips null, so the old list
            // stays until new lessons arrive) and calls onFilterSelected.
            filterView.onSelectedListener = { course ->
                mBinding.filterView.post {
                    if (course.courseId != mBinding.filterView.selectedCourse.get()?.courseId) {
                        mBinding.filterView.selectedCourse.set(course)
                        PreferenceUtil.putString("main_list_selected_filter_name", course.courseId.toString())
                        setupBackground(course.courseName)
                        mViewModel.lessonFlow.value = null
                        mViewModel.onFilterSelected(course)
                    }
                }
            }
            setupBackground((filter.selected.courseName))
        }
    }

    private fun setupBackground(courseName: String, isFistInit: Boolean = false): Boolean {
        // Returns the result of post. Except on the first call, the current background list is
        // drawn to an RGB_565 bitmap and set as the root background, so the old image stays behind
        // while the list is replaced; a failure is printed and sent to crash reporting.
        return mBinding.root.post {
            if (!isFistInit) {
                try {
                    mBinding.root.background = BitmapDrawable(mBinding.rvBackground.drawToBitmap(Bitmap.Config.RGB_565))
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReport.postCatchedException(e)
                }
            }
            // Example: "L8" gives "8", and 8 % 6 = 2 gives "bg_course_L2" with index 8; "L6" gives
            // 0, which maps to 6; a name with no digits uses "1".
            val srcIndex = Regex("\\d+").find(courseName)?.value ?: "1"
            setupBackground("bg_course_L${(srcIndex.toInt() % 6).let { if (it == 0) 6 else it }}", srcIndex.toInt())
        }
    }

    fun goDevToolsActivity() {
        // Debug only: loads DevToolsManager by reflection, reads its static INSTANCE field (the
        // Kotlin object singleton) and calls startDevToolsActivity on it; any failure, including a
        // missing class, is only logged.
        if (Constss.isDebug) {
            try {
                with(Class.forName("com.youdao.youdaomath.devtools.DevToolsManager")) {
                    getMethod("startDevToolsActivity").invoke(getField("INSTANCE").get(null))
                }
            } catch (e: Exception) {
                Logcat.d("DevTools", "$e")
            }
        }
    }


    fun onHeaderAdClick() {
        // Does nothing when the ad config or its banner is null.
        Constss.adConfig?.homeBanner?.jumpAd(this, "首页banner")
    }

    fun onDialogAdClick() {
        Constss.adConfig?.homeDialog?.jumpAd(this, "首页弹窗")
    }


    private fun setupBackground(bgSrc: String, srcIndex: Int) {
        // The listener returns true, so it takes every touch and the user cannot scroll the
        // background list.
        mBinding.rvBackground.setOnTouchListener { v, event -> true }
        // The tag holds the last srcIndex. If the new index has the same remainder mod 6 as the
        // old one, the image file is the same, so the list only scrolls back to the start.
        // Example: tag 2 and new index 8 both give 2. A null tag becomes -1, whose remainder is -1
        // and never matches a digit-based index.
        if (mBinding.rvBackground.tag?.toString() != srcIndex.toString()) {
            if ((srcIndex % 6).toString() ==
                (mBinding.rvBackground.tag?.toString()?.toInt() ?: -1).rem(6).toString()
            ) {
                (mBinding.rvBackground.layoutManager as LinearLayoutManager).scrollToPosition(0)
                mBinding.rvBackground.tag = srcIndex
                return
            }
            // A full rebuild uses a new horizontal layout manager, smaller cache and prefetch
            // counts on low-memory devices, and an adapter for "mainBackground/<bgSrc>.webp".
            mBinding.rvBackground.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            mBinding.rvBackground.setItemViewCacheSize(if (Constss.isLowMemoryDevice) 3 else 6)
            (mBinding.rvBackground.layoutManager as LinearLayoutManager).setInitialPrefetchItemCount(if (Constss.isLowMemoryDevice) 1 else 3)
            mBinding.rvBackground.adapter = MainBgAdapter(this, "mainBackground/$bgSrc.webp")
            mBinding.rvBackground.tag = srcIndex
        }
    }

    private fun observeMainList() = mViewModel.lessonFlow.collect(lifecycleScope) { lessons ->
        if (lessons == null) return@collect
        setupMainList(lessons)
    }


    private fun observeAppinfo() = mViewModel.appInfoFlow.collect(lifecycleScope) { config ->
        if (config == null) return@collect
        updateVipIcon()
    }

    /**
     * Ad info arrives through observe tied to this activity, not through lifecycleScope collect
     * like the other two observers.
     */
    private fun observeAdInfo() = mViewModel.adInfoFlow.observe(this) { config ->
        if (config == null) return@observe
        setUpHomeAd()
    }


    private fun setupMainList(data: List<Any?>) {
        // doOnAttach runs the block now if rvMain is attached, or else once on attach. Listener,
        // decoration and layout manager are set once. The first data creates the adapter; later
        // data replaces adapter.data with a full refresh. Both paths centre the current lesson.
        mBinding.rvMain.doOnAttach {
            if (scrollListener == null) {
                scrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Starting a drag closes an open filter panel.
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && mBinding.filterView.isOpen) {
                            mBinding.filterView.close()
                        }
                    }
                }
                mBinding.rvMain.addOnScrollListener(scrollListener!!)
            }
            if (mBinding.rvMain.itemDecorationCount == 0) {
                mBinding.rvMain.addItemDecoration(object : RecyclerView.ItemDecoration() {})
            }
            if (mBinding.rvMain.layoutManager == null) {
                mBinding.rvMain.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            }
            if (mBinding.rvMain.adapter == null) {
                mBinding.rvMain.adapter = MainListAdapter(data, this, layoutInflater, mViewModel)
                scrollToCurrent()
            } else {
                (mBinding.rvMain.adapter as MainListAdapter).data = data
                mBinding.rvMain.adapter?.notifyDataSetChanged()
                scrollToCurrent()
            }
        }
    }

    private fun hasEndGuide(): Boolean {
        // Values 0 and 4 count as finished; values 1 to 3 mean the guide is still running.
        PreferenceUtil.getInt("math_guide_state_key", 0).apply {
            return this == 0 || this == 4
        }
    }


    override fun onPause() {
        // Clears pending posts on the shared handler and stops voice playback before the activity
        // pauses.
        mainVoiceHandler?.removeCallbacksAndMessages(null)
        VoicePlayerUnMute.getInstance().stop()
        super.onPause()
    }

    fun onProfileClick() {
        // Logged-in users get nothing; others are sent to login.
        if (userInfo.isLoggedIn) return
        IntentManager.startLoginActivity()
    }

    fun goLesson(lesson: Lesson) {
        // A quick second tap is ignored. Statuses 1 and 4 show a toast saying earlier content must
        // be finished first. Any other status stores the lesson and requests details; the course
        // id comes from the current filter selection (0 if none), and the result goes to the
        // aiCourseDetail observer.
        if (CommonUtils.isDoubleClick()) return
        if (lesson.lessonStatus != 1 && lesson.lessonStatus != 4) {
            tmpLesson = lesson
            aiCourseViewModel.getCourseDetail(
                mViewModel.filterFlow.value?.selected?.courseId?.toLong() ?: 0L,
                lesson.chapter?.chapterId?.toLong() ?: 0L,
                lesson.lessonId.toLong(),
                lesson.lessonType
            )
        } else {
            Toast.makeText(this, "学完前面的内容才能解锁哦", Toast.LENGTH_SHORT).show()
        }
    }

    fun scrollToCurrent() {
        if (itemWidth == 0) {
            itemWidth = AdaptScreenUtils.pt2Px(310f)
        }
        // Offset that centres a card. Example: list width 1920 and card width 600 give 960 − 300 =
        // 660, so the card's left edge sits 660 px from the list start.
        mainRvHalfWidth = mBinding.rvMain.width / 2 - itemWidth / 2
        mBinding.rvMain.smoothScrollToPositionWithOffset(
            mViewModel.currentLessonPosition,
            mainRvHalfWidth,
            true
        )
    }

    fun jumpContainFamily() {
        // Logs the page entry, then opens a fixed web page.
        uploadMapLog("page_enter", "内容体系页")
        IntentManager.startSimpleWebViewActivity(
            "https://content.example/thinking/lessonsystem.html", null, false, false, false, false, this,
            null
        )
    }

    override fun showNetError(event: ErrorEvent) {
        super.showNetError(event)
        // After the base handling, shows the same delayed network dialog as the view-model
        // observer in setListener.
        mBinding.root.postDelayed({
            NetWorkErrorDialog(this).apply {
                setNegativeButton {
                    mViewModel.refresh()
                }
                show()
            }
        }, 300)
    }

    fun jumpBrainExercise() {
        IntentManager.startSimpleWebViewActivity(
            ZoomResourceManager.getIndexPath(), null, false, false, false, false, this,
            null
        )

        // Stores the launch time in a static field right after starting the web page.
        SimpleBaseWebActivity.time1 = System.currentTimeMillis()
    }


    fun jumpBookList() {
        IntentManager.startSingleFragmentActivity(
            BookListFragment::class.java.name,
            null
        )

    }

    private fun checkJumper(newIntent: Intent? = null) {
        // Uses the new intent if one is given, else the launch intent. The value is stored even
        // when null, which clears an earlier deep link; a non-null value goes to
        // ScehmaRouter.mathJumper.
        uri = (newIntent ?: intent).getStringExtra("uri")
        uri?.let {
            ScehmaRouter.mathJumper(this, it)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        checkJumper(intent)
    }

    /**
     * 设置首页横幅广告 和 首页弹窗广告
     * 弹窗广告一天内只展示一次
     */
    private fun setUpHomeAd() {
        // Skips when the activity is closing, since images would load into views that are going
        // away.
        if (isFinishing || isDestroyed) return
        // 设置banner
        Constss.adConfig?.homeBanner?.let {
            // When a banner exists it is shown, loaded and logged; without one the view is hidden.
            mBinding.ivHeaderAd.visibility = View.VISIBLE
            it.imageUrl?.let { imageUrl ->
                ImageUtil.loadPicOrGif(this, imageUrl, mBinding.ivHeaderAd, 0)
            }
            uploadMapLog(
                "ad_show",
                "", hashMapOf(
                    "ad_location" to "首页banner",
                    "ad_id" to it.id.toString()
                )
            )
        } ?: run {
            mBinding.ivHeaderAd.visibility = View.GONE
        }
        // 设置弹窗
        Constss.adConfig?.homeDialog?.let { homeDialog ->
            val lastDlgStamp = PreferenceUtil.getLong("MAIN_HOME_DIALOG_LST_SHOWTIME", 0L)
            // The popup needs a finished guide and at least AD_DIALOG_GAP_TIME since the saved
            // time; the default 0 lets the first showing through. Example: shown 23 hours ago is
            // skipped, 25 hours ago is shown. The time is saved before show.
            if (hasEndGuide() && (System.currentTimeMillis() - lastDlgStamp) >= AD_DIALOG_GAP_TIME) {
                PreferenceUtil.putLong("MAIN_HOME_DIALOG_LST_SHOWTIME", System.currentTimeMillis())
                val dialog = SimpleImgDialog(this, homeDialog.imageUrl ?: "")
                dialog.dismissCallBack = { }
                // Tapping the image opens the ad's target and closes the dialog.
                dialog.clickCallBack = {
                    homeDialog.jumpAd(this, "首页弹窗")
                    dialog.dismiss()
                }
                dialog.show()
                uploadMapLog(
                    "ad_show",
                    "", hashMapOf(
                        "ad_location" to "首页弹窗",
                        "ad_id" to homeDialog.id.toString()
                    )
                )
            }
        }


        val rvAd = Constss.adConfig?.experienceUnit
        // The experience-unit ad, possibly null, goes to the list's ad items.
        updateRvAdModel(rvAd)
    }


    /**
     * Works only when the adapter's data is a MutableList. For each ADItem, the same imageUrl and
     * pageUrl make the whole method return; otherwise the model is replaced and the position found
     * by indexOf is refreshed.
     */
    private fun updateRvAdModel(modex: AdModel?) {
        ((mBinding.rvMain.adapter as? MainListAdapter)?.data as? MutableList<*>)?.let { list ->
            for (adItem in list) {
                if (adItem is ADItem) {
                    val index = list.indexOf(adItem)
                    if (adItem.model?.imageUrl == modex?.imageUrl && adItem.model?.pageUrl == modex?.pageUrl) {
                        return
                    }
                    adItem.model = modex
                    mBinding.rvMain.adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    private fun updateVipIcon() {
        try {
            if (isFinishing || isDestroyed) return
            // VIP status picks which configured icon URL to load, with ic_vip as placeholder; a
            // missing URL leaves the icon as it is, and exceptions are only printed.
            val isVip = userInfo.vipInfo.isVip
            if (isVip) {
                Constss.globalConfig?.vipIcon?.let { url ->
                    ImageUtil.loadPicOrGif(this, url, mBinding.ivVip, R.drawable.ic_vip)
                }
            } else {
                Constss.globalConfig?.notVipIcon?.let { url ->
                    ImageUtil.loadPicOrGif(this, url, mBinding.ivVip, R.drawable.ic_vip)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
