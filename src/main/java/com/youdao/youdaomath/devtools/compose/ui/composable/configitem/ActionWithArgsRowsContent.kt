/*
 * Turns grouped rows of action arguments into lazy list items, one item per row, where a row with
 * a single argument is drawn on its own and a row with several shares one full-width Row. The
 * class is itself a function on LazyListScope, so it can be passed wherever a list-content lambda
 * is expected.
 */
package com.youdao.youdaomath.devtools.compose.ui.composable.configitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.youdao.youdaomath.devtools.configs.defination.ActionWithArgsConfig

/**
 * 此类是将每行的参数列举出来，并做了合并处理，例如当行内只有一个参数时，则撑满，
 * 反之，则按照均分参数在设定的宽度内。
 *
 * @param rows 每行内含参数的集合
 */
internal class ActionWithArgsRowsContent(
    private val rows: ArrayList<List<ActionWithArgsConfig.Arg>>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.itemsIndexed(rows) { _, rowArgs ->
            if (rowArgs.size == 1) {
                // With exactly one element, last() is that only argument, and it gets no weight
                // modifier.
                ActionArgInput(arg = rowArgs.last())
            } else {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Every argument gets weight 1f, so three arguments each take one third of the
                    // row width; an empty row list lands here and yields an empty Row.
                    rowArgs.forEach { arg ->
                        ActionArgInput(
                            modifier = Modifier.weight(1f),
                            arg = arg
                        )
                    }
                }
            }
        }
    }

}
