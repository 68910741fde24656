/*
 * Shows one configuration entry as a fixed-height card and reports taps through state shared via
 * LocalStates. A tap writes the entry into selectedConfig, and a long press writes it into both
 * selectedConfig and longClickConfig, so readers of those states can tell the two gestures apart.
 * Switch entries show their current selected value as a toggle, and all other entries show a
 * one-line description. The preview renders a sample host entry inside DevToolsTheme.
 */
package com.youdao.youdaomath.devtools.compose.ui.composable.configitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.youdao.youdaomath.devtools.compose.ui.theme.DevToolsTheme
import com.youdao.youdaomath.devtools.configs.defination.Config
import com.youdao.youdaomath.devtools.configs.defination.HostConfig
import com.youdao.youdaomath.devtools.configs.defination.SwitchConfig
import com.youdao.youdaomath.devtools.LocalStates

@Composable
fun BasicItem(modifier: Modifier = Modifier, config: Config) {
    // These are mutable holders shared through LocalStates; this item only writes to them, so
    // whatever reads them elsewhere decides what a selection does.
    val selectedConfig = LocalStates.current.selectedConfig
    val longClickConfig = LocalStates.current.longClickConfig

    // With a fixed 88dp height and clipToBounds, longer content such as a wrapped name is cut at
    // the card edge rather than making the row taller.
    Card(
        modifier = modifier
            .height(88.dp)
            .clipToBounds()
    ) {
        // combinedClickable comes before padding in the chain, so the padded margin is part of the
        // clickable area too.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .combinedClickable(
                    onLongClick = {
                        selectedConfig.value = config
                        longClickConfig.value = config
                    },
                    onClick = {
                        selectedConfig.value = config
                    }
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = config.name,
                fontSize = 20.sp
            )
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(12.dp))
            // In the else branch config is smart-cast to SwitchConfig, which gives access to
            // selected.
            if (config !is SwitchConfig) {
                // The description stays on one line and is not ellipsized; any part past the card
                // width is cut off by the card's clipToBounds.
                Text(
                    text = config.description.value,
                    modifier = Modifier.wrapContentWidth(),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Visible,
                    maxLines = 1,
                )
            } else {
                // With onCheckedChange set to null the Switch only displays selected.value and
                // never flips it itself; its own clickable handles taps on it, without a ripple.
                Switch(
                    checked = config.selected.value,
                    onCheckedChange = null,
                    modifier = Modifier
                        .wrapContentSize()
                        .clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null,
                        ) {
                            // Only selectedConfig is set here, so a tap on the switch counts as a
                            // short click on the card.
                            selectedConfig.value = config
                        },
                    colors = SwitchDefaults.colors(),
                )
            }
        }
    }
}

@Preview
@Composable
fun HostItemPreview(
    config: HostConfig = HostConfig(
        "CourseHost",
        "prefkey",
        "www.baidu.com",
        "https://www.bing.com/a/b/c/d/e/f/g/h/i/",
        arrayListOf()
    )
) {
    DevToolsTheme(true) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The full-size Box centres the fixed-height card so the preview shows it at its real
            // size.
            BasicItem(
                modifier = Modifier.align(Alignment.Center),
                config = config
            )
        }
    }
}
