/*
 * Checks two parts of the UI module: the click-and-color span forwards a click to its listener,
 * and an inflated dialog layout binds through the module's generated data binding mapper.
 */
package com.youdao.keuirepos

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import com.youdao.keuirepos.databinding.KeDialogTipsBinding
import com.youdao.keuirepos.textview.KEClickAndColorSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The span the privacy and payment texts use, and the binding of the dialog layouts. */
@RunWith(RobolectricTestRunner::class)
class KeuireposTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun clickOnTheSpanReachesItsListener() {
        var clicks = 0
        // The listener only counts calls. onClick is invoked directly with a throwaway TextView,
        // so no layout or touch event is involved.
        val span = KEClickAndColorSpan(context, Color.RED).apply { setClickTextListener { clicks++ } }
        span.onClick(TextView(context))
        assertEquals(1, clicks)
    }

    @Test
    fun dialogLayoutBindsThroughTheModuleMapper() {
        val root = LayoutInflater.from(context).inflate(R.layout.ke_dialog_tips, null, false)
        val mapper = DataBinderMapperImpl()
        // A data binding layout's root carries a tag, and the mapper turns that tag back into the
        // layout id.
        assertEquals(R.layout.ke_dialog_tips, mapper.getLayoutId(root.tag as String))
        // A null component is passed. The binding must hold the very views inflated above, which
        // the next lines check by identity.
        val binding = mapper.getDataBinder(null, root, R.layout.ke_dialog_tips) as KeDialogTipsBinding
        assertSame(root.findViewById<TextView>(R.id.tv_tips_positive), binding.tvTipsPositive)
        assertSame(root.findViewById<TextView>(R.id.ke_tv_sub_title), binding.keTvSubTitle)
    }
}
