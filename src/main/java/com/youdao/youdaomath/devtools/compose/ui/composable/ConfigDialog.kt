/*
 * Renders a config as a themed card that fades between a compact summary and caller-supplied
 * detail content, switched only by the expand flag.
 */
package com.youdao.youdaomath.devtools.compose.ui.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.youdao.youdaomath.devtools.compose.ui.composable.configitem.BasicItem
import com.youdao.youdaomath.devtools.configs.defination.Config

// Shows the config's basic item while collapsed and expandContent while expanded.
@Composable
fun DialogCard(
    modifier: Modifier = Modifier,
    config: Config,
    expand: Boolean,
    expandContent: @Composable () -> Unit
) {
    // The container and content colors come from the current Material color scheme, so the card
    // follows theme changes without extra code.
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(MaterialTheme.colorScheme.primaryContainer,
            MaterialTheme.colorScheme.onPrimaryContainer)
    ) {
        // The two blocks take opposite values of expand, so after a fade finishes exactly one of
        // them is shown.
        AnimatedVisibility(
            visible = !expand,
            enter = fadeIn(),
            exit = fadeOut(),
            modifier = Modifier.fillMaxSize()
        ) {
            BasicItem(config = config)
        }
        // While this block is hidden and its exit fade has finished, expandContent is not
        // composed.
        AnimatedVisibility(
            visible = expand,
            enter = fadeIn(),
            exit = fadeOut(),
            modifier = Modifier.fillMaxSize(),
            content = { expandContent() }
        )
    }
}
