/*
 * Renders an InputConfig as an editing screen: a top bar with reset and save buttons over a
 * scrolling list of single-line text fields, one per item pref. InputActionItem groups the prefs
 * into rows once, then draws each row either as one full-width field or as a horizontal row of
 * equally weighted fields, each built by ItemPrefInput. Typing goes straight into the pref through
 * update; save calls config.save and then the caller's onSave, while reset only calls
 * config.reset. The two previews wrap an empty dark theme.
 */
package com.youdao.youdaomath.devtools.compose.ui.composable.configitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.youdao.youdaomath.devtools.compose.ui.theme.DevToolsTheme
import com.youdao.youdaomath.devtools.configs.defination.InputConfig

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InputActionItem(config: InputConfig, onSave: () -> Unit) {
    // Full-line prefs get their own row; a new-line pref starts a row that following prefs join
    val rows = remember {
        val list = ArrayList<List<InputConfig.ItemPref<*>>>()
        for (item in config.itemPrefs) {
            if (item.isFullLine) {
                list.add(listOf(item))
            } else if (item.isNewLine) {
                list.add(arrayListOf(item))
            } else {
                // Full-line rows come from listOf, which is not an ArrayList, so this check tells
                // them apart from open rows; e.g. A(new-line), B, C(full-line), D gives
                // [[A,B],[C],[D]], with D opening a new row after C. The first pref must be
                // full-line or new-line, because last() on an empty list throws.
                if (list.last() is ArrayList<*>) {
                    (list.last() as ArrayList<InputConfig.ItemPref<*>>).add(item)
                } else {
                    list.add(arrayListOf(item))
                }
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
                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
                actions = {
                    ElevatedButton(
                        onClick = { config.reset() },
                        modifier = Modifier.wrapContentSize(),
                        colors = ButtonDefaults.elevatedButtonColors(containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(0.dp))
                    ) {
                        Text("重置")
                    }
                    Spacer(Modifier.width(8.dp))
                    ElevatedButton(
                        onClick = { config.save(); onSave() },
                        modifier = Modifier.wrapContentSize(),
                        colors = ButtonDefaults.elevatedButtonColors(containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(16.dp))
                    ) {
                        Text("保存")
                    }
                },
            )
        },
        content = {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 12.dp, top = it.calculateTopPadding(), end = 12.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(rows.size) { index ->
                    val row = rows[index]
                    // A row of size one, whether full-line or a new-line pref nothing joined,
                    // skips the Row and takes the whole width.
                    if (row.size == 1) {
                        ItemPrefInput(item = row.last())
                    } else {
                        Row(
                            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // weight(1F) splits the width evenly, so a row of three prefs gives
                            // each field a third.
                            row.forEach { item ->
                                ItemPrefInput(modifier = Modifier.weight(1F), item = item)
                            }
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun ItemPrefInput(modifier: Modifier = Modifier, item: InputConfig.ItemPref<*>) {
    // Remembered so the shape and keyboard options are not rebuilt on each recomposition.
    val shape = remember { RoundedCornerShape(16.dp) }
    val keyboardOptions = remember { KeyboardOptions(imeAction = ImeAction.Done) }
    // The field shows getValue().toString(), so a null value reads as "null", and each edit passes
    // the raw text to update without any parsing here.
    OutlinedTextField(
        value = item.getValue().toString(),
        onValueChange = { item.update(it) },
        modifier = modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 0.dp),
        label = { Text(item.hint) },
        keyboardOptions = keyboardOptions,
        singleLine = true,
        shape = shape
    )
}

@Preview(name = "TopBar")
@Composable
fun InputActionItemPreview() {
    // The preview body is empty, so only the dark theme is applied.
    DevToolsTheme(darkTheme = true) {
    }
}

@Preview(name = "InputItem")
@Composable
fun ItemPrefInputPreview() {
    DevToolsTheme(darkTheme = true) {
    }
}
