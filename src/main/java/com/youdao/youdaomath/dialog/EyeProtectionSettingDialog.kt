/*
 * Presents a scrolling picker of interval values, snapping a row to the list's centre and
 * shrinking rows the further they sit from it. Callers open it through show, which stores the
 * preselected value and returns a StateFlow that only onConfirm writes. onViewCreated wires the
 * adapter, snap helper and a rescaling scroll listener, then posts an initial scroll once layout
 * is done. onConfirm publishes the snap helper's choice, applies it to EyeProtection and starts
 * its countdown.
 */
package com.youdao.youdaomath.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youdao.youdaomath.common.utils.i
import com.youdao.youdaomath.databinding.EyeProtectionSettingDialogBinding
import com.youdao.youdaomath.ui.R
import com.youdao.youdaomath.ui.smoothScrollToPositionWithOffset
import com.youdao.youdaomath.utils.EyeProtection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.abs
import kotlin.math.max

class EyeProtectionSettingDialog : DialogFragment() {

    companion object {
        /**
         * currentSelect must equal an entry of items to be scrolled to; the default -1 matches
         * none. Dismissing other than by onConfirm leaves the returned flow null.
         */
        fun show(fm: FragmentManager, tag: String, currentSelect: Long = -1): StateFlow<Long?> =
            EyeProtectionSettingDialog()
                .apply { this.currentSelect = currentSelect }
                .apply { show(fm, tag) }.resultFlow
    }

    internal data class RecyclerViewInfo(
        val layoutManager: LinearLayoutManager,
        val firstVisible: Int,
        val lastVisible: Int
    )

    /**
     * The final entry is Long.MAX_VALUE rather than a multiple of ten.
     */
    private val items = listOf<Long>(10, 20, 30, 40, 50, 60, Long.MAX_VALUE)
    private val snapHelper = CustomLinearSnapHelper()
    lateinit var binding: EyeProtectionSettingDialogBinding
    val resultFlow = MutableStateFlow<Long?>(null)
    var currentSelect = -1L

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setStyle(STYLE_NORMAL, R.style.MathDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EyeProtectionSettingDialogBinding.inflate(inflater)
        binding.setView(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = EyeProtectionSettingAdapter(items)
        snapHelper.attachToRecyclerView(binding.rv)
        // Lazy so the height is read after layout (in a scroll callback or the posted block), not
        // now while it is still 0, and kept afterwards. For an 800 px list, midHeight is 200 and
        // minHeight 600 / 3.5 ≈ 171.4.
        val totalHeight by lazy { binding.rv.height }
        val midHeight by lazy { totalHeight / 4.0f }
        val minHeight by lazy { (totalHeight - midHeight) / 3.5f }
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            val minScale by lazy { minHeight / midHeight }
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val rvInfo = getRecyclerViewInfo(binding.rv)
                val manager = rvInfo.layoutManager
                val begin = rvInfo.firstVisible
                val end = rvInfo.lastVisible
                // Scale and shift each visible item by its distance from the list's vertical centre
                for (index in begin..end) {
                    // Children are indexed from the first visible position, so the adapter
                    // position is offset by begin.
                    val child = manager.getChildAt(index - begin) ?: continue
                    val distanceToCenter =
                        (child.top + child.bottom) / 2.0f - (totalHeight / 2).toFloat()
                    // For an 800 px list, a row centred at y=100 gives distance -300 and percent
                    // 0.25, raised to minScale ≈ 0.857, with translationY 30; a centred row gets
                    // scale 1 and no shift.
                    val percent = 1 - abs(distanceToCenter) / (totalHeight / 2)
                    val scale = max(minScale, percent)
                    child.scaleX = scale
                    child.scaleY = scale
                    child.translationY = (-distanceToCenter) * 0.1f
                }
            }

        })
        // A value found above position 0 is scrolled to; a missing value or the first entry gets
        // scrollBy of half minHeight, which also fires onScrolled so rows get their first scale.
        binding.rv.post {
            val index = items.indexOf(currentSelect)
            if (index > 0 && index < items.size) {
                binding.rv.smoothScrollToPositionWithOffset(index, 0, true)
            } else {
                binding.rv.scrollBy(0, minHeight.i / 2)
            }
        }


    }

    fun onConfirm() {
        // Written before dismiss so collectors see the choice, then applied as the EyeProtection
        // interval before the countdown starts.
        resultFlow.value = snapHelper.chosenValue
        EyeProtection.interval = snapHelper.chosenValue
        EyeProtection.startCountdown()
        dismiss()
    }

    private fun getRecyclerViewInfo(recyclerView: RecyclerView): RecyclerViewInfo {
        val manager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisible = manager.findFirstVisibleItemPosition()
        val lastVisible = manager.findLastVisibleItemPosition()
        return RecyclerViewInfo(manager, firstVisible, lastVisible)
    }

}
