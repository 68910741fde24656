package com.youdao.youdaomath.common.manager

/**
 *
 * description：广告数据
 *
 */
data class AdConfig(
    var homeDialog: AdModel?,
    var homeBanner: AdModel?,
    var freePracticeBanner: AdModel?,
    var experienceUnit: AdModel?,
    var courseComplete: AdModel?,
)
