package com.youdao.youdaomath.devtools.compose.ui.composable

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
fun DevPage() {
    Surface {
        // Surface supplies the theme background and content color behind the page. The page is
        // not put in SharedElementRoot: its lookahead can't measure the grid (a SubcomposeLayout).
        ComposableSingletonsDevPageKt.`lambda-1`()
    }
}
