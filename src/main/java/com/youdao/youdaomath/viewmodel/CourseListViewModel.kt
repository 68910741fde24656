/*
 * Loads a course list on the IO dispatcher into a private state flow, and a collector started in
 * init splits each non-null result into three UI states: the left panel chapters, a flat list of
 * chapters and lessons, and the course filter. Click handlers change the filter and left panel
 * state directly, while selecting a filter or refreshing starts a new load. Each processed result
 * saves its course id in preferences, which becomes the default for the next load.
 */
package com.youdao.youdaomath.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.youdao.tools.PreferenceUtil
import com.youdao.youdaomath.activity.CourseListItemDisplay
import com.youdao.youdaomath.application.MathApplication
import com.youdao.youdaomath.bean.Chapter
import com.youdao.youdaomath.bean.Course
import com.youdao.youdaomath.bean.CourseListModel
import com.youdao.youdaomath.common.base.BaseViewModel
import com.youdao.youdaomath.repository.course.CourseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CourseListViewModel : BaseViewModel(MathApplication.instance) {
    private val courseListFlow = MutableStateFlow<CourseListModel?>(null)
    val filterFlow = MutableStateFlow<Filter?>(null)
    val leftPanelFLow = MutableStateFlow<LeftPanelItem?>(null)
    val courseListItemFlow =
        MutableStateFlow<List<*>?>(null)

    var leftPanelClick = false

    init {
        observeCourseList()
    }

    private fun getGuideSelected(): String? {
        // A stored value of -1 means no guide choice exists, so null is returned.
        val selectedId = PreferenceUtil.getInt("course_list_guide_selected_filter", -1)
        if (selectedId == -1) {
            return null
        }
        return selectedId.toString()
    }

    /**
     * The default is evaluated on each call; null, empty and the string "null" reach the
     * repository as null, while the raw id is kept as requestedCourseId.
     */
    fun getCourseList(
        courseId: String? = PreferenceUtil.getString("course_list_selected_filter", getGuideSelected())
    ) = viewModelScope.launch(context = Dispatchers.IO) {
        courseListFlow.emit(
            resultOf {
                CourseRepository.getCourseList(courseId.takeIf {
                    !(it == null || it == "" || it == "null")
                })
            }.also { it?.requestedCourseId = courseId }
        )
    }

    fun onFilterTriggerClicked() {
        // Does nothing until a course list has produced filter state.
        filterFlow.value = (filterFlow.value?.copy(isOpen = !filterFlow.value!!.isOpen) ?: return)
    }

    fun onFilterSelected(selected: Course) {
        // Flips isOpen as the trigger does, and still loads the chosen course when filter state is
        // null.
        filterFlow.value = filterFlow.value?.copy(isOpen = !filterFlow.value!!.isOpen, selected = selected)
        getCourseList(selected.courseId.toString())
    }

    fun onLeftPanelItemClicked(item: Chapter) {
        // Clicks are ignored until a course list has produced panel state.
        val value = leftPanelFLow.value ?: return
        leftPanelClick = true
        leftPanelFLow.value = value.copy(selected = item)
    }

    /**
     * With no selection, toString() yields "null", which getCourseList sends as no id.
     */
    fun refresh() = getCourseList(filterFlow.value?.selected?.courseId.toString())

    private fun observeCourseList() =
        viewModelScope.launch(context = Dispatchers.IO) {
            courseListFlow.collect {
                // Skips the initial null state of courseListFlow.
                if (it == null) {
                    return@collect
                }

                processLeftPanelData(it)
                processCourseListData(it)
                processFilterData(it)
            }
        }

    private suspend fun processCourseListData(data: CourseListModel) {
        val itemList = mutableListOf<Any>()
        // Chapter A with lessons a1 and a2, then chapter B with lesson b1, gives [A, a1, a2, B,
        // b1].
        data.courseInfo.chapterList.forEach { chapter ->
            itemList.add(chapter)
            chapter.lessonList.forEach { lesson ->
                itemList.add(lesson)
            }
        }

        courseListItemFlow.emit(itemList)
    }

    private suspend fun processLeftPanelData(data: CourseListModel) {
        val selected = leftPanelFLow.value?.selected
        val panelItems = data.courseInfo.chapterList

        // Keeps the previous chapter when its chapterId is still present, otherwise the first
        // chapter, or null for an empty list.
        val selectedChapter = if (panelItems.map { it.chapterId }
                .contains(selected?.chapterId)) {
            //当左侧已选中item存在，则获取之
            data.courseInfo.chapterList
                .filter { selected?.chapterId == it.chapterId }[0]
        } else {
            //若不存在，则选中左侧第一个
            data.courseInfo.chapterList.firstOrNull()
        }

        val item = LeftPanelItem(
            list = panelItems,
            selected = selectedChapter ?: data.courseInfo.chapterList.firstOrNull()
        )
        leftPanelFLow.emit(item)
    }

    private suspend fun processFilterData(data: CourseListModel) {
        PreferenceUtil.putString("course_list_selected_filter", data.courseInfo.courseId.toString())
        val item = Filter(
            list = data.courseList,
            selected = data.courseList.firstOrNull { it.courseId == data.courseInfo.courseId }
        )
        filterFlow.emit(item)
    }
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var courseItemDisplay:CourseListItemDisplay
}
