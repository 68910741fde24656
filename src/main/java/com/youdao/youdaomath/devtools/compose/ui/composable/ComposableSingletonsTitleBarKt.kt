/*
 * Holds fixed title bar content as reusable composable lambdas: a one-line title, a back arrow
 * icon, a search icon and a one-line hint text. Each icon carries a content description as its
 * accessibility label.
 */
package com.youdao.youdaomath.devtools.compose.ui.composable

import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsTitleBarKt {
    @JvmField
    var `lambda-1`: @Composable () -> Unit = {
        Text(text = "开发者工具", maxLines = 1)
    }

    @JvmField
    var `lambda-2`: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "返回")
    }

    /**
     * A transparent background paints nothing, so whatever the bar draws behind the icon stays
     * visible.
     */
    @JvmField
    var `lambda-3`: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.background(Color.Transparent),
            imageVector = Icons.Default.Search,
            contentDescription = "搜索",
        )
    }

    @JvmField
    var `lambda-4`: @Composable () -> Unit = {
        Text(text = "输入关键词", maxLines = 1)
    }
}
