/*
 * A collapsible course picker: tapping the trigger flips isOpen and runs a 350 ms animation that
 * moves the view's width between the closed width (name label plus fixed padding) and the expanded
 * width (closed width plus one square item per course). The same animation fades the background
 * alpha and the list alpha and rotates the triangle. The horizontal RecyclerView shows each course
 * as a square item; tapping one closes the view and reports the course to onSelectedListener and
 * its name to onGuideSelectListener. Setting selectedCourse updates the label and resets the width
 * to the closed width after layout. A new dataList is applied after the next layout if the adapter
 * is empty, otherwise when an animation ends.
 */
package com.youdao.youdaomath.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.youdao.youdaomath.R
import com.youdao.youdaomath.bean.Course
import com.youdao.youdaomath.common.utils.f
import com.youdao.youdaomath.common.utils.i
import com.youdao.youdaomath.databinding.FilterItemBinding
import com.youdao.youdaomath.databinding.FilterViewBinding
import com.youdao.youdaomath.ui.clipRoundCorner
import com.youdao.youdaomath.ui.pt
import com.youdao.youdaomath.ui.ptf

class FilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 选中课程的回调
     */
    var onSelectedListener: ((Course) -> Unit)? = null

    /**
     * 引导的选择事件
     */
    var onGuideSelectListener: ((String?) -> Unit)? = null

    /**
     * 背景色
     * 默认值：Color.argb(76,31,13,142)
     */
    private var bgAlpha = 0
    /**
     * Red, green and blue stay fixed, while the bgAlpha above is scaled by animation progress, so
     * a closed view shows alpha 0.
     */
    private var bgRed = 0
    private var bgGreen = 0
    private var bgBlue = 0
    /**
     * Starts fully transparent because the view starts closed; init replaces the RGB with the
     * styled colour.
     */
    private val bgColorDrawable = ColorDrawable().apply {
        setColor(Color.argb(0, 31, 13, 142))
    }

    /**
     * When true, the label is prefixed with "难度".
     */
    var namePrefix = false

    /**
     * 展开状态
     */
    var isOpen = false
        private set

    /**
     * 当前列表
     */
    var dataList: List<Course> = listOf()
        set(value) {
            // Without this view's Adapter the setter returns before field is stored, so dataList
            // keeps its old value.
            val adapter = binding.rv.filterAdapter ?: return
            val action: () -> Unit = {
                adapter.data = value
                adapter.notifyDataSetChanged()
            }

            // 列表为空时等布局完成后直接刷新，否则等动画结束后再刷新
            if (adapter.data.isNullOrEmpty()) {
                // The listener removes itself, so the update runs once, on the first layout pass.
                binding.rv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        action()
                        binding.rv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            } else {
                // Only the latest pending update is kept; onAnimationEnd runs it and clears it.
                updateDataListBlock = action
            }

            // Stored at once, so getExpandWidth already counts the new items even before the
            // adapter refreshes.
            field = value
        }

    private var updateDataListBlock: (() -> Unit)? = null

    var selectedCourse = ObservableField<Course>()

    /**
     * 当前动画器
     */
    private var animator: Animator? = null

    private val binding: FilterViewBinding

    val rv: RecyclerView
        get() = binding.rv

    init {
        /**
         * 设置属性
         */
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FilterView)
        val triggerColor = typedArray.getColor(R.styleable.FilterView_trigger_color, Color.argb(76, 31, 13, 142))
        val backgroundColor = typedArray.getColor(R.styleable.FilterView_background_color, Color.argb(76, 31, 13, 142))
        typedArray.recycle()
        // With the default colour argb(76,31,13,142), i.e. 0x4C1F0D8E, this gives alpha 76, red
        // 31, green 13, blue 142.
        bgAlpha = getAlphaInt(backgroundColor)
        bgRed = getRedInt(backgroundColor)
        bgGreen = getGreedInt(backgroundColor)
        bgBlue = getBlueInt(backgroundColor)
        bgColorDrawable.setColor(Color.argb(0, bgRed, bgGreen, bgBlue))

        binding = FilterViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The 4 pt padding matches the two 4.pt terms in getCloseWidth.
        4.pt.let { pt -> setPadding(pt, pt, pt, pt) }
        background = bgColorDrawable
        clipRoundCorner(34.ptf)
        // Lets the items draw into the padding.
        clipToPadding = false

        /**
         * 初始化列表
         */
        initList()

        /**
         * 控制展开关闭
         */
        binding.trigger.setOnClickListener {
            if (isOpen) {
                close()
            } else {
                open()
            }
        }
        binding.trigger.background = ColorDrawable(triggerColor)

        if (!isInEditMode) {
            selectedCourse.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(dataBindingObservable: Observable, field: Int) {
                    ((dataBindingObservable as? ObservableField<*>)?.get() as? Course)?.let {
                        // A null or non-Course value returns early and skips the resize.
                        binding.tvName.text = "${if(namePrefix) "难度" else ""}${it.courseName}"
                    } ?: return

                    // post plus a one-shot layout listener make sure tvName.width is read after
                    // the new text has been measured.
                    binding.tvName.post {
                        binding.tvName.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                layoutParams.width = getCloseWidth()
                                // Assigning layoutParams back to itself is what triggers the
                                // relayout.
                                layoutParams = layoutParams
                                binding.tvName.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        })
                    }
                }
            })
        }
    }

    private val RecyclerView.filterAdapter: Adapter?
        get() = adapter as? Adapter

    /**
     * Each item is square at rv.height, e.g. closed 200 px, 3 courses of height 60 px, and 12.pt
     * of 17 px gives 200 + 180 + 17 = 397.
     */
    private fun getExpandWidth(): Int {
        return getCloseWidth() + dataList.size * binding.rv.height + 12.pt
    }

    fun getCloseWidth(): Int {
        return 4.pt + binding.tvName.width + 28.pt + 28.pt + 4.pt
    }

    /**
     * 配置改变时重新布局
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        requestLayout()
    }

    /**
     * 初始化列表
     */
    private fun initList() {
        binding.rv.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Installs the Adapter that the dataList setter depends on.
            adapter = Adapter(this@FilterView, listOf())
        }
    }

    /**
     * 打开动画
     */
    fun open() {
        // isOpen is set before animating because triggerAnim reads it to choose the end value.
        isOpen = true
        triggerAnim()
    }

    /**
     * 关闭动画
     */
    fun close() {
        isOpen = false
        triggerAnim()
    }

    /**
     * Item Adapter
     */
    internal class Adapter(private val view: FilterView, var data: List<Any>? = null) :
        RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            /**
             * 创建视图
             */
            val binding = FilterItemBinding.inflate(LayoutInflater.from(view.context))

            /**
             * 定义布局参数
             */
            binding.root.layoutParams =
                ConstraintLayout.LayoutParams(parent.height, parent.height)

            /**
             * 绑定监听
             */
            binding.root.setOnClickListener {
                // Closes first, then notifies; the guide listener still fires with null when the
                // item has no model.
                view.close()
                binding.model?.let { view.onSelectedListener?.invoke(it) }
                view.onGuideSelectListener?.invoke(binding.model?.courseName)
            }

            return ViewHolder(binding)

        }

        override fun getItemCount(): Int = data?.size ?: 0

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Items that are not Course are left unbound.
            val course = data?.get(position) as? Course ?: return
            holder.binding.run {
                // The lifecycleOwner is null when the context is not a LifecycleOwner.
                lifecycleOwner = this@Adapter.view.context as? LifecycleOwner
                model = course
                this@run.view = this@Adapter.view
            }
        }
    }

    /**
     * 定义绑定视图容器
     */
    internal class ViewHolder(val binding: FilterItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * 获取转像素
     */
    private val Int.ptf: Float get() {
        /**
         * Points are 1/72 inch, e.g. xdpi 320 and 4 pt give 320 * 4 / 72 + 0.5 = 18.28.
         */
        return (context.resources.displayMetrics.xdpi * this / 72 + 0.5).toFloat()
    }

    /**
     * 获取转整形
     */
    private val Int.pt: Int get() {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 18.28
        // becomes 18.
        return (context.resources.displayMetrics.xdpi * this / 72 + 0.5).toInt()
    }

    /**
     * 开始点触动画
     */
    private fun triggerAnim() {
        /**
         * 取消上次动画
         */
        if (animator != null && animator!!.isRunning) {
            animator!!.cancel()
        }

        // The animation starts from the progress implied by the current width, so a toggle in
        // mid-animation reverses smoothly, e.g. closed 200, expanded 400 and width 300 give 0.5.
        ValueAnimator.ofFloat(
            (layoutParams.width.f - getCloseWidth()) / (getExpandWidth() - getCloseWidth()),
            if (isOpen) 1f else 0f
        )
            .apply {
                duration = 350
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { animator ->
                    val target = animator.animatedValue as Float
                    // Maps the progress back into a width between the closed and expanded widths.
                    layoutParams.width = (getCloseWidth() + (getExpandWidth() - getCloseWidth()) * target)
                        .i
                    layoutParams = layoutParams
                    // The alpha scales linearly, e.g. bgAlpha 76 at progress 0.5 gives 38.
                    bgColorDrawable.setColor(Color.argb((bgAlpha * target).i, bgRed, bgGreen, bgBlue))
                    background = bgColorDrawable
                    binding.rv.alpha = target
                    // The triangle points at 0° when closed and 180° when open.
                    binding.ivTriangle.rotation = target * 180f
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // On Android, cancel() also calls onAnimationEnd, so a pending list update
                        // is applied even when a new toggle interrupts this animation.
                        updateDataListBlock?.invoke()
                        updateDataListBlock = null
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                })
            }
            .run {
                start()
                // Kept so the next toggle can cancel it.
                animator = this
            }
    }

    private fun getAlphaInt(alphaInt: Int): Int {
        // Each getter shifts its channel byte down and masks it to 0..255.
        return (alphaInt shr 24) and 0xff
    }

    private fun getRedInt(redInt: Int): Int {
        return (redInt shr 16) and 0xff
    }

    private fun getGreedInt(greedInt: Int): Int {
        return (greedInt shr 8) and 0xff
    }

    private fun getBlueInt(blueInt: Int): Int {
        return (blueInt) and 0xff
    }
}
