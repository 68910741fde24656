/*
 * Drives the main course screen: it loads the main page for a chosen course, turns it into filter
 * state and a flat mixed list of rows, and exposes both through state flows. getCourseList stores
 * the loaded page in mainPage, and the current-lesson getters read from it. It then runs
 * processFilter before processMainList, because the list builder reads the newly emitted
 * filterFlow value to find the next course. Side loaders fetch global config, ad config, user info
 * and update checks on the IO dispatcher. getAdInfo fills Constss.adConfig, which the list builder
 * reads for its ad row; until it runs, that row's model is null.
 */
package com.youdao.youdaomath.viewmodel

import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.youdao.tools.PreferenceUtil
import com.youdao.youdaomath.R
import com.youdao.youdaomath.activity.MainActivity
import com.youdao.youdaomath.adapter.ADItem
import com.youdao.youdaomath.adapter.NextLevel
import com.youdao.youdaomath.adapter.Special
import com.youdao.youdaomath.adapter.Tail
import com.youdao.youdaomath.application.MathApplication
import com.youdao.youdaomath.bean.AppinfoBean
import com.youdao.youdaomath.bean.Course
import com.youdao.youdaomath.bean.MainPage
import com.youdao.youdaomath.common.app.refreshUserInfo
import com.youdao.youdaomath.common.app.userInfoFlow
import com.youdao.youdaomath.common.base.BaseViewModel
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.manager.AdConfig
import com.youdao.youdaomath.common.manager.GlobalConfig
import com.youdao.youdaomath.common.manager.UpdateWebPackageManager
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.media.VoicePlayerUnMute
import com.youdao.youdaomath.common.network.RetrofitClient
import com.youdao.youdaomath.repository.AppService
import com.youdao.youdaomath.repository.main.MainRepository
import com.youdao.youdaomath.repository.userinfo.UserInfoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Implements CheckedUpdateable through checkUpdate, which reports a web package check result to a
 * listener.
 */
class MainViewModel : BaseViewModel(MathApplication.instance), UpdateWebPackageManager.CheckedUpdateable {


    /**
     * Holds the course choices and the current selection; isOpen is toggled by onFilterSelected,
     * and triggerPressed is the only mutable field.
     */
    data class Filter(
        val courseList: List<Course>,
        val selected: Course,
        val isOpen: Boolean = false,
        var triggerPressed: Boolean = false
    )

    /**
     * Holds the last loaded page and is overwritten even when a load yields null, so the current
     * lesson and chapter getters then return null.
     */
    private var mainPage: MainPage? = null

    // 当前课程ID
    fun getCurrentLessonId(): Int? {
        return mainPage?.courseInfo?.recentLessonId
    }

    fun getShowHand(): Boolean {
        // Comparing with true turns a missing page or a null flag into false.
        return mainPage?.courseInfo?.showFinger == true
    }

    /**
     * Stays null until the first load with data has run processFilter.
     */
    val filterFlow = MutableStateFlow<Filter?>(null)

    /**
     * Holds a mixed list of chapters, lessons, Special, ADItem, Tail and NextLevel rows in display
     * order.
     */
    val lessonFlow = MutableStateFlow<List<*>?>(null)
    val appInfoFlow = MutableStateFlow<GlobalConfig?>(null)
    val adInfoFlow = MutableLiveData<AdConfig?>()

    init {
        // Collects userInfoFlow for as long as viewModelScope lives.
        viewModelScope.launch {
            userInfoFlow.collect {
                // 仅订阅用户信息，不做处理
            }
        }
    }

    /**
     * Used only as the initial value 0 of showScroll.
     */
    private var isShowScroll = 0

    val showScroll = ObservableInt(isShowScroll)

    var needPlayAudioThisTime: Boolean = false
    var currentLessonPosition: Int = -1
    fun getCurrentChapterId(): Int? {
        return mainPage?.courseInfo?.recentChapterId
    }

    fun isShowScroll(): Int {
        return showScroll.get()
    }

    fun setShowScroll(isShowScroll: Int) {
        // Logs only on a change to 1 or 2: 0 to 1 logs, 1 to 1 does not, 1 to 0 does not; the
        // value is set in every case.
        if (isShowScroll != showScroll.get()) {
            if (isShowScroll == 1 || isShowScroll == 2) {
                uploadMapLog(action = "dialog", page = "", map = hashMapOf("dialog_name" to "快速定位按钮"))
            }
        }
        showScroll.set(isShowScroll)

    }

    fun refresh() {
        // Reloads the selected course, or falls back to the saved preference when nothing is
        // selected yet.
        val courseId = filterFlow.value?.selected?.courseId
        if (courseId != null) {
            getCourseList(courseId.toString())
        } else {
            getCourseList()
        }
    }

    var getCourseListJob: Job? = null
    /**
     * The default is read from preferences on each call; the previous job is cancelled so an
     * earlier load in flight does not keep running alongside the new one.
     */
    fun getCourseList(courseId: String? = PreferenceUtil.getString("main_list_selected_filter", null)) {
        getCourseListJob?.cancel()
        getCourseListJob = viewModelScope.launch(Dispatchers.IO) {
            val showName = filterFlow.value?.selected?.courseName
            uploadMapLog(action = "page_enter", page = "首页", map = hashMapOf<String, String>().apply {
                if (showName != null) {
                    put("level", showName)
                }
            })
            val data = resultOf {
                // An empty id or the literal string "null" is sent as null.
                MainRepository.getMainList(if (courseId.isNullOrEmpty() || courseId == "null") null else courseId)
            }
            // Assigned before the null check, so a load without data clears the previous page.
            mainPage = data

            if (data == null) {
                return@launch
            }

            processFilter(data)
            processMainList(data)
        }
    }

    private suspend fun processFilter(page: MainPage) {
        // 课程筛选项更新
        val filterList = page.courseList
        // Keeps the previous selection even if it is missing from the new list, otherwise matches
        // the page's course, otherwise takes the first course; first() throws
        // NoSuchElementException on an empty list. The new Filter resets isOpen to false.
        val oldSelect = filterFlow.value?.selected
            ?: filterList.find { it.courseId == page.courseInfo.courseId }
            ?: filterList.first()
        val newFilter = Filter(filterList, oldSelect)
        filterFlow.emit(newFilter)
    }

    /**
     * For chapter 0 with lessons A, B and special S, the rows become chapter, A, B, ADItem, Tail,
     * Special(S); later chapters get the same rows without ADItem.
     */
    private suspend fun processMainList(page: MainPage) {
        // 主页列表UI变更
        val courseInfo = page.courseInfo

        val mainList = ArrayList<Any>()
        val chapterList = courseInfo.chapterList
        needPlayAudioThisTime = false

        chapterList.forEachIndexed { chapterIndex, chapter ->
            chapter.chapterIndex = chapterIndex
            mainList.add(chapter)

            val lessonList = chapter.lessonList
            lessonList.forEachIndexed { lessonIndex, lesson ->
                lesson.chapter = chapter
                if (!lesson.isSpecial) {
                    mainList.add(lesson)
                }
                val nextLesson = lessonList.getOrNull(lessonIndex + 1)
                if (lesson.isSpecial) {
                    mainList.add(Special(lesson = lesson))
                }
                if (lesson.lessonId == getCurrentLessonId() && chapter.chapterId == getCurrentChapterId()) {
                    // Points at the row just added, which is the lesson or its Special wrapper; if
                    // no lesson matches, the previous value stays.
                    currentLessonPosition = mainList.count() - 1
                    // Audio is wanted only when the recent lesson is the first lesson of the first
                    // chapter.
                    if (chapterIndex == 0 && lessonIndex == 0) {
                        needPlayAudioThisTime = true
                    }
                }

                // && binds tighter than ||, so this closes a run either before a special lesson or
                // at a chapter's last lesson when that lesson is not special.
                if (!lesson.isSpecial && (nextLesson?.isSpecial == true) || (!lesson.isSpecial && lessonIndex == lessonList.size - 1)) {
                    if (chapterIndex == 0) {
                        mainList.add(ADItem(model = Constss.adConfig?.experienceUnit, chapter))
                    }
                    mainList.add(Tail(chapter = chapter))
                }
                // Runs once, after the last lesson of the last chapter.
                if (lessonIndex == lessonList.size - 1 && chapterIndex == chapterList.size - 1) {
                    filterFlow.value?.let { f ->
                        val index = f.courseList.indexOf(f.selected)
                        val nextCourse = f.courseList.getOrNull(index + 1)
                        if (nextCourse != null) {
                            mainList.add(NextLevel(chapter, nextCourse))
                        }
                    }
                }

            }
        }
        // Pending voice messages are cleared first, so only one welcome prompt is scheduled, 10000
        // ms later.
        if (needPlayAudioThisTime && hasEndGuide()) {
            needPlayAudioThisTime = false
            MainActivity.mainVoiceHandler?.removeCallbacksAndMessages(null)
            MainActivity.mainVoiceHandler?.postDelayed({
                VoicePlayerUnMute.getInstance().setOnCompletionListener(null)
                VoicePlayerUnMute.getInstance().play(R.raw.math_audio_main_guide_welcome_click_to_study)
                MainActivity.mainVoiceHandler?.removeCallbacksAndMessages(null)
            },10000L)
        }
        lessonFlow.emit(mainList)
    }


    private fun hasEndGuide(): Boolean {
        val endGuide = PreferenceUtil.getInt("math_guide_state_key", 0)
        // Guide state 0 or 4 counts as finished.
        return endGuide == 0 || endGuide == 4
    }

    fun onFilterSelected(selected: Course, ignoreOpen: Boolean = false) {
        // Toggles isOpen unless ignoreOpen is set; if no filter has loaded yet, filterFlow stays
        // null but the course still loads.
        filterFlow.value = filterFlow.value?.let { it.copy(selected = selected, isOpen = if (ignoreOpen) it.isOpen else !it.isOpen) }
        getCourseList(selected.courseId.toString())
        // The choice is saved only for logged-out users, which is where getCourseList's default
        // reads it from.
        if (!userInfo.value!!.isLoggedIn) {
            PreferenceUtil.putString("main_list_selected_filter", selected.courseId.toString())
            PreferenceUtil.putString("main_list_selected_filter_name", selected.courseName)
        }
    }

    fun getAppInfo() = viewModelScope.launch(Dispatchers.IO) {
        val data = resultOf {
            RetrofitClient.instance.create(AppService::class.java).getAppConfig()
        }
        // The result is stored globally and persisted as JSON before it is emitted.
        Constss.globalConfig = data
        PreferenceUtil.putStringAsyn("global_config_key", Gson().toJson(data))
        appInfoFlow.emit(data)
    }

    fun getAdInfo() = viewModelScope.launch(Dispatchers.IO) {
        val data = resultOf {
            RetrofitClient.instance.create(AppService::class.java).getAppAdInfo()
        }
        // Slots are filled by locationEnum 1 to 5; other values are skipped, and for a repeated
        // value the last entry wins.
        val adConfig = AdConfig(null, null, null, null, null)
        data?.forEach {
            when (it?.locationEnum) {
                1 -> adConfig.homeDialog = it
                2 -> adConfig.homeBanner = it
                3 -> adConfig.freePracticeBanner = it
                4 -> adConfig.experienceUnit = it
                5 -> adConfig.courseComplete = it
            }
        }
        Constss.adConfig = adConfig
        PreferenceUtil.putStringAsyn("ad_config_key", Gson().toJson(adConfig))
        // postValue is used because this runs on the IO dispatcher.
        adInfoFlow.postValue(adConfig)
    }

    fun updateUserInfo() = viewModelScope.launch(Dispatchers.IO) {
        val data = resultOf { UserInfoRepository.getUser() }
        // The result is passed on even when it is null.
        refreshUserInfo(data)

    }

    override fun checkUpdate(checkedUpdateListener: UpdateWebPackageManager.CheckedUpdateListener?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Errors are printed; a null result ends the job without calling the listener, which
            // otherwise runs on the main thread.
            val data = resultOf({
                it.printStackTrace()
            }) {
                RetrofitClient.instance.create(AppService::class.java).checkWebUpdate()
            } ?: return@launch

            launch(Dispatchers.Main) {
                checkedUpdateListener?.onValueChange(data)
            }
        }
    }

    fun checkAppUpdate(success: (AppinfoBean) -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        // Like checkUpdate, success runs only with a non-null result, on the main thread.
        val data = resultOf({
            it.printStackTrace()
        }) {
            RetrofitClient.instance.create(AppService::class.java).checkAppUpdate()
        } ?: return@launch

        launch(Dispatchers.Main) {
            success.invoke(data)
        }
    }
}
