package com.youdao.youdaomath.devtools.compose.ui.composable.configitem

/**
 * 按 index 取出 items[index]，并交给传入的 key 函数生成该项的 key。
 *
 * @param keyGen 生成 key
 * @param items 子项内容
 */
internal class ActionWithArgsItemKey(
    private val keyGen: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // index must lie within items, or items[index] throws IndexOutOfBoundsException.
        return keyGen(index, items[index])
    }
}
