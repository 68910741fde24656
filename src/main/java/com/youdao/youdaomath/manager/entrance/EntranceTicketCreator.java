/*
 * Fluent holder of the origin tag, entrance tag and target class that forwards them to
 * EntranceTicket.Builder. Setters must run before showLoginDialog or enter, since those read the
 * fields at call time. enter passes -1, so no VIP source is attached.
 */
package com.youdao.youdaomath.manager.entrance;

import androidx.appcompat.app.AppCompatActivity;

public class EntranceTicketCreator {
    private static final String TAG = "EntranceTicketCreator";
    private EntranceManager mEntranceManager;
    private EntranceTicket.Builder mTicket;
    private String mEntranceTag;
    private Class<?> mTagActivity;
    private String mComeFromTag;

    EntranceTicketCreator(AppCompatActivity activity) {
        mTicket = new EntranceTicket.Builder(activity);
    }

    public EntranceTicketCreator setComeFromTag(String tag) {
        this.mComeFromTag = tag;
        return this;
    }

    public EntranceTicketCreator setEntranceTag(String tag) {
        this.mEntranceTag = tag;
        return this;
    }

    public EntranceTicketCreator setTagActivity(Class<?> tagActivity) {
        this.mTagActivity = tagActivity;
        return this;
    }

    public EntranceTicketCreator showLoginDialog() {
        if (this.mTicket != null) {
            this.mTicket.showLoginDialog(mEntranceTag);
        }
        return this;
    }

    public EntranceTicketCreator enter() {
        if (this.mTicket != null) {
            this.mTicket.enter(mComeFromTag, mEntranceTag, mTagActivity, -1);
        }
        return this;
    }

    public EntranceTicketCreator enterVipActivity(int vipIndexFrom) {
        if (this.mTicket != null) {
            // Passes the caller's index; only values of 0 or more are attached as
            // "tag_enter_vip_page_from".
            this.mTicket.enter(mComeFromTag, mEntranceTag, mTagActivity, vipIndexFrom);
        }
        return this;
    }
}
