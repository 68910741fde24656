/*
 * Holds the parsed result of a course request: course info and the user's state in that course,
 * added on top of the common network response fields inherited from BaseNetWorkJsonDataModel. Both
 * fields stay null until their setters are called.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.CourseInfo;
import com.youdao.youdaomath.livedata.UserCourseState;

public class CourseJsonDataModel extends BaseNetWorkJsonDataModel {

    private CourseInfo courseInfo;
    private UserCourseState courseState;

    public CourseInfo getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(CourseInfo courseInfo) {
        this.courseInfo = courseInfo;
    }

    public UserCourseState getCourseState() {
        return courseState;
    }

    public void setCourseState(UserCourseState courseState) {
        this.courseState = courseState;
    }
}
