package com.youdao.youdaomath.view.phoneareapicker;

/**
 * One entry of assets/phone_area.json (Gson bean): the calling code and the country's Chinese
 * name.
 */
public class PhoneArea {

    private int code;
    private String zh;

    public int getCode() {
        return code;
    }

    public String getZh() {
        return zh;
    }
}
