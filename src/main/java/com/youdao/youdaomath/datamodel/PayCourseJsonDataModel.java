/*
 * Groups the paid-course response fields behind direct getters and setters. Lists come back as the
 * stored instances. Any field not set stays null, except unfold, which stays 0.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.PayCourse;
import com.youdao.youdaomath.livedata.PayCourseNoteInfo;
import com.youdao.youdaomath.livedata.PayCourseUserInfo;

import java.util.List;

/**
 * 付费课程
 */
public class PayCourseJsonDataModel extends BaseNetWorkJsonDataModel{
    /**
     * 注册之后用户首次请求，请求参数unfold，1：平铺、0:折叠
     */
    private int unfold;

    /**
     * 用户付费部分
     */
    private PayCourseUserInfo userPayPart;
    /**
     * 付费课程的acquisitionState不是未获得状态(小于1)的课程列表
     */
    private List<PayCourse> payCourseUserStateWritables;

    /**
     * 当月的付费笔记课程
     * 逻辑：根据年月查找付费课程列表（剔除没有笔记的课程）
     * 班级内排序：新学习的在前面
     */
    private List<PayCourseNoteInfo> payCourseMonthWritableList;

    public PayCourseUserInfo getUserPayPart() {
        return userPayPart;
    }

    public void setUserPayPart(PayCourseUserInfo userPayPart) {
        this.userPayPart = userPayPart;
    }

    /**
     * The filtering and ordering described on these lists come from whoever fills them; this class
     * keeps each list exactly as given.
     */
    public List<PayCourse> getPayCourseUserStateWritables() {
        return payCourseUserStateWritables;
    }

    public void setPayCourseUserStateWritables(List<PayCourse> payCourseUserStateWritables) {
        this.payCourseUserStateWritables = payCourseUserStateWritables;
    }

    public List<PayCourseNoteInfo> getPayCourseMonthWritableList() {
        return payCourseMonthWritableList;
    }

    public void setPayCourseMonthWritableList(List<PayCourseNoteInfo> payCourseMonthWritableList) {
        this.payCourseMonthWritableList = payCourseMonthWritableList;
    }

    public int getUnfold() {
        return unfold;
    }

    /**
     * Accepts any int, although only 1 and 0 are documented.
     */
    public void setUnfold(int unfold) {
        this.unfold = unfold;
    }
}
