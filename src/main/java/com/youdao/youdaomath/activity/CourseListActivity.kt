/*
 * Runs a practice screen with a chapter panel on the left, a grid of chapters and lessons, and a
 * course filter, all fed by flows in the view model. The filter, the grid and the panel each
 * collect their own flow and rebuild or update their views on each non-null value. The panel and
 * the grid stay in step through leftPanelClick: a panel tap sets it so the grid scrolls to the
 * chosen chapter, while a drag clears it so the grid's resting position decides the panel
 * selection. Lesson events arriving through EventBus update pass counts in place, with
 * registration held from initView to onDestroy.
 */
package com.youdao.youdaomath.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youdao.youdaomath.R
import com.youdao.youdaomath.bean.Chapter
import com.youdao.youdaomath.bean.Lesson
import com.youdao.youdaomath.common.base.BaseActivity
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.recognize.ImageUtil
import com.youdao.youdaomath.course.activity.ExerciseActivity
import com.youdao.youdaomath.databinding.CourseListActivityBinding
import com.youdao.youdaomath.ui.dp
import com.youdao.youdaomath.ui.smoothScrollToPositionWithOffset
import com.youdao.youdaomath.viewmodel.CourseListViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseListActivity : BaseActivity<CourseListViewModel, CourseListActivityBinding>() {
    /**
     * Stays false until the first onResume ends, so only later resumes post a refresh of the view
     * model.
     */
    private var initialized = false
    /**
     * Shared with the view model, the adapter and the span lookup; its row value is the grid's
     * span count.
     */
    val courseItemDisplay: CourseListItemDisplay by lazy { CourseListItemDisplay(this) }
    /**
     * One instance is kept so that removing and re-adding it in initCourseList never stacks
     * decorations.
     */
    private val listDecoration = CourseListDecoration()

    // Keeps the left panel selection in sync with the chapter at the top of the course list
    private val courseListListener by lazy {
        object : RecyclerView.OnScrollListener() {
            /**
             * Both getters re-read the grid on each call, since initCourseList replaces the layout
             * manager and adapter on every emission.
             */
            private val lm get() = mBinding.rvCourseList.layoutManager as GridLayoutManager
            private val adapterData get() = (mBinding.rvCourseList.adapter as CourseListAdapter).data
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // A drag means the user is scrolling, so the panel must follow the grid rather
                // than the other way round.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mViewModel.leftPanelClick = false
                }
                // On idle, the selected chapter is the one at the first fully visible row, or else
                // the nearest chapter above it. For data [Chapter A, L1, L2, Chapter B], a first
                // visible row of 2 walks 2, 1, 0 and picks Chapter A. When no row is fully visible
                // the position is -1, getOrNull gives null and the loop does not run.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!mViewModel.leftPanelClick) {
                        val firstComplete = lm.findFirstCompletelyVisibleItemPosition()
                        if (adapterData.getOrNull(firstComplete) is Chapter) {
                            mViewModel.leftPanelFLow.value =
                                mViewModel.leftPanelFLow.value?.copy(selected = (adapterData[firstComplete] as? Chapter))
                        } else {
                            for (index in firstComplete downTo 0) {
                                if ((adapterData[index] as? Chapter) != null) {
                                    mViewModel.leftPanelFLow.value =
                                        mViewModel.leftPanelFLow.value?.copy(selected = (adapterData[index] as? Chapter))
                                    break
                                }
                            }
                        }
                    }
                    // Cleared on every idle so the next scroll counts as the user's unless a panel
                    // tap sets the flag again.
                    mViewModel.leftPanelClick = false
                }
            }
        }
    }

    private fun RecyclerView.getLeftPanelAdapter() = adapter as LeftPanelAdapter
    override fun statusBarColorId(): Int {
        return 0
    }

    override fun isActivityDarkMode() = false
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.lifecycleOwner = this
        mBinding.vm = mViewModel
        mBinding.activity = this
        mViewModel.courseItemDisplay = courseItemDisplay
        // Posted so the back button is laid out before its left and bottom are read for the panel
        // padding.
        mBinding.root.post {
            initLeftPanel()
        }
        initFilter()
        initCourseList()
        initAudio()
        initAd()
        // Any touch on this view closes an open filter; returning false leaves the touch
        // unconsumed.
        mBinding.vFocus.setOnTouchListener { _, event ->
            if (mBinding.filter.isOpen) {
                mBinding.filter.close()
            }
            false
        }
        // Checked first because registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun initAd() {
        val adConfig = Constss.adConfig
        val banner = adConfig?.freePracticeBanner
        // The header ad shows only when the config has a practice banner, and each showing logs an
        // ad_show event with the banner id.
        if (banner != null) {
            mBinding.ivHeaderAd.visibility = View.VISIBLE
            banner.imageUrl?.let { ImageUtil.loadPicOrGif(this, it, mBinding.ivHeaderAd, 0) }
            uploadMapLog(
                "ad_show", "", hashMapOf(
                    "ad_location" to "自由练习banner",
                    "ad_id" to banner.id.toString()

                )
            )
        } else {
            mBinding.ivHeaderAd.visibility = View.GONE
        }
    }

    /**
     * Runs courseListAudio each time the screen reaches RESUMED and cancels that block when it
     * drops below.
     */
    private fun initAudio() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            courseListAudio()
        }
    }

    /**
     * The course list plays no sound of its own while it is in front, like the home screen.
     */
    private fun courseListAudio() {}

    override fun initData() {
        mViewModel.getCourseList()
    }

    override fun onResume() {
        super.onResume()
        uploadMapLog("page_enter", "自由练习页")
        if (initialized) {
            mBinding.root.post {
                mViewModel.refresh()
            }
        }
        initialized = true
    }

    override fun layoutId(): Int {
        return R.layout.activity_course_list
    }

    /**
     * Each non-null list rebuilds the layout manager, span lookup and adapter; the decoration and
     * scroll listener are removed before being added so exactly one of each stays attached.
     */
    private fun initCourseList() = collect(mViewModel.courseListItemFlow, lifecycleScope) {
        if (it == null) {
            return@collect
        }
        mBinding.rvCourseList.apply {
            layoutManager = GridLayoutManager(
                this@CourseListActivity, courseItemDisplay.row
            ).apply {
                spanSizeLookup = CourseListSpanSizeLookup(it, this@CourseListActivity)
            }
            removeItemDecoration(listDecoration)
            addItemDecoration(listDecoration)
            adapter = CourseListAdapter(it, this@CourseListActivity, mViewModel, courseItemDisplay)
            removeOnScrollListener(courseListListener)
            addOnScrollListener(courseListListener)
        }
    }

    /**
     * The course and chapter ids come from the current filter and panel selections, and are 0 when
     * nothing is selected.
     */
    fun onCourseListItemClick(item: Lesson) {
        ExerciseActivity.goExerciseActivity(
            this,
            courseId = mViewModel.filterFlow.value?.selected?.courseId?.toLong() ?: 0,
            chapterId = mViewModel.leftPanelFLow.value?.selected?.chapterId?.toLong() ?: 0,
            lessonId = item.lessonId.toLong(),
            item.lessonName,
            item.lessonIcon
        )
    }

    private fun initLeftPanel() {
        val binding = mBinding
        val translucentHeight = binding.leftPanel
        val top = binding.btnBack
        val rect = Rect()
        translucentHeight.requestLayout()
        // Places the panel's content just under the back button: its left edge aligned with the
        // button and its top 28dp below the button's bottom.
        translucentHeight.setPadding(
            top.left, top.bottom + 28.dp, 26.dp, 0.dp
        )
        translucentHeight.layoutManager = LinearLayoutManager(this)
        translucentHeight.adapter = LeftPanelAdapter(
            lifecycleOwner = this,
            layoutInflater = this.layoutInflater,
            vm = mViewModel)
        collect(mViewModel.leftPanelFLow, this.lifecycleScope) {
            if (it == null) {
                return@collect
            }
            with(mBinding.leftPanel.getLeftPanelAdapter()) {
                // Rebinds only when the list itself changed, so an emission that only moves the
                // selection skips notifyDataSetChanged.
                if (data != it.list) {
                    data = it.list
                    notifyDataSetChanged()
                }
            }
            // Emissions written by the scroll listener stop here, so the grid is not scrolled back
            // onto itself.
            if (!mViewModel.leftPanelClick) {
                return@collect
            }
            // Posted so the scroll runs after any pending layout of the grid.
            mBinding.rvCourseList.post {
                with(mBinding.rvCourseList) {
                    val adapter = adapter as CourseListAdapter
                    smoothScrollToPositionWithOffset(
                        adapter.data.indexOf(it.selected), snapToStart = true
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLessonUpdateEvent(event: Lesson?) {
        // Matches on lessonId, copies passCnt onto the grid's own item and redraws only that row.
        event?.let { e ->
            val adapter = mBinding.rvCourseList.adapter as? CourseListAdapter
            adapter?.let {
                it.data.forEach {
                    if (it is Lesson && it.lessonId == e.lessonId) {
                        it.passCnt = e.passCnt
                        val index = adapter.data.indexOf(it)
                        mBinding.rvCourseList.adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Each filter value resets the filter's list and the selected course, and installs a fresh
     * selection listener.
     */
    private fun initFilter() = collect(mViewModel.filterFlow, lifecycleScope) {
        if (it == null) {
            return@collect
        }
        mBinding.filter.namePrefix = false
        mBinding.filter.dataList = it.list
        mBinding.filter.selectedCourse.set(mViewModel.filterFlow.value?.selected)
        mBinding.filter.onSelectedListener = CourseListFilterListener(this@CourseListActivity)
    }

    /**
     * Unregistered before super so no event reaches the activity during its teardown.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    fun onHeaderAdClick() {
        Constss.adConfig?.let {
            // The banner is read again from Constss when the click is handled.
            if (it.freePracticeBanner != null) {
                Constss.adConfig?.freePracticeBanner?.jumpAd(this, "自由练习banner")
            }
        }
    }
}
