package com.youdao.youdaomath.view

import android.content.pm.PackageInfo
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.AppHost.texts
import com.youdao.youdaomath.AppHost.waitUntil
import com.youdao.youdaomath.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older paid courses: joining the experience course from the introduction, and an unpaid course order. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class OldPayCourseTest {
    private val backend = AppHost.startBackend()

    @After
    fun tearDown() = oldLogOut(backend)

    @Test
    fun experienceCourseIsJoinedAndTheCourseOrderStaysUnpaid() {
        oldLogIn(backend, "13800000164")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val courses = Robolectric.buildActivity(PayCourseMainActivity2::class.java).setup()
        val main = courses.get()
        assertTrue(waitUntil { "了解计划" in texts(main.window.decorView) }) // no course yet
        tap(main.findViewById(R.id.btn_buy_course))
        passParentCheck(main, PayCourseIntroductionActivity.TAG)

        val introduction = Robolectric.buildActivity(PayCourseIntroductionActivity::class.java,
            started(main, PayCourseIntroductionActivity::class.java)).setup()
        val intro = introduction.get()
        assertTrue(waitUntil { intro.findViewById<TextView>(R.id.tv_price_pay_course).text.toString() == "¥999.00" })
        tap(intro.findViewById(R.id.btn_join_experience_course))
        val join = intro.supportFragmentManager.findFragmentByTag(PayCourseIntroductionActivity.TAG) as JoinExperienceCourseDialogFragment
        tap(join.requireView().findViewById(R.id.tv_btn_copy_wx))
        assertTrue(waitUntil { introduction.pause().resume(); intro.findViewById<View>(R.id.ll_content).isShown })

        courses.pause().resume()
        @Suppress("UNCHECKED_CAST")
        val list = main.findViewById<RecyclerView>(R.id.rv_course_list).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        fun row(position: Int) = list.createViewHolder(FrameLayout(main), list.getItemViewType(position)).also { list.bindViewHolder(it, position) }.itemView
        assertTrue(waitUntil { list.itemCount == 3 && "认识数字" in texts(row(1)) }) // the experience course's first day is open

        tap(intro.findViewById(R.id.btn_buy_now))
        val order = Robolectric.buildActivity(PayCourseOrderActivity::class.java, started(intro, PayCourseOrderActivity::class.java)).setup().get()
        assertEquals("价格：    ¥999.00", order.findViewById<TextView>(R.id.tv_price).text.toString())
        tap(order.findViewById(R.id.btn_pay_now))
        assertTrue(waitUntil { backend.oldOrderIds().size == 1 })
    }
}
