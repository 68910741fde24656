/*
 * Holds the dev tools screen's UI state as MutableStateFlows: search box focus, search mode and
 * keyword, the selected and long-pressed configs, dialog and keyboard visibility, and the selected
 * layout coordinates.
 */
package com.youdao.youdaomath.devtools.compose

import androidx.compose.ui.layout.LayoutCoordinates
import com.youdao.youdaomath.devtools.configs.defination.Config
import kotlinx.coroutines.flow.MutableStateFlow

class States {
    val searchBoxFocused = MutableStateFlow(false)
    val isSearch = MutableStateFlow(false)
    val searchKeyword = MutableStateFlow("")
    val selectedConfig = MutableStateFlow<Config?>(null)
    val longClickConfig = MutableStateFlow<Config?>(null)
    val showDialog = MutableStateFlow(false)
    val keyBoardShowing = MutableStateFlow(false)
    val selectedLc = MutableStateFlow<LayoutCoordinates?>(null)
}
