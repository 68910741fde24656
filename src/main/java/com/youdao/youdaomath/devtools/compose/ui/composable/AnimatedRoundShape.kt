/*
 * Draws a rectangle whose top corners use one of two radii, picked each time the outline is built.
 * The shape uses expandRadius when the observed expandName state equals this shape's name, and
 * closedRadius otherwise. The corner sizes given to the base class are all zero. copy ignores its
 * arguments and rebuilds the shape with the same name, state and radii.
 */
package com.youdao.youdaomath.devtools.compose.ui.composable

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class AnimatedRoundShape(
    private val name: String,
    private var expandName: State<String>,
    private val expandRadius: Float,
    private val closedRadius: Float
) : CornerBasedShape(
    topStart = CornerSize(0.dp),
    topEnd = CornerSize(0.dp),
    bottomEnd = CornerSize(0.dp),
    bottomStart = CornerSize(0.dp)
) {

    /**
     * Read at each createOutline call rather than stored, so with name "A", expandName "A" gives
     * expandRadius and any other value gives closedRadius.
     */
    private val radius: Float
        get() = if (expandName.value == name) expandRadius else closedRadius

    override fun copy(
        topStart: CornerSize,
        topEnd: CornerSize,
        bottomEnd: CornerSize,
        bottomStart: CornerSize
    ): CornerBasedShape {
        return AnimatedRoundShape(name, expandName, expandRadius, closedRadius)
    }

    override fun createOutline(
        size: Size,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        layoutDirection: LayoutDirection
    ): Outline {
        // Bottom corners swap start and end under RTL, but both come from the base's zero corner
        // sizes, so they stay square.
        return Outline.Rounded(
            RoundRect(
                rect = size.toRect(),
                topLeft = CornerRadius(radius),
                topRight = CornerRadius(radius),
                bottomRight = CornerRadius(if (layoutDirection == LayoutDirection.Ltr) bottomEnd else bottomStart),
                bottomLeft = CornerRadius(if (layoutDirection == LayoutDirection.Ltr) bottomStart else bottomEnd),
            )
        )
    }
}
