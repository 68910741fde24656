/*
 * Collects the home-page product response. It holds the current plans and teacher contact strings
 * for the trial and formal courses, the course start times, the user's paid part, course state
 * lists, product entries and a state code. Every accessor reads or writes its field directly, so
 * getters return the stored lists. Strings and lists that were never set read as null, while state
 * reads 0.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.PayCourse;
import com.youdao.youdaomath.livedata.PayCourseProductInfo;
import com.youdao.youdaomath.livedata.PayCourseUserInfo;

import java.util.List;

/**
 * 开班后，首页获取到的商品数据
 */
public class PayCourseProductJsonDataModel extends BaseNetWorkJsonDataModel{

    /**
     * 体验课当前教案
     */
    private String experienceCourseCurrentPlan;

    /**
     * 正式课当前教案
     */
    private String formalCourseCurrentPlan;

    /**
     * 体验课老师教学昵称
     */
    private String experienceCourseNickname;

    /**
     * 体验课老师微信
     */
    private String experienceCourseTeacherWeChatId;

    /**
     * 体验课老师二维码
     */
    private String experienceCourseTeacherQrId;

    /**
     * 开课时间
     */
    private List<Long> courseStartTimeList;

    /**
     * Same type and name as the field in PayCourseJsonDataModel, so both responses expose the
     * user's paid part through one accessor name.
     */
    private PayCourseUserInfo userPayPart;
    private List<PayCourse> payCourseUserStateWritables;
    /**
     * Product entries for the courses, kept apart from payCourseUserStateWritables with no link
     * enforced between them.
     */
    private List<PayCourseProductInfo> productPayCourseList;

    /**
     * 1：开班超过一天已改变课程，需要再次请求，
     * 服务端修改相应的课程为开课状态
     *
     * 2：未开课
     */
    private int state;

    public String getExperienceCourseCurrentPlan() {
        return experienceCourseCurrentPlan;
    }

    public void setExperienceCourseCurrentPlan(String experienceCourseCurrentPlan) {
        this.experienceCourseCurrentPlan = experienceCourseCurrentPlan;
    }

    public String getFormalCourseCurrentPlan() {
        return formalCourseCurrentPlan;
    }

    public void setFormalCourseCurrentPlan(String formalCourseCurrentPlan) {
        this.formalCourseCurrentPlan = formalCourseCurrentPlan;
    }

    public String getExperienceCourseNickname() {
        return experienceCourseNickname;
    }

    public void setExperienceCourseNickname(String experienceCourseNickname) {
        this.experienceCourseNickname = experienceCourseNickname;
    }

    public String getExperienceCourseTeacherWeChatId() {
        return experienceCourseTeacherWeChatId;
    }

    public void setExperienceCourseTeacherWeChatId(String experienceCourseTeacherWeChatId) {
        this.experienceCourseTeacherWeChatId = experienceCourseTeacherWeChatId;
    }

    public String getExperienceCourseTeacherQrId() {
        return experienceCourseTeacherQrId;
    }

    public void setExperienceCourseTeacherQrId(String experienceCourseTeacherQrId) {
        this.experienceCourseTeacherQrId = experienceCourseTeacherQrId;
    }

    /**
     * Elements are boxed Long values, so unboxing a null element into a long throws. This class
     * fixes no time unit for them.
     */
    public List<Long> getCourseStartTimeList() {
        return courseStartTimeList;
    }

    public void setCourseStartTimeList(List<Long> courseStartTimeList) {
        this.courseStartTimeList = courseStartTimeList;
    }

    public int getState() {
        return state;
    }

    /**
     * Accepts any int. A response that never sets it leaves 0, which matches neither documented
     * code.
     */
    public void setState(int state) {
        this.state = state;
    }

    public PayCourseUserInfo getUserPayPart() {
        return userPayPart;
    }

    public void setUserPayPart(PayCourseUserInfo userPayPart) {
        this.userPayPart = userPayPart;
    }

    public List<PayCourse> getPayCourseUserStateWritables() {
        return payCourseUserStateWritables;
    }

    public void setPayCourseUserStateWritables(List<PayCourse> payCourseUserStateWritables) {
        this.payCourseUserStateWritables = payCourseUserStateWritables;
    }

    public List<PayCourseProductInfo> getProductPayCourseList() {
        return productPayCourseList;
    }

    public void setProductPayCourseList(List<PayCourseProductInfo> productPayCourseList) {
        this.productPayCourseList = productPayCourseList;
    }
}
