/*
 * Plain mutable holder that pairs one question's id with the student's integer result; both fields
 * start at zero until set.
 */
package com.youdao.youdaomath.bean.ringmatch;

//收集学生的做题结果
public class QuestionResult {

     private long payKnowledgeId;  // 题目Id，唯一标识
     private int result;     // 做题结果

    public long getPayKnowledgeId() {
        return payKnowledgeId;
    }

    public void setPayKnowledgeId(long payKnowledgeId) {
        this.payKnowledgeId = payKnowledgeId;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
