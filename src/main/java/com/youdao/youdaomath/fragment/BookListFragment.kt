/*
 * Lists advanced-topic courses of the paper type in a horizontal grid. initControls calls
 * initView, which sets the title and back button and builds the adapter around the shared data
 * list. initData observes the view model's course list and refills that list with the paper
 * entries only. It then notifies the adapter and asks the view model to load the courses. A tap on
 * a paper item opens its paperUrl in a simple web view and logs the click. Any other course type
 * only shows an upgrade toast.
 */
package com.youdao.youdaomath.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youdao.tools.AdaptScreenUtils
import com.youdao.youdaomath.R
import com.youdao.youdaomath.bean.book.AdvancedItemBean
import com.youdao.youdaomath.common.base.BaseFragment
import com.youdao.youdaomath.common.manager.IntentManager
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.utils.CommonUtils
import com.youdao.youdaomath.common.utils.ToastUtil
import com.youdao.youdaomath.databinding.FragmentBookListBinding
import com.youdao.youdaomath.item.AdvancedTopicItem
import com.youdao.youdaomath.ui.view.adapter.MultiTypeAdapter
import com.youdao.youdaomath.ui.view.adapter.base.ViewHolder
import com.youdao.youdaomath.ui.view.adapter.listener.OnItemClickListener
import com.youdao.youdaomath.viewmodel.AdvancedTopicViewModel
import com.youdao.youdaomath.ui.R.id as ui

class BookListFragment :
    BaseFragment<AdvancedTopicViewModel, FragmentBookListBinding>(),
    OnItemClickListener<Any> {

    companion object {
        /**
         * Course type value kept by the list filter and matched again when handling a tap.
         */
        const val COURSE_TYPE_PAPER = 3
    }

    override fun layoutId() = R.layout.fragment_book_list

    override fun initControls(savedInstanceState: Bundle?) {
        initView()
    }

    fun initView() {
        rootView?.findViewById<TextView>(ui.tv_main_bg_title)?.apply {
            this.visibility = View.VISIBLE
            this.text = "专题进阶"
            val layoutParams = this.layoutParams
            // The title view is fixed at 368pt wide, scaled by screen.
            layoutParams?.width = AdaptScreenUtils.pt2Px(368.0f)
            this.layoutParams = layoutParams
        }
        rootView?.findViewById<View>(ui.btn_back)?.setOnClickListener {
            activity?.finish()
        }

        adapter = MultiTypeAdapter()
        adapter!!.register(AdvancedItemBean::class.java, AdvancedTopicItem())
        adapter!!.setOnItemClickListener(this)
        mBinding.rvContent.adapter = adapter
        mBinding.rvContent.layoutManager =
            GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
        // Gives the adapter the same list that initData later clears and refills.
        adapter!!.setData(data)
        uploadMapLog("page_enter", "专题进阶")
    }

    override fun initData() {
        mViewModel.advancedTopicData.observe(this) { advancedTopicEntities ->
            advancedTopicEntities?.let {
                // Clearing first makes each emission replace the list. For example, 5 entries with
                // 2 of type 3 leave exactly 2 items.
                data.clear()
                advancedTopicEntities.forEach {
                    if (it.courseType == COURSE_TYPE_PAPER) {
                        data.add(it)
                    }
                }
                // Safe-call because the adapter is null until initView has run.
                adapter?.notifyDataSetChanged()
            }
        }
        mViewModel.getCourseList()
    }

    var adapter: MultiTypeAdapter? = null
    val data: ArrayList<Any> = arrayListOf()


    override fun onItemClick(view: View?, viewHolder: ViewHolder?, item: Any?, position: Int) {
        // Taps on anything that is not an AdvancedItemBean are ignored, as are quick repeat taps.
        val bean = item as? AdvancedItemBean ?: return
        if (CommonUtils.isDoubleClick()) {
            return
        }
        // Only the paper type opens content and sends a click log with the course id; every other
        // type shows the upgrade toast.
        when (bean.courseType) {
            COURSE_TYPE_PAPER -> {
                IntentManager.startSimpleWebViewActivity(
                    bean.paperUrl,
                    isUseBackStack = false,
                    context = requireActivity()
                )
                uploadMapLog(
                    "click", "",
                    hashMapOf(
                        "click_location" to "课程卡片",
                        "aicourse_id" to bean.courseId.toString(),
                        "aicourse_type" to "试卷资料"
                    )
                )
            }
            else -> {
                ToastUtil.showToast("请升级版本使用")
            }
        }
    }

    /**
     * Returning false means long presses are not consumed.
     */
    override fun onItemLongClick(
        view: View?,
        viewHolder: ViewHolder?,
        item: Any?,
        position: Int
    ) = false
}
