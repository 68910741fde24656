/*
 * Compose screen that runs a developer action with typed arguments. ActionWithArgsItem groups the
 * config's args into rows once and shows the rows in a LazyColumn under a top bar. ActionArgInput
 * draws each arg as a single-line text field bound to that arg's state. The top bar button calls
 * config.start() and then onDone(), so by the time the action starts, every value typed into the
 * fields is already in the args' states.
 */
package com.youdao.youdaomath.devtools.compose.ui.composable.configitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.youdao.youdaomath.devtools.configs.defination.ActionWithArgsConfig

/**
 * The args of an action, laid out in rows, and a button that runs the action with them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActionWithArgsItem(config: ActionWithArgsConfig, onDone: () -> Unit) {
    // A full-line arg gets its own row; a new-line arg starts a row that following args join.
    val rows = remember {
        // Each entry is one row: full-line rows are single-element lists, and rows that later args
        // may join are ArrayLists. The list is built inside remember with no keys, so a later
        // config with other args keeps the first rows.
        val list = ArrayList<List<ActionWithArgsConfig.Arg>>()
        for (arg in config.args) {
            val last = list.lastOrNull()
            // Kotlin's listOf with one element does not give an ArrayList, so the append branch
            // below can never add to a full-line row.
            if (arg.isFullLine) {
                list.add(listOf(arg))
            } else if (arg.isNewLine || last !is ArrayList<*>) {
                // A new row starts when the arg asks for one, when there is no row yet (last is
                // null), or after a full-line row. Example: A (new line), B, C (full line), D
                // gives [A, B], [C], [D].
                list.add(arrayListOf(arg))
            } else {
                // The cast holds because the branch above has already sent every case where the
                // last row is not an ArrayList.
                @Suppress("UNCHECKED_CAST")
                (last as ArrayList<ActionWithArgsConfig.Arg>).add(arg)
            }
        }
        list
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {
                    Text(config.name, modifier = Modifier.padding(horizontal = 4.dp, vertical = 0.dp))
                },
                actions = {
                    ElevatedButton(
                        onClick = { config.start(); onDone() },
                        modifier = Modifier.wrapContentSize().padding(end = 12.dp)
                    ) {
                        Text("执行")
                    }
                }
            )
        }
    ) {
        // The top padding comes from the Scaffold's inner padding, so the first row starts below
        // the top bar; rows are spaced 8dp apart, with 24dp left at the bottom.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 12.dp, top = it.calculateTopPadding(), end = 12.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = ActionWithArgsRowsContent(rows)
        )
    }
}

/**
 * Edits one arg: the field shows arg.state and writes every change straight back, so the arg's
 * state holds the only copy of the text.
 */
@Composable
fun ActionArgInput(arg: ActionWithArgsConfig.Arg, modifier: Modifier = Modifier) {
    // The shape and keyboard options are remembered, so the recomposition after each keystroke
    // reuses them instead of building new ones.
    val shape = remember { RoundedCornerShape(16.dp) }
    val keyboardOptions = remember { KeyboardOptions(imeAction = ImeAction.Done) }
    OutlinedTextField(
        value = arg.state.value,
        onValueChange = { arg.state.value = it },
        modifier = modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 0.dp),
        label = { Text(arg.hint) },
        keyboardOptions = keyboardOptions,
        singleLine = true,
        shape = shape
    )
}
