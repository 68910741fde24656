/*
 * Callback that receives whether an account bind succeeded.
 */
package com.youdao.note.login.network;

public interface IAccountBindListener {
    void onBind(Boolean succeed);
}
