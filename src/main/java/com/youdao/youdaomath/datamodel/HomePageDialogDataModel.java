/*
 * Carries a home page dialog's title, body text, button label and an int type code; the class has
 * only getters, so these fields keep their parsed values.
 */
package com.youdao.youdaomath.datamodel;

/**
 * 首页弹窗的内容
 */
public class HomePageDialogDataModel extends BaseNetWorkJsonDataModel {
    private String title;
    private String body;
    private String button;
    private int type;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getButton() {
        return button;
    }

    public int getType() {
        return type;
    }
}
