/*
 * Receives whether an account bind succeeded; the value is a boxed Boolean.
 */
package com.youdao.note.login;

public interface BindResultListener {
    void onBind(Boolean succeed);
}
