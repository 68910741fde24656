/*
 * Grid title item whose getSpanSize always reports a fixed span of 5.
 */
package com.youdao.youdaomath.bean

import com.youdao.youdaomath.common.utils.ICustomSpan

data class GridTitleBean(
    var title: String?
    ) : ICustomSpan {
    override fun getSpanSize(): Int {
        return 5
    }

}
