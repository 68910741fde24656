/*
 * Describes a dev-tools config made of typed input items, each backed by a shared-preferences key
 * and a Compose state. Each item reads its stored value once, at construction, passes it through
 * inReformat and keeps it in valueState. update parses raw text into that state, and save writes
 * it back through outReformat. InputConfig groups the items so that reset and save act on all of
 * them, and save then hands the whole list to onSaved.
 */
package com.youdao.youdaomath.devtools.configs.defination

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * onSaved runs once per save, after every item has been written.
 */
class InputConfig(
    key: String,
    description: String,
    val itemPrefs: List<ItemPref<*>>,
    private val onSaved: (List<ItemPref<*>>) -> Unit = {}
) : Config(key, description) {

    /**
     * 还原默认值
     */
    fun reset() {
        // Only the in-memory states change here; stored values stay as they are until save is
        // called.
        itemPrefs.forEach { it.reset() }
    }

    /**
     * 保存
     */
    fun save() {
        itemPrefs.forEach { it.save() }
        onSaved(itemPrefs)
    }

    /**
     * Int型输入项
     */
    class IntItemPref(
        prefKey: String,
        hint: String,
        defaultValue: Int,
        inReformat: ((Int) -> Int)? = null,
        outReformat: ((Int) -> Int)? = null,
        isFullLine: Boolean = false,
        isNewLine: Boolean = true
    ) : ItemPref<Int>(prefKey, hint, defaultValue, inReformat, outReformat, isFullLine, isNewLine) {
        /**
         * The stored value is read only when the item is built, so later changes to the preference
         * show up only in a newly created item.
         */
        override val valueState: MutableState<Int> = mutableStateOf(getInt(prefKey, defaultValue).run {
            inReformat?.invoke(this) ?: this
        })

        /**
         * Matches any non-digit, so a minus sign is stripped as well and update can never produce
         * a negative value.
         */
        private val regex = "\\D".toRegex()

        /**
         * Returns null when there is no application, because putInt then writes nothing. Example:
         * with outReformat { it * 1000 } and a state of 5, the stored value is 5000.
         */
        override fun save(): Unit? =
            putInt(prefKey, outReformat?.invoke(valueState.value) ?: valueState.value)

        override fun update(input: String) {
            // Example: the input "1a2" becomes "12" and sets the state to 12.
            valueState.value = regex.replace(input, "").run {
                // Input with no digits gives 0; more digits than Int can hold keep the old value.
                if (isBlank()) 0 else toIntOrNull() ?: valueState.value
            }
        }
    }

    /**
     * Long型输入项
     */
    class LongItemPref(
        prefKey: String,
        hint: String,
        defaultValue: Long,
        inReformat: ((Long) -> Long)? = null,
        outReformat: ((Long) -> Long)? = null,
        isFullLine: Boolean = false,
        isNewLine: Boolean = true
    ) : ItemPref<Long>(prefKey, hint, defaultValue, inReformat, outReformat, isFullLine, isNewLine) {
        override val valueState: MutableState<Long> = mutableStateOf(getLong(prefKey, defaultValue).run {
            inReformat?.invoke(this) ?: this
        })

        private val regex = "\\D".toRegex()

        /**
         * Works like IntItemPref.save, but stores the value with putLong.
         */
        override fun save(): Unit? =
            putLong(prefKey, outReformat?.invoke(valueState.value) ?: valueState.value)

        override fun update(input: String) {
            valueState.value = regex.replace(input, "").run {
                // No digits gives 0L; more digits than Long can hold keep the old value.
                if (isBlank()) 0L else toLongOrNull() ?: valueState.value
            }
        }
    }

    /**
     * 字符串型输入项
     */
    class StringItemPref(
        prefKey: String,
        hint: String,
        defaultValue: String,
        inReformat: ((String) -> String)? = null,
        outReformat: ((String) -> String)? = null,
        isFullLine: Boolean = false,
        isNewLine: Boolean = true
    ) : ItemPref<String>(prefKey, hint, defaultValue, inReformat, outReformat, isFullLine, isNewLine) {
        /**
         * Stored text is taken as it is, and only inReformat may change it.
         */
        override val valueState: MutableState<String> = mutableStateOf(getString(prefKey, defaultValue).run {
            inReformat?.invoke(this) ?: this
        })

        override fun save(): Unit? =
            putString(prefKey, outReformat?.invoke(valueState.value) ?: valueState.value)

        /**
         * The text is kept unchanged, with no filtering, unlike the numeric items.
         */
        override fun update(input: String) {
            valueState.value = input
        }
    }

    /**
     * 输入项
     * @param prefKey Key
     * @param hint 提示
     * @param defaultValue 默认值
     * @param inReformat 外部 => 内部 转换
     * @param outReformat 内部 => 外部 转换
     * @param isFullLine 是否占整行
     * @param isNewLine 在新行显示
     */
    abstract class ItemPref<T>(
        val prefKey: String,
        val hint: String,
        private val defaultValue: T,
        val inReformat: ((T) -> T)?,
        val outReformat: ((T) -> T)?,
        val isFullLine: Boolean,
        val isNewLine: Boolean
    ) {
        /**
         * 取值
         */
        fun getValue() = valueState.value

        /**
         * 还原默认值
         */
        fun reset() {
            // defaultValue goes through inReformat, like the value read at construction.
            valueState.value = inReformat?.invoke(defaultValue) ?: defaultValue
        }

        /**
         * Holds the internal form of the value, which each subclass builds from the stored
         * preference.
         */
        abstract val valueState: MutableState<T>
        /**
         * Returns null when there is no application to write to.
         */
        abstract fun save(): Unit?
        abstract fun update(input: String)

        override fun toString(): String = prefKey
    }
}
