package com.youdao.youdaomath.bean

/**
 * Declares an empty class with no fields or behavior.
 */
class GoodsExternalSyntheticBackport0 {
}
