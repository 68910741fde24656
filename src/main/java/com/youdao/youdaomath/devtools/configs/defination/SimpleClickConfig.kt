/*
 * Holds a labelled dev-tools action that runs its callback on each click.
 */
package com.youdao.youdaomath.devtools.configs.defination

class SimpleClickConfig(key: String, description: String, private val callback: () -> Unit) : Config(key, description) {
    fun onClick() {
        callback()
    }
}
