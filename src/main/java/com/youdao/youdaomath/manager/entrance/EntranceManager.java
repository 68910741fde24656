/*
 * Lazily created process-wide singleton, through a holder class, that returns a new
 * EntranceTicketCreator bound to the given activity on each getTicket call.
 */
package com.youdao.youdaomath.manager.entrance;

import com.youdao.youdaomath.view.base.BaseActivity;

public class EntranceManager {
    private static final String TAG = "EntranceManager";

    private static class SingletonHolder {
        private static EntranceManager instance = new EntranceManager();
    }

    public static EntranceManager getInstance() {
        return SingletonHolder.instance;
    }

    EntranceManager() {

    }

    public EntranceTicketCreator getTicket(BaseActivity contextActivity) {
        return new EntranceTicketCreator(contextActivity);
    }
}
