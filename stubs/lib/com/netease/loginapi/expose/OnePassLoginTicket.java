package com.netease.loginapi.expose;

/**
 * Stand-in (see com.netease.urs.android.sfl.OnePassSdk): a one-key login ticket.
 */
public class OnePassLoginTicket {
    private final String ticket;

    public OnePassLoginTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getTicket() {
        return ticket;
    }
}
