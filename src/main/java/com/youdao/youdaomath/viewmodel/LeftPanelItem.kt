/*
 * Pairs a chapter list with the chosen chapter, which may be null.
 */
package com.youdao.youdaomath.viewmodel

import com.youdao.youdaomath.bean.Chapter

data class LeftPanelItem(val list: List<Chapter>, val selected: Chapter?)
