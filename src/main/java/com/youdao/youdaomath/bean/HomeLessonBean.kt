/*
 * Mutable holder for one home-page lesson and its per-level progress entries; every field starts
 * as null, zero or false until assigned.
 */
package com.youdao.youdaomath.bean

import java.util.ArrayList

class HomeLessonBean {
    var gourpId: String? = null
    var lessonImage: String? = null
    var liveId: String? = null
    var lessonTitle: String? = null
    var lessonSubTile: String? = null
    var lessonStatus: Int = 0
    var lessonType: Int = 0
    var isMain = false
    var completion = 0f
    var hasShow = false


    var lessonId: String? = null
    var lessonLink: String? = null
    /**
     * Stays null until assigned; each entry pairs levelCount with levelFinishedCount and a status.
     */
    var lessonContext: ArrayList<LessonContextBean>? = null

    /**
     * 小节课学习内容
     */
    class LessonContextBean {
        var levelTile: String? = null
        var levelLink: String? = null
        var levelCount = 0
        var status = 0
        var levelFinishedCount = 0
        var hasShow = false
    }
}
