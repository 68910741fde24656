package com.youdao.ydaccount.utils;

import org.greenrobot.eventbus.EventBus;

public class EventBusPostUtil {

    /**
     * Posts the event to the default EventBus.
     */
    public static void eventPost(Object event) {
        EventBus.getDefault().post(event);
    }
}
