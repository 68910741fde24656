/*
 * Lays out children inside a LookaheadLayout and hands them a SharedElementScope built from the
 * lookahead scope, with every child stacked at the origin.
 */
package com.youdao.youdaomath.devtools.compose.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LookaheadLayout
import androidx.compose.ui.layout.MeasurePolicy

@Composable
fun SharedElementRoot(
    modifier: Modifier = Modifier,
    content: @Composable SharedElementScope.() -> Unit
) {
    // Stacks all children at the origin, sized to the largest child.
    val measurePolicy = MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        // maxOf throws on an empty list, so the root needs at least one child.
        val width = placeables.maxOf { it.width }
        val height = placeables.maxOf { it.height }
        // Three children of 100x40, 60x80 and 20x20 give a 100x80 layout.
        layout(width, height) {
            placeables.forEach { placeable ->
                placeable.place(0, 0)
            }
        }
    }
    LookaheadLayout(content = {
        val scope =
            remember {
                // remember keeps this scope across recompositions.
                SharedElementScope(
                    this
                )
            }
        scope.content()
    }, modifier = modifier, measurePolicy = measurePolicy)
}
