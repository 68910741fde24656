/*
 * Holds three String values for one parent test module, with plain getters and setters.
 */
package com.youdao.youdaomath.livedata;

/**
 * 知识点 - 子模块
 * 在目录中对应家长检测模块  星级检测中的模块
 */

public class PayKnowledgeParentTestModule extends BaseLiveData{

    private String payKnowledgeModuleName;
    /**
     * Kept as a String here, while PayKnowledgeItemState stores a course id as a long.
     */
    private String payCourseId;
    private String payKnowledgeModuleId;

    public String getPayKnowledgeModuleName() {
        return payKnowledgeModuleName;
    }

    public void setPayKnowledgeModuleName(String payKnowledgeModuleName) {
        this.payKnowledgeModuleName = payKnowledgeModuleName;
    }

    public String getPayCourseId() {
        return payCourseId;
    }

    public void setPayCourseId(String payCourseId) {
        this.payCourseId = payCourseId;
    }

    public String getPayKnowledgeModuleId() {
        return payKnowledgeModuleId;
    }

    public void setPayKnowledgeModuleId(String payKnowledgeModuleId) {
        this.payKnowledgeModuleId = payKnowledgeModuleId;
    }
}
