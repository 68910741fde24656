/*
 * Holds one exercise's question list and its quizId, the same two fields as the paid course
 * question models; getQuestions returns the stored list itself.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.bean.QuestionInfo;
import java.util.List;

/**
 * 小猪佩奇练习的题目
 */
public class PeppapigExerciseQuestionJsonDataModel extends BaseNetWorkJsonDataModel {
    private List<QuestionInfo> questions;
    private String quizId;

    public List<QuestionInfo> getQuestions() {
        return questions;
    }

    public String getQuizId() {
        return quizId;
    }
}
