/*
 * Draws the devtools top app bar with a back button that finishes the hosting Activity and a
 * search toggle that reveals an animated text field. Search state lives in flows shared through
 * LocalStates, and each keystroke rebuilds LocalConfigs' filterConfiguration from the full
 * configuration list. Two effects keep focus and keyboard in step with search mode: opening search
 * focuses the field, closing it clears focus, and a hidden keyboard closes search.
 */
package com.youdao.youdaomath.devtools.compose.ui.composable

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.unit.dp
import com.youdao.youdaomath.devtools.LocalConfigs
import com.youdao.youdaomath.devtools.LocalStates

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TitleBar(scrollBehavior: TopAppBarScrollBehavior) {
    // The cast throws ClassCastException if the composable is hosted in a context that is not an
    // Activity.
    val activity = (LocalContext.current as Activity)
    val states = LocalStates.current
    val isSearch by states.isSearch.collectAsState()
    // The field's width runs from 0 to 320 dp, so it grows while AnimatedVisibility shows it and
    // shrinks as search closes.
    val searchWidth by animateFloatAsState(if (isSearch) 320f else 0f, label = "searchWidth")
    val searchKeyword by states.searchKeyword.collectAsState()
    // The flow itself is kept because the delegated searchKeyword above is read-only and cannot
    // take the new text.
    val searchKeywordFlow = states.searchKeyword
    val searchFieldFocusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val cs = LocalConfigs.current
    MediumTopAppBar(
        title = {
            Text(text = "Math DevTools")
        },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        navigationIcon = {
            IconButton(onClick = activity::finish) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "")
            }
        },
        actions = {
            IconButton(onClick = { states.isSearch.value = !isSearch }) {
                Icon(imageVector = Icons.Default.Search, contentDescription = "")
            }
            AnimatedVisibility(visible = isSearch) {
                OutlinedTextField(
                    value = searchKeyword,
                    onValueChange = {
                        run {
                            // Case-insensitive match of the config keys against the typed keyword
                            cs.filterConfiguration.value =
                                cs.configuration.filter { config ->
                                    config.key.toLowerCase(Locale.current).contains(it.toLowerCase(Locale.current))
                                }
                            searchKeywordFlow.value = it
                        }
                    },
                    modifier = Modifier.width(searchWidth.dp)
                        .focusRequester(searchFieldFocusRequester)
                        .onFocusChanged {
                            // Other code reads this flag to learn whether the search box holds
                            // focus.
                            states.searchBoxFocused.value = it.isFocused
                        },
                    placeholder = { Text("Search...") },
                    keyboardOptions = remember { KeyboardOptions(imeAction = ImeAction.Done) },
                    keyboardActions = remember { KeyboardActions(onDone = { states.isSearch.value = false }) },
                    singleLine = true,
                    shape = RoundedCornerShape(24.dp)
                )
            }

        },
        scrollBehavior = scrollBehavior
    )
    // Keyed on isSearch, so it reruns on each toggle and moves focus to match the new mode.
    LaunchedEffect(isSearch) {
        if (isSearch) {
            searchFieldFocusRequester.requestFocus()
        } else {
            // Passing true forces focus off even if the focused node would resist.
            focusManager.clearFocus(true)
        }
    }
    // Leave search mode once the soft keyboard is hidden
    val isKeyboardVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    // This reruns only when keyboard visibility changes, so opening search while the keyboard is
    // hidden does not close it at once.
    LaunchedEffect(isKeyboardVisible) {
        if (!isKeyboardVisible) {
            states.isSearch.emit(false)
        }
    }
}
