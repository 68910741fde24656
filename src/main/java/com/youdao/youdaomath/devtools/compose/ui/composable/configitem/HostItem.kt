/*
 * Renders an editor screen for one host setting: a top bar with reset and save actions, above a
 * scrolling list of the config's hosts that ends in a free-text field. Tapping a row and typing in
 * the field both write to the same selected holder taken from the config, so the list and the
 * field always show one shared choice. Save persists through the config first and only then calls
 * the caller's onSave callback. Focus on the field is dropped whenever the shared
 * keyboard-visibility flow reports the keyboard hidden.
 */
package com.youdao.youdaomath.devtools.compose.ui.composable.configitem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.youdao.youdaomath.devtools.compose.ui.theme.DevToolsTheme
import com.youdao.youdaomath.devtools.configs.defination.HostConfig
import com.youdao.youdaomath.devtools.LocalStates

/**
 * Composable taking the config to edit and a callback run after each save. It reads config.name,
 * config.hosts and config.selected and calls config.reset and config.save, so HostConfig must
 * supply all of these.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HostItem(
    config: HostConfig,
    onSave: () -> Unit,
) {
    // Because canScroll always returns false, the bar never collapses, even though the list is
    // wired to its nested scroll connection.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        canScroll = { false }
    )

    // Only the top inset from the scaffold padding is applied to the list; the bottom uses a fixed
    // 24 dp instead.
    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
        TopAppBar(
            title = {
                Text(
                    config.name, modifier = Modifier.padding(horizontal = 4.dp, vertical = 0.dp)
                )
            },
            modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 0.dp),
            actions = {
                ElevatedButton(
                    onClick = { config.reset() },
                    modifier = Modifier.wrapContentSize(),
                    colors = ButtonDefaults.elevatedButtonColors(
                        MaterialTheme.colorScheme.surfaceColorAtElevation(
                            0.dp
                        )
                    )
                ) {
                    // Reset calls config.reset() and does not call onSave. Whether the selection
                    // shown here changes depends on reset updating the same holder that selected
                    // refers to.
                    Icon(
                        Icons.Default.Refresh,
                        contentDescription = "Reset",
                        modifier = Modifier.size(20.dp)
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                ElevatedButton(
                    onClick = {
                        config.save()
                        onSave()
                    },
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 0.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
                    colors = ButtonDefaults.elevatedButtonColors(
                        MaterialTheme.colorScheme.surfaceColorAtElevation(
                            16.dp
                        )
                    ),
                ) {
                    // The save action calls config.save() before onSave(), so the caller's
                    // callback runs only after the config has been saved. The 12 dp end padding
                    // keeps this last action off the bar's edge.
                    Icon(
                        Icons.Default.Check,
                        contentDescription = "Save",
                        modifier = Modifier.size(20.dp)
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(
                    8.dp
                )
            ),
            scrollBehavior = scrollBehavior
        )
    }) { padding ->
        val selected = remember { config.selected }
        // selected is the config's own holder, remembered once for this composition, so row taps
        // and the text field write straight into the config. Every row and the field read
        // selected.value, so changing it recomposes all highlights.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            contentPadding = PaddingValues(
                top = padding.calculateTopPadding(),
                bottom = 24.dp, start = 0.dp, end = 0.dp
            ),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            // One 64 dp row per host. A row is tinted when its string equals selected.value, so
            // with hosts [a, b] and selection b only the second row is tinted; duplicate entries
            // equal to the selection would all be tinted.
            itemsIndexed(config.hosts) { index, item ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp)
                        .clickable {
                            // Tapping sets the shared selection to this host, which also puts that
                            // string into the text field below.
                            selected.value = item
                        }
                        .background(
                            if (selected.value == item)
                                MaterialTheme.colorScheme.primaryContainer
                            else Color.Transparent
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The text is centred vertically in the row by CenterStart, while the Box
                    // itself aligns its content TopStart.
                    Text(
                        item,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(PaddingValues(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp))
                            .align(Alignment.CenterStart)
                    )
                }
            }
            // A trailing item holds the free-entry field for a host that is not in the list.
            item {
                // keyBoardShowing comes from the LocalStates composition local and is collected as
                // state, so a change in keyboard visibility recomposes this item.
                val localState = LocalStates.current
                val keyBoardShowing = localState.keyBoardShowing.collectAsState()
                val focusManager = LocalFocusManager.current
                // Drop focus from the text field once the soft keyboard is hidden
                LaunchedEffect(keyBoardShowing.value) {
                    // Runs on each change of the flag. When it turns false, focus is force-cleared
                    // so the field loses its cursor; no keyboard action handler is set for the
                    // Done key.
                    if (!keyBoardShowing.value) {
                        focusManager.clearFocus(force = true)
                    }
                }
                // This box is tinted when the current selection is not one of the listed hosts.
                // For example, with hosts [a, b], typing c tints the field and no row, while
                // typing exactly a tints row a and not the field.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(
                            if (!config.hosts.contains(selected.value))
                                MaterialTheme.colorScheme.primaryContainer
                            else Color.Transparent
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Remembered so the same shape instance is reused across recompositions
                    // instead of being rebuilt each time.
                    val levelShape = remember {
                        RoundedCornerShape(16.dp)
                    }
                    val keyboardOptions = remember {
                        KeyboardOptions(imeAction = ImeAction.Done)
                    }
                    // Every keystroke writes to selected.value, so editing a listed host's text
                    // deselects its row as soon as the text stops matching it exactly.
                    OutlinedTextField(
                        value = selected.value,
                        onValueChange = {
                            selected.value = it
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                PaddingValues(
                                    start = 20.dp,
                                    end = 20.dp,
                                    top = 8.dp,
                                    bottom = 12.dp
                                )
                            ),
                        label = {

                        },
                        keyboardOptions = keyboardOptions,
                        singleLine = true,
                        shape = levelShape
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun HostItemPreview() {
    // The preview renders inside DevToolsTheme(true) with a HostConfig built from only a name and
    // a no-op onSave.
    DevToolsTheme(true) {
        HostItem(HostConfig("域名")) {}
    }
}
