/*
 * Data binding adapters that copy XML-bound values onto two custom views and then call invalidate
 * so the views redraw. Color values arrive as strings and go through Color.parseColor, so a
 * malformed string throws IllegalArgumentException.
 */
package com.youdao.youdaomath.view

import android.graphics.Color
import androidx.databinding.BindingAdapter

/**
 * With requireAll = false a layout may bind any subset of these attributes, and an unbound
 * parameter arrives as null. Every setter is guarded by let, so a property whose attribute is
 * unbound keeps its current value.
 */
@BindingAdapter(
    value = [
        "selected", "primary_color", "secondary_color", "tertiary_color", "outline_color",
        "label"
    ], requireAll = false
)
fun configVipTypeSelector(
    v: VipTypeSelector,
    selected: Boolean? = null,
    primaryColorString: String? = null,
    secondaryColorString: String? = null,
    tertiaryColorString: String? = null,
    outlineColorString: String? = null,
    label: String? = null
): VipTypeSelector {
    selected?.let { v.selected = it }
    primaryColorString?.let { v.primaryColor = Color.parseColor(it) }
    secondaryColorString?.let { v.secondaryColor = Color.parseColor(it) }
    tertiaryColorString?.let { v.tertiaryColor = Color.parseColor(it) }
    outlineColorString?.let { v.outlineColor = Color.parseColor(it) }
    label?.let { v.labelStr = it }
    v.invalidate()
    return v
}

@BindingAdapter(value = ["isLocked"], requireAll = false)
fun configCourseImage(
    v: CourseListItemImageCard,
    isLocked: Boolean? = null
): CourseListItemImageCard {
    isLocked?.let { v.isLocked = it }
    v.invalidate()
    return v
}
