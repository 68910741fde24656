/*
 * A horizontal pill that shows one collapsed button and, on a tap, animates open to show a row of
 * item buttons built from mExpandItems. updateExpandView must run before the first expansion,
 * because it adds the item container and sums mExpandWidth. updateOutIcon creates the handler that
 * schedules the 3 second auto-collapse, so there is no auto-collapse before that call. expand and
 * collapse drive the public setters setItemWidth, setThisWidth and setExpandWidth by name through
 * ObjectAnimator. Item taps pass a double-click filter, update the selection, toggle the pill
 * closed and report to OnExpandViewClickListener.
 */
package com.youdao.youdaomath.ui.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.youdao.tools.AdaptScreenUtils
import com.youdao.youdaomath.common.utils.CommonUtils
import com.youdao.youdaomath.ui.R

import java.lang.ref.WeakReference

class ExpandAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** 动画管理器 */
    private var mAnimatorSet: AnimatorSet = AnimatorSet()

    /**对外点击监听回调 */
    private var mClickListener: OnExpandViewClickListener? = null


    /** 展开项容器 */
    val mExpandContainer: LinearLayout = LinearLayout(context)

    /** 对外可视的统领图标 */
    var mImageView: TextView

    /** 默认的关闭态宽度 */
    private var mCollapseWidth = 0F
    /** 展开态时的宽度 */
    private var mExpandWidth = 0F

    /** 动画延迟启动器 */
    private var  mHandler: ExpandHandler? = null

    /** 标记展开态 */
    private var mIsExpanding = false

    /** 展开项 图标名、文本 */
    var mExpandItems = listOf(
        ExpandItem(R.drawable.math_icon_study_click_icon, "学",true,false),
        ExpandItem(R.drawable.math_icon_study_click_icon, "练",true,false),
        ExpandItem(R.drawable.math_icon_study_click_icon, "测",true,false),
    )

    /**
     * Only the collapsed button is added here. The item container is inserted later at index 0 by
     * initExpandView, so it sits to the left of the button.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // 配置本身背景框
        background = ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.math_bg_corner_1f0d8e, null
        )
        // 对外可见的统领按钮色值等
        mImageView = getItemView(
            ExpandItem(R.drawable.math_icon_study_click_icon, "学", true, true), isFromPlaceHolder = true
        )

        addView(mImageView)

        // 初始化 对外UI宽高
        mImageView.layoutParams = LayoutParams(dip2px(144F), dip2px(64F))
        // This value is the start and end point of every width animation, so it must match the
        // button width set just above.
        mCollapseWidth = dip2px(144F).toFloat()

        val layoutParams = mImageView.layoutParams as LayoutParams
        // mImageView 内边距
        mImageView.setPadding(dip2px(20F), dip2px(10F), dip2px(20F), dip2px(10F))

        mImageView.layoutParams = layoutParams

        // 对外统领按钮点击
        setOnClickListener {
            // A tap anywhere on the pill is forwarded to the button, so the whole pill toggles.
            // Item views take their own taps while the pill is open.
            mImageView.performClick()
        }

        // 对外统领按钮点击 回调
        mImageView.setOnClickListener {
            startAnimation()
        }
    }

    /**
     * Replaces the collapsed button's icon and text and keeps the expand arrow on the right, sized
     * the same way as in getItemView.
     */
    fun updateOutIcon(icon: Int, text: String) {
        mImageView.text = text

        val leftDrawable =
            ResourcesCompat.getDrawable(context.resources, icon, null)
        leftDrawable?.setBounds(0, 0, dip2px(44F), dip2px(44F))

        val rightDrawable =
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.math_icon_view_to_expan, null
            )
        rightDrawable?.setBounds(0, 0, dip2px(28F), dip2px(28F))
        // 设置Button的左右图标
        mImageView.setCompoundDrawables(leftDrawable, null, rightDrawable, null)
        // The handler is created only once, here. Until this method runs, startAnimation posts and
        // removes nothing.
        if (mHandler == null) mHandler = ExpandHandler(WeakReference(this))
    }

    /**
     * 设置选定展开项
     * @param item 展开项
     */
    fun setItemSelected(item: ExpandItem) {
        // Each item's view is the container child at the item's list position. The position is
        // found by data-class equality, so the list order must match the child order built by
        // initExpandView.
        mExpandItems.forEach { it1 ->
            val findViewById = mExpandContainer.getChildAt(mExpandItems.indexOf(it1))
            // 修改选定项样式 为默认样式
            if (it1.isSelect) {
                it1.isSelect = false
                findViewById.background = null
            }
            // 修改不可点击项style
            if (it1.canClick) {
                // Only clickable items are reset to full opacity. Items that cannot be clicked
                // keep the 0.5 alpha given by getItemView.
                findViewById.alpha = 1F
            }
            // 修改选定项样式
            if (it1 == item) {
                    it1.isSelect = true
                    findViewById.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.math_bg_corner_ff952b, null
                    )
            }
        }
    }

    /**
     * 返回 childView的onclick
     * @param item 本项点击的展开项的 数据封装
     * @param index 本项点击的展开项的 序号索引
     * @param canClick 默认可点击 false则 不能点击
     * @return View.OnClickListener
     */
    fun getOnClickListener(item: ExpandItem, index: Int, canClick: Boolean = true): OnClickListener {
        return object : OnClickListener {
            override fun onClick(v: View?) {
                // Taps rejected by the double-click check do nothing. Items that cannot be clicked
                // still notify the listener, with canClick false, but leave the pill open and the
                // selection unchanged.
                if (CommonUtils.isDoubleClick().not()) {
                    // 可点击
                    if (canClick) {
                        this@ExpandAnimationView.startAnimation()
                        setItemSelected(item)
                    }
                    mClickListener?.onItemClick(item, index, canClick)
                }
            }
        }
    }

    /** 初始化展开项 */
    private fun initExpandView() {
        // An empty list adds no container, so mExpandWidth stays 0.
        if (mExpandItems.isEmpty()) return
        // 将展开项容器加到最前面
        addView(mExpandContainer, 0)
        // The container starts at zero width. The expandWidth animation grows it to mExpandWidth.
        mExpandContainer.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT)
        mExpandContainer.gravity = Gravity.CENTER_VERTICAL

        // 动态添加至匹配count个展开项
        mExpandItems.forEachIndexed { index, item ->
            val itemView = getItemView(item, false)
            mExpandContainer.addView(itemView)

            itemView.setOnClickListener(getOnClickListener(item, index, item.canClick))

            // The cast holds because addView on a LinearLayout gives the child
            // LinearLayout.LayoutParams.
            val layoutParams = itemView.layoutParams as LayoutParams
            layoutParams.setMargins(
                if (index == 0) dip2px(4F) else 0,
                dip2px(4F),
                if (index == mExpandItems.size - 1) dip2px(4F) else 0,
                dip2px(4F)
            )

            layoutParams.width = dip2px(124F)
            itemView.layoutParams = layoutParams
            itemView.setPadding(dip2px(23F), dip2px(5F), dip2px(23F), dip2px(5F))
            // mExpandWidth accumulates with each item. With three items it ends as three times
            // dip2px(124F), plus dip2px(8F) for the two outer 4-unit margins added after the loop.
            mExpandWidth +=dip2px(124F)
        }
        mExpandWidth +=  dip2px(8F)
        // The container stays invisible until expand fades it in.
        mExpandContainer.alpha = 0F
    }

    /** 根据展开项列表 重建展开项布局 */
    fun updateExpandView() {
        if (mExpandItems.isEmpty()) return
        mExpandContainer.removeAllViews()
        // This reset is needed because initExpandView adds to mExpandWidth instead of assigning
        // it.
        mExpandWidth = 0F
        // The container is detached first, because adding a view that already has a parent throws
        // an IllegalStateException.
        if (mExpandContainer.parent != null) {
            (mExpandContainer.parent as ViewGroup).removeView(mExpandContainer)
        }
        initExpandView()
    }

    /** 构建多功能图标按钮，包括左右图标 和 文本  */
    private fun getItemView(item: ExpandItem, isFromPlaceHolder: Boolean): TextView {
        val textView = TextView(context).apply {
            // The text size is set in PT units, not SP.
            setTextSize(TypedValue.COMPLEX_UNIT_PT, 28F)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            // 设置Button的文本
            text = item.text
            // 设置最大行数为1
            maxLines = 1
            // 获取资源图片
            val leftDrawable =
                ResourcesCompat.getDrawable(this.context.resources, item.icon, null)

            leftDrawable?.setBounds(0, 0, dip2px(44F), dip2px(44F))

            val rightDrawable =
                ResourcesCompat.getDrawable(
                    this.context.resources,
                    R.drawable.math_icon_view_to_expan,
                    null
                )

            rightDrawable?.setBounds(0, 0, dip2px(28F), dip2px(28F))
            // 设置Button的左右图标
            setCompoundDrawables(leftDrawable, null, if (isFromPlaceHolder) rightDrawable else null, null)
            // 设置Button图标与文本之间的间距
            compoundDrawablePadding = dip2px(2F)
            // 修改不可点击项style
            if (!item.canClick) alpha = 0.5F

            // 修改选定项样式
            if (item.isSelect) {
                    background = ResourcesCompat.getDrawable(context.resources, R.drawable.math_bg_corner_ff952b, null)
            }
        }
        return textView
    }

    /**
     * ObjectAnimator calls this through the property name "expandWidth", as it does setItemWidth
     * and setThisWidth. Renaming any of the three breaks the animations. Calls made before the
     * view has LayoutParams are ignored.
     */
    fun setExpandWidth(width: Float) {
        val layoutParams = mExpandContainer.layoutParams
        if (layoutParams != null) layoutParams.width = width.toInt()
        if (layoutParams != null) mExpandContainer.layoutParams = layoutParams
    }

    fun setItemWidth(width: Float) {
        val layoutParams = mImageView.layoutParams
        if (layoutParams != null) layoutParams.width = width.toInt()
        if (layoutParams != null) mImageView.layoutParams = layoutParams
    }

    fun setThisWidth(width: Float) {
        val layoutParams = this.layoutParams
        if (layoutParams != null) layoutParams.width = width.toInt()
        if (layoutParams != null) this.layoutParams = layoutParams
    }

    /**
     * 切换展开/关闭态，展开后3秒自动关闭
     */
    fun startAnimation() {
        // Pending posts are removed on a manual close. Otherwise a delayed collapse left from that
        // expansion could close a later expansion before its 3 seconds are up.
        if (mIsExpanding) {
            mHandler?.removeCallbacksAndMessages(null)
            collapse()
        } else {
            expand()
            mHandler?.postDelayed({ collapse() }, 3000)
        }
    }

    /** 展开态 */
    private fun expand() {
        // The guard makes repeated calls harmless, and collapse has a matching guard.
        if (mIsExpanding) return

        mIsExpanding = true

        // The five animators run together: the button shrinks to 0, the pill grows from the button
        // width to mExpandWidth, the container grows from 0, and the two alphas cross-fade.
        val itemWidthAnimator = ObjectAnimator.ofFloat(this, "itemWidth", mCollapseWidth, 0F)
        val thisWidthAnimator = ObjectAnimator.ofFloat(this, "thisWidth", mCollapseWidth, mExpandWidth)
        val expandWidthAnimator = ObjectAnimator.ofFloat(this, "expandWidth", 0F, mExpandWidth)
        val containerAlphaAnimator = ObjectAnimator.ofFloat(mExpandContainer, "alpha", 0F, 1F)
        val imageAlphaAnimator = ObjectAnimator.ofFloat(mImageView, "alpha", 1F, 0F)

        // The running set is cancelled first so that a half-finished collapse stops writing widths
        // before the new set starts.
        mAnimatorSet.cancel()
        mAnimatorSet = AnimatorSet()
        mAnimatorSet.playTogether(
            itemWidthAnimator,
            thisWidthAnimator,
            expandWidthAnimator,
            containerAlphaAnimator,
            imageAlphaAnimator
        )
        mAnimatorSet.interpolator = DecelerateInterpolator()
        mAnimatorSet.start()
        // onExpand fires when the animation starts, not when it ends.
        mClickListener?.onExpand()
    }

    /** 关闭态 */
    private fun collapse() {
        if (!mIsExpanding) {
            return
        }
        mIsExpanding = false

        // This mirrors expand, with every start and end value swapped.
        val itemWidthAnimator = ObjectAnimator.ofFloat(this, "itemWidth", 0F, mCollapseWidth)
        val thisWidthAnimator = ObjectAnimator.ofFloat(this, "thisWidth", mExpandWidth, mCollapseWidth)
        val expandWidthAnimator = ObjectAnimator.ofFloat(this, "expandWidth", mExpandWidth, 0F)
        val containerAlphaAnimator = ObjectAnimator.ofFloat(mExpandContainer, "alpha", 1F, 0F)
        val imageAlphaAnimator = ObjectAnimator.ofFloat(mImageView, "alpha", 0F, 1F)

        mAnimatorSet.cancel()
        mAnimatorSet = AnimatorSet()
        mAnimatorSet.playTogether(
            itemWidthAnimator,
            thisWidthAnimator,
            expandWidthAnimator,
            containerAlphaAnimator,
            imageAlphaAnimator
        )
        mAnimatorSet.interpolator = DecelerateInterpolator()
        mAnimatorSet.start()
        mClickListener?.onCollapse()
    }

    /**
     * 设置点击回调
     * @param lis
     */
    fun setOnExpandViewClickListener(lis: OnExpandViewClickListener) {
        mClickListener = lis
    }

    /**
     * 返回点击回调
     * @return OnExpandViewClickListener?
     */
    fun getOnExpandViewClickListener(): OnExpandViewClickListener? = mClickListener

    /** 测量处理 */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width comes from the normal LinearLayout measure, but the height is always forced to
        // dip2px(64f), whatever the height spec allows.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 固定高度
        setMeasuredDimension(measuredWidth, dip2px(64f))
    }

    /**
     * Despite its name, this converts through AdaptScreenUtils.pt2Px, so every size in this class
     * is in that helper's pt units, not dp.
     */
    private fun dip2px(floatVal: Float): Int {
        // 二维标注单位适应
        return AdaptScreenUtils.pt2Px(floatVal)
    }

    /**
     * Clears any posted auto-collapse and stops the current animation set so nothing changes the
     * view after it is discarded.
     */
    fun destroy() {
        mHandler?.removeCallbacksAndMessages(null)
        mAnimatorSet.removeAllListeners()
        mAnimatorSet.cancel()
    }

    /**
     * canClick and isSelect are mutable and take part in equals. setItemSelected changes isSelect
     * in place.
     */
    data class ExpandItem(
        /** 图片资源id */
        val icon: Int,
        /** 文字 */
        val text: String,
        var canClick: Boolean,
        var isSelect: Boolean
    )

    /**
     * Posts run on the main looper, so the delayed collapse touches the views on the UI thread.
     */
    private class ExpandHandler(val view: WeakReference<ExpandAnimationView>) : Handler(Looper.getMainLooper())

    /** 点击回调 */
    interface OnExpandViewClickListener {
        /**
         * 点击展开项时的 回调
         * @param tag 本项点击的展开项的 数据封装
         * @param index 本项点击的展开项的 序号索引
         * @param canClick 本项点击的展开项时 是否为可点击项
         */
        fun onItemClick(tag: ExpandItem, index: Int, canClick: Boolean, isInternalClick: Boolean = true)

        /** 展开 回调 */
        fun onExpand()

        /** 关闭 回调 */
        fun onCollapse()
    }
}
