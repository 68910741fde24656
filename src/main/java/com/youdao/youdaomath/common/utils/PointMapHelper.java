/*
 * Builds string-to-string parameter maps for event reporting. generate() returns an empty HashMap,
 * and each put method stores one value under a fixed key, overwriting any earlier value for that
 * key. Callers create a map once, then make whichever put calls they need, in any order. Some
 * setters turn a null value into an empty string while others store null as is, so whether the map
 * holds null values depends on which setters were used.
 */
package com.youdao.youdaomath.common.utils;

import java.util.HashMap;

public class PointMapHelper {

    /**
     * Returns a new mutable map on each call; nothing is cached or shared between callers.
     */
    public static HashMap<String, String> generate() {
        return (new HashMap<String, String>());
    }

    /**
     * Null becomes an empty string, so the key is always present with a non-null value; for
     * example, putCourseId(map, null) stores "" under course_id.
     */
    public static void putCourseId(HashMap<String, String> map, String courseId) {
        map.put("course_id", courseId == null ? "" : courseId);
    }

    public static void putLessonId(HashMap<String, String> map, String lessonId) {
        map.put("lesson_id", lessonId == null ? "" : lessonId);
    }

    /**
     * The key is the camel-case lessonType, unlike snake_case keys such as lesson_id, so consumers
     * must match this exact spelling.
     */
    public static void  putLessonType(HashMap<String, String> map, String lessontype) {
        map.put("lessonType", lessontype == null ? "" : lessontype);
    }

    public static void  putQuestionType(HashMap<String, String> map, String questiontype) {
        map.put("questionType", questiontype == null ? "" : questiontype);
    }

    /**
     * Unlike putCourseId, this stores null directly; HashMap accepts null values, so a null
     * chapterId leaves chapter_id mapped to null.
     */
    public static void putChapterId(HashMap<String, String> map, String chapterId) {
        map.put("chapter_id", chapterId);
    }

    public static void putCompDetail(HashMap<String, String> map, String compDetail) {
        map.put("comp_detail", compDetail);
    }

    public static void putChainId(HashMap<String, String> map, String chainId) {
        map.put("chain_id", chainId);
    }

    public static void putchain_type(HashMap<String, String> map, String chain_type) {
        map.put("chain_type", chain_type);
    }

    public static void putchain_finish(HashMap<String, String> map, String chain_finish) {
        map.put("chain_finish", chain_finish);
    }

    public static void putlesson_finish(HashMap<String, String> map, String lesson_finish) {
        map.put("lesson_finish", lesson_finish);
    }

    public static void putStatus(HashMap<String, String> map, String status) {
        map.put("status", status == null ? "" : status);
    }

    /**
     * Writes the key state, while put_progress_state writes progress_state, so the two never
     * overwrite each other.
     */
    public static void putState(HashMap<String, String> map, String state) {
        map.put("state", state == null ? "" : state);
    }

    public static void putLessonState(HashMap<String, String> map, String lessonState) {
        map.put("lessonState", lessonState == null ? "" : lessonState);
    }

    public static void putRate(HashMap<String, String> map, String rate) {
        map.put("rate", rate == null ? "" : rate);
    }

    /**
     * Stores null unchanged, like the other setters that have no null check.
     */
    public static void putType(HashMap<String, String> map, String type) {
        map.put("type", type);
    }

    public static void putUnit(HashMap<String, String> map, String unit) {
        map.put("unit", unit == null ? "" : unit);
    }

    public static void putUnlock(HashMap<String, String> map, String unlock) {
        map.put("unlock", unlock);
    }

    /**
     * The boolean is inverted into a flag string: true stores "0" and false stores "1" under
     * islock.
     */
    public static void putIsLock(HashMap<String, String> map, boolean isLock) {
        map.put("islock", isLock ? "0" : "1");
    }

    public static void putComplete(HashMap<String, String> map, String complete) {
        map.put("complete", complete);
    }

    public static void putSize(HashMap<String, String> map, String size) {
        map.put("size", size);
    }

    public static void putDuration(HashMap<String, String> map, String duration) {
        map.put("duration", duration);
    }

    public static void putSpeed(HashMap<String, String> map, String speed) {
        map.put("speed", speed);
    }

    public static void putbutton_name(HashMap<String, String> map, String button_name) {
        map.put("button_name", button_name);
    }

    public static void put_video_speed(HashMap<String, String> map, String video_speed) {
        map.put("video_speed", video_speed);
    }

    public static void putclick_effect(HashMap<String, String> map, String click_effect) {
        map.put("click_effect", click_effect);
    }

    public static void putclick_location(HashMap<String, String> map, String click_location) {
        map.put("click_location", click_location);
    }

    public static void putdialog_name(HashMap<String, String> map, String dialog_name) {
        map.put("dialog_name", dialog_name);
    }

    public static void putquestion_id(HashMap<String, String> map, String question_id) {
        map.put("question_id", question_id);
    }

    public static void putgoods_id(HashMap<String, String> map, String goods_id) {
        map.put("goods_id", goods_id);
    }

    public static void putchannel(HashMap<String, String> map, String channel) {
        map.put("channel", channel);
    }

    public static void putresult(HashMap<String, String> map, String result) {
        map.put("result", result);
    }

    /**
     * The parameter named result is stored under eyeprotect_time, not under the result key that
     * putresult uses.
     */
    public static void puteyeprotect_time(HashMap<String, String> map, String result) {
        map.put("eyeprotect_time", result);
    }

    public static void put_progress_state(HashMap<String, String> map, String state) {
        map.put("progress_state", state);
    }

    public static void putNum(HashMap<String, String> map, String num) {
        map.put("num", num);
    }
}
