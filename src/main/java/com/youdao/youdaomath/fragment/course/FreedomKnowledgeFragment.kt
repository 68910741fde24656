/*
 * Fills a five-column grid with a mixed list of title and course beans, drawn by a
 * MultiTypeAdapter that maps each bean class to its own item renderer. CourseSpanLookup reads the
 * same list, so each row's column widths follow the item types. Item clicks come back to this
 * fragment, which ignores them.
 */
package com.youdao.youdaomath.fragment.course

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.youdao.youdaomath.R
import com.youdao.youdaomath.bean.CourseKnowledgeBean
import com.youdao.youdaomath.bean.GridTitleBean
import com.youdao.youdaomath.common.base.BaseFragment
import com.youdao.youdaomath.common.base.NoViewModel
import com.youdao.youdaomath.databinding.FragmentFreedomKnoledgeBinding
import com.youdao.youdaomath.item.KnoledgeGridCourseItem
import com.youdao.youdaomath.item.KnowledgeGridTitleItem
import com.youdao.youdaomath.ui.view.adapter.MultiTypeAdapter
import com.youdao.youdaomath.ui.view.adapter.base.ViewHolder
import com.youdao.youdaomath.ui.view.adapter.listener.OnItemClickListener

import java.util.ArrayList

class FreedomKnowledgeFragment : BaseFragment<NoViewModel, FragmentFreedomKnoledgeBinding>(),
    OnItemClickListener<Any> {
    companion object {
        fun newInstance(args: Bundle?): FreedomKnowledgeFragment = FreedomKnowledgeFragment().apply {
            arguments = args
        }
    }

    var adapter: MultiTypeAdapter? = null
    override fun initControls(savedInstanceState: Bundle?) {
        adapter = MultiTypeAdapter()
        adapter!!.register(CourseKnowledgeBean::class.java, KnoledgeGridCourseItem())
        adapter!!.register(GridTitleBean::class.java, KnowledgeGridTitleItem())
        adapter!!.setOnItemClickListener(this)
        mBinding?.rvContent?.adapter = adapter

        // The list holds three titles, each followed by 18, 102 and 999 course entries, giving
        // 1122 items in all.
        val list = ArrayList<Any>()
        list.add(GridTitleBean("!23"))
        for (i in 1..18) {
            list.add(CourseKnowledgeBean("!23"))
        }
        list.add(GridTitleBean("456"))
        for (i in 1..102) {
            list.add(CourseKnowledgeBean("!23"))
        }

        list.add(GridTitleBean("0970979"))
        for (i in 1..999) {
            list.add(CourseKnowledgeBean("!23"))
        }

        val gridLayoutManager = GridLayoutManager(context, 5)
        // The lookup and the adapter share this one list instance; if one is given a different
        // list, the widths stop matching the shown items.
        gridLayoutManager.spanSizeLookup = CourseSpanLookup(list)
        mBinding?.rvContent?.layoutManager = gridLayoutManager
        adapter!!.setData(list)
        // After setData the adapter is told the whole data set changed, so every row is bound
        // again.
        adapter!!.notifyDataSetChanged()

    }

    override fun readIntent() {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_freedom_knoledge
    }

    override fun onItemClick(v: View?, holder: ViewHolder?, item: Any?, position: Int) {

    }

    override fun onItemLongClick(v: View?, holder: ViewHolder?, item: Any?, position: Int): Boolean {
        // Every long click returns true, whatever the item.
        return true
    }
}
