/*
 * Wraps a LookaheadLayoutScope and adds a modifier that moves and resizes a composable smoothly
 * from its current layout to its lookahead layout. onPlaced records the lookahead position as a
 * target, along with where the element was actually placed. Two coroutines watch the targets and
 * drive Animatables over 1000 ms. intermediateLayout then measures the child at the animated size
 * and places it at the animated position, minus the actual placement. Each Animatable is created
 * at its first target value, so the first layout appears without animation.
 */
package com.youdao.youdaomath.devtools.compose.ui.composable

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LookaheadLayoutScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class SharedElementScope(
    lookaheadLayoutScope: LookaheadLayoutScope,
) : LookaheadLayoutScope by lookaheadLayoutScope {
    // Animates the element's position and size towards the lookahead targets.
    fun Modifier.sharedElement(): Modifier = composed {
        // Stays null until the first offset target arrives; then it starts at that target instead
        // of animating toward it.
        var offsetAnimation by remember {
            mutableStateOf<Animatable<IntOffset, AnimationVector2D>?>(null)
        }
        var sizeAnimation by remember {
            mutableStateOf<Animatable<IntSize, AnimationVector2D>?>(null)
        }
        // The element's real position in scope coordinates, subtracted at placement so the child
        // lands on the animated offset.
        var placementOffset by remember {
            mutableStateOf(IntOffset.Zero)
        }
        var targetOffset by remember { mutableStateOf<IntOffset?>(null) }
        var targetSize by remember { mutableStateOf<IntSize?>(null) }

        LaunchedEffect(Unit) {
            launch {
                snapshotFlow { targetOffset }.collect {
                    // Skipping nulls and unchanged targets keeps re-placement at the same spot
                    // from restarting the animation.
                    if (it != null && it != offsetAnimation?.targetValue) {
                        offsetAnimation?.run {
                            // Each new target launches its own animateTo, and the Animatable
                            // interrupts any animation already running.
                            launch { animateTo(it, tween(durationMillis = 1000)) }
                        } ?: run { offsetAnimation = Animatable(it, IntOffset.VectorConverter) }
                    }
                }
            }

            launch {
                snapshotFlow { targetSize }.collect { updatedSize ->
                    if (updatedSize != null &&
                        updatedSize != sizeAnimation?.targetValue
                    ) {
                        sizeAnimation?.run {
                            launch {
                                animateTo(
                                    updatedSize,
                                    tween(durationMillis = 1000)
                                )
                            }
                        } ?: run { sizeAnimation = Animatable(updatedSize, IntSize.VectorConverter) }
                    }
                }
            }
        }

        val sharedModifier = onPlaced { scopeCoords, layoutCoords ->
            targetOffset = scopeCoords.localLookaheadPositionOf(layoutCoords).let {
                IntOffset(it.x.roundToInt(), it.y.roundToInt())
            }
            placementOffset = scopeCoords.localPositionOf(layoutCoords, Offset.Zero).let {
                IntOffset(it.x.roundToInt(), it.y.roundToInt())
            }
        }

        sharedModifier
            .intermediateLayout { measurable, constraints, lookaheadSize: IntSize ->
                targetSize = lookaheadSize
                // Uses the lookahead size directly until the size Animatable exists.
                val (w, h) = (sizeAnimation?.value ?: lookaheadSize)
                // Fixed constraints force the child to exactly the animated size. For example, an
                // animation at 150x80 toward 200x100 measures the child at exactly 150x80.
                val p = measurable.measure(Constraints(minWidth = w, maxWidth = w, minHeight = h, maxHeight = h))
                layout(p.width, p.height) {
                    // Uses the raw lookahead position until the offset Animatable exists.
                    val offset = offsetAnimation?.value ?: targetOffset!!
                    // With an animated offset of (100,40) and an actual placement of (60,40), the
                    // child is placed at (40,0) locally and so appears at (100,40).
                    p.place(offset.x - placementOffset.x, offset.y - placementOffset.y)
                }
            }
    }
}
