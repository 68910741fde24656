/*
 * A dialog step that calls Chain.proceed when the next step may run.
 */
package com.youdao.youdaomath.utils.dialog;

public interface DialogAction {

    void doAction(Chain chain);

    interface Chain{
        void proceed();
    }
}
