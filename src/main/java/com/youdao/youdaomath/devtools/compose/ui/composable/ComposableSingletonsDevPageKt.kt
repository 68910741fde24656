/*
 * Renders the developer tools page, with a title bar above a three-column grid of config tiles and
 * a modal dialog for configs that need more input. The screens share state through flows from
 * LocalStates. Once selectedConfig holds a value, an effect keyed on it runs the click, long-click
 * or switch action, then clears selectedConfig and longClickConfig. Any other kind of config
 * raises showDialog instead. The dialog shows only while showDialog is true and selectedConfig is
 * non-null, and finishing it resets both flows.
 */
package com.youdao.youdaomath.devtools.compose.ui.composable

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.youdao.youdaomath.devtools.DevToolsManager
import com.youdao.youdaomath.devtools.LocalConfigs
import com.youdao.youdaomath.devtools.LocalStates
import com.youdao.youdaomath.devtools.compose.ui.composable.configitem.ActionWithArgsItem
import com.youdao.youdaomath.devtools.compose.ui.composable.configitem.BasicItem
import com.youdao.youdaomath.devtools.compose.ui.composable.configitem.HostItem
import com.youdao.youdaomath.devtools.compose.ui.composable.configitem.InputActionItem
import com.youdao.youdaomath.devtools.configs.defination.ActionWithArgsConfig
import com.youdao.youdaomath.devtools.configs.defination.Config
import com.youdao.youdaomath.devtools.configs.defination.HostConfig
import com.youdao.youdaomath.devtools.configs.defination.InputConfig
import com.youdao.youdaomath.devtools.configs.defination.SimpleClickConfig
import com.youdao.youdaomath.devtools.configs.defination.SimpleLongClickConfig
import com.youdao.youdaomath.devtools.configs.defination.SwitchConfig
import kotlinx.coroutines.flow.MutableStateFlow

internal object ComposableSingletonsDevPageKt {
    /**
     * collectAsState on three of the flows makes this body recompose when selectedConfig,
     * longClickConfig or showDialog changes; keyBoardShowing is only written here, from the IME
     * bottom inset, whenever that inset switches between zero and non-zero.
     */
    @JvmField
    var `lambda-1`: @Composable () -> Unit = {
        val localStates = LocalStates.current

        val selectedConfig: MutableStateFlow<Config?> = localStates
            .selectedConfig
        val selectedConfigState = localStates
            .selectedConfig.collectAsState()
        val longClickConfig: MutableStateFlow<Config?> = localStates
            .longClickConfig
        val longClickConfigState = localStates
            .longClickConfig.collectAsState()

        val showDialog: MutableStateFlow<Boolean> = localStates.showDialog
        val showDialogState = localStates.showDialog.collectAsState()
        val keyBoardShowing: MutableStateFlow<Boolean> = localStates.keyBoardShowing
        var configList =
            LocalConfigs.current.filterConfiguration
        //监听软键盘的可见性

        val ime =
            WindowInsets.ime.getBottom(LocalDensity.current) > 0

        LaunchedEffect(
            key1 = ime,
            block = {
                keyBoardShowing.emit(ime)
            },
        )

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // exitUntilCollapsed lets the title bar collapse as the grid scrolls; the grid passes
            // its scroll to the bar through nestedScroll below.
            val scrollBehavior =
                TopAppBarDefaults.exitUntilCollapsedScrollBehavior() // 滚动行为
            TitleBar(scrollBehavior = scrollBehavior)
            // remember keeps a single PaddingValues instance across recompositions.
            val contentPadding =
                remember {
                    PaddingValues(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 16.dp)
                }
            // With three fixed columns, 12dp gaps and 16dp side padding, each tile is (width − 32
            // − 24) / 3 wide; for example, a 360dp screen gives 101.33dp tiles.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier =
                    Modifier
                        .fillMaxSize()
                        .nestedScroll(scrollBehavior.nestedScrollConnection),
                contentPadding = contentPadding,
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Tiles are keyed by config.key so each tile keeps its identity when the filtered
                // list changes; a lazy grid requires these keys to be unique.
                itemsIndexed(configList.value, key = { _, item -> item.key }) { index, config ->
                    BasicItem(config = config)
                }
            }

            /**
             * 执行selectedConfig
             */
            LaunchedEffect(
                key1 = selectedConfigState.value,
                block = {
                    val config = selectedConfigState.value ?: return@LaunchedEffect
                    when (config) {
                        is SimpleClickConfig -> {
                            // The effect is keyed on the selected value, so clearing it here is
                            // what lets a later selection of the same config start the effect
                            // again.
                            config.onClick()
                            selectedConfig.emit(null)
                            longClickConfig.emit(null)
                        }

                        is SimpleLongClickConfig -> {
                            //是否是长按？
                            if (longClickConfigState.value == config) {
                                // This runs only when longClickConfig holds this same config,
                                // meaning the selection came from a long press; a plain tap only
                                // shows a hint toast.
                                config.onLongClick()
                            } else {
                                Toast
                                    .makeText(
                                        DevToolsManager.app,
                                        "长按执行",
                                        Toast.LENGTH_SHORT,
                                    ).show()
                            }
                            selectedConfig.emit(null)
                            longClickConfig.emit(null)
                        }

                        is SwitchConfig -> {
                            // Flips the switch, so a selected value of true leads to select(false)
                            // and false leads to select(true).
                            config.select(
                                !config.selected.value,
                            )
                            selectedConfig.emit(null)
                            longClickConfig.emit(null)
                        }

                        else -> {
                            // selectedConfig stays set here because the dialog below reads it; it
                            // is cleared only when the dialog finishes.
                            showDialog.emit(true)
                        }
                    }
                },
            )
        }

        if (showDialogState.value && selectedConfigState.value != null) {
            // Non-null was checked just above, and reading it once here means the when below works
            // on a single config.
            val config = selectedConfigState.value!!
            // Back press and outside taps are turned off, so the dialog is meant to close through
            // onDone; onDismissRequest resets the same two flows and writes each one only if it is
            // not already reset.
            Dialog(
                onDismissRequest = {
                    if (showDialog.value) {
                        showDialog.value = false
                    }
                    if (selectedConfig.value != null) {
                        selectedConfig.value = null
                    }
                },
                properties =
                    DialogProperties(
                        dismissOnBackPress = false,
                        dismissOnClickOutside = false,
                        usePlatformDefaultWidth = false,
                    ),
            ) {
                val dialogShape = remember { RoundedCornerShape(24.dp) }
                // Padding goes outside the card, so the card is 60% of what remains; for example,
                // an 800dp window gives 0.6 × 768 = 460.8dp.
                Card(modifier = Modifier.padding(16.dp).fillMaxWidth(0.6f), shape = dialogShape) {
                    // The lambda is remembered once and assigns .value directly, because it runs
                    // outside a coroutine; it hides the dialog and clears the selection.
                    val onDone = remember {
                        {
                            showDialog.value = false
                            selectedConfig.value = null
                        }
                    }
                    // The editor is chosen by config type, and each editor is handed onDone.
                    when (config) {
                        is ActionWithArgsConfig -> ActionWithArgsItem(config, onDone)
                        is InputConfig -> InputActionItem(config, onDone)
                        is HostConfig -> HostItem(config, onDone)
                        else -> {}
                    }
                }
            }
        }
    }
}
