/*
 * Builds the full list of dev tool configs from six groups in a fixed order: argument actions,
 * simple clicks, long clicks, switches, hosts and inputs. Alongside it sits a Compose state
 * holding the list currently shown, which starts as a copy of the full list.
 */
package com.youdao.youdaomath.devtools.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.youdao.youdaomath.devtools.configs.actionWithArgs
import com.youdao.youdaomath.devtools.configs.host
import com.youdao.youdaomath.devtools.configs.input
import com.youdao.youdaomath.devtools.configs.longClick
import com.youdao.youdaomath.devtools.configs.simpleClick
import com.youdao.youdaomath.devtools.configs.switch
import com.youdao.youdaomath.devtools.configs.defination.Config

class Configuration {
    internal val configuration: List<Config> = mutableListOf<Config>().apply {
        addAll(actionWithArgs)
        addAll(simpleClick)
        addAll(longClick)
        addAll(switch)
        addAll(host)
        addAll(input)
    }

    /**
     * This is a separate list, so replacing the state's value with a filtered result leaves the
     * full configuration list unchanged.
     */
    internal val filterConfiguration: MutableState<List<Config>> =
        mutableStateOf(mutableListOf<Config>().apply {
            addAll(configuration)
        })
}
