/*
 * Thin helpers over the default SharedPreferences of DevToolsManager.app, which is read once, on
 * first use, and then cached, so a null app stays null. When app is null, every getter returns its
 * default, while every put function and remove return null without writing anything. Writes use
 * apply, so they are saved asynchronously.
 */
package com.youdao.youdaomath.devtools.configs.defination

import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.youdao.youdaomath.devtools.DevToolsManager

//Sp工具类，抹平application判空
//获取Application实例
private val app by lazy { DevToolsManager.app }
/**
 * Fallback text used where no string has been stored, as in SimpleLongClickConfig.
 */
const val defaultString = "default"

/**
 * The !! holds because getString returns null only for a null default, and defaultValue is
 * non-null here.
 */
fun getString(prefKey: String, defaultValue: String): String =
    app?.run { PreferenceManager.getDefaultSharedPreferences(this).getString(prefKey, defaultValue)!! } ?: defaultValue

fun putString(prefKey: String, value: String) = app?.run {
    PreferenceManager.getDefaultSharedPreferences(this).edit().putString(prefKey, value).apply()
}

fun getBoolean(prefKey: String, defaultValue: Boolean) =
    app?.run { PreferenceManager.getDefaultSharedPreferences(this).getBoolean(prefKey, defaultValue) } ?: defaultValue

fun putBoolean(prefKey: String, value: Boolean) = app?.run {
    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(prefKey, value).apply()
}

fun getInt(prefKey: String, defaultValue: Int) =
    app?.run { PreferenceManager.getDefaultSharedPreferences(this).getInt(prefKey, defaultValue) } ?: defaultValue

fun putInt(prefKey: String, value: Int) = app?.run {
    PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(prefKey, value).apply()
}

fun getLong(prefKey: String, defaultValue: Long) =
    app?.run { PreferenceManager.getDefaultSharedPreferences(this).getLong(prefKey, defaultValue) } ?: defaultValue

fun putLong(prefKey: String, value: Long) = app?.run {
    PreferenceManager.getDefaultSharedPreferences(this).edit().putLong(prefKey, value).apply()
}

/**
 * Returns the editor with the removal staged, or null when app is null.
 */
fun remove(prefKey: String): SharedPreferences.Editor? =
    app?.run { PreferenceManager.getDefaultSharedPreferences(this).edit().remove(prefKey) }
