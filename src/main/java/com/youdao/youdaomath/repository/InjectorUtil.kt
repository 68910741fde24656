/*
 * Declares an empty singleton object that holds no state or members.
 */
package com.youdao.youdaomath.repository

object InjectorUtil
