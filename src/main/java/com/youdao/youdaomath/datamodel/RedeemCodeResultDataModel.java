/*
 * Parses a redeem code reply; the server's message text sits one level down, in its own Message
 * object.
 */
package com.youdao.youdaomath.datamodel;

/**
 * 兑换码兑换 VIP 的结果：成功时 duration 为兑换到的时长，失败时 error 为错误码，message 为服务端提示
 */
public class RedeemCodeResultDataModel extends BaseNetWorkJsonDataModel {
    private int duration;
    private int error;
    private Message message;

    public int getDuration() {
        return duration;
    }

    public int getError() {
        return error;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * Mirrors the nested object that holds the message text, so callers read it as
     * getMessage().getText().
     */
    public static class Message {
        private String text;

        public String getText() {
            return text;
        }
    }
}
