/*
 * Holds the route path strings, grouped by module, each shaped "/module/Name" so the first segment
 * is the module group; being const vals, they can be used in annotation arguments as well as in
 * navigation calls.
 */
package com.youdao.youdaomath.common

object RouterMap {
    /***** main模块 *****/
    const val MainActivity = "/main/MainActivity"
    const val SingleFragmentActivity = "/main/SingleFragmentActivity"
    const val ExerciseWebViewActivity = "/main/ExerciseWebViewActivity"
    const val LoginActivity = "/main/LoginActivity"
    /**
     * The constant name need not match the path: SettingViewActivity routes to
     * "/main/SettingActivity".
     */
    const val SettingViewActivity = "/main/SettingActivity"

    /***** app模块 *****/
    const val EyeProtectionActivity = "/app/EyeProtectionActivity"
    const val CourseListActivity = "/app/CourseListActivity"
    const val VipActivity = "/app/VipActivity"
    const val CommonWebActivity = "/app/CommonWebActivity"
    const val CommonWebActivityPortrait = "/app/CommonWebActivityPortrait"

    /***** web模块 *****/
    const val WebViewActivity = "/web/WebviewActivity"
}
