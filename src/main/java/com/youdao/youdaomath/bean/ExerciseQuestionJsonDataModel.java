/*
 * Holds the question list for one exercise page together with its lesson id. getQuizId and
 * setQuizId read and write the lessonId field, and getQuestions and setQuestions use questionList.
 */
package com.youdao.youdaomath.bean;

import java.util.List;

/**
 * 练习每一页的题目JsonDataModel
 */
public class ExerciseQuestionJsonDataModel {
    private String lessonId;
    private List<QuestionInfo> questionList;


    public List<QuestionInfo> getQuestions() {
        return questionList;
    }

    public void setQuestions(List<QuestionInfo> questionList) {
        this.questionList = questionList;
    }

    public String getQuizId() {
        return lessonId;
    }

    public void setQuizId(String lessonId) {
        this.lessonId = lessonId;
    }

}
