/*
 * Concrete BaseViewModel subclass that adds no members of its own.
 */
package com.youdao.youdaomath.common.base

class NoViewModel : BaseViewModel()
