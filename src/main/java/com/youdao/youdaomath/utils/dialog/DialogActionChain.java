/*
 * Runs a list of DialogAction steps one at a time. proceed runs the action at mIndex and hands it
 * a new chain at mIndex+1, so the next action starts only when the current one calls proceed. A
 * null list or an out-of-range index ends the sequence without doing anything.
 */
package com.youdao.youdaomath.utils.dialog;

import com.youdao.youdaomath.utils.LogHelper;

import java.util.List;

public class DialogActionChain implements DialogAction.Chain {

    private static final String TAG = "DialogActionChain";

    private List<DialogAction> mActions;

    private int mIndex;

    public DialogActionChain(List<DialogAction> actions, int index) {
        this.mActions = actions;
        this.mIndex = index;
    }

    @Override
    public void proceed() {
        if (mActions == null){
            return;
        }
        if (mIndex < 0 || mIndex >= mActions.size()){
            return;
        }
        DialogAction action = mActions.get(mIndex);
        DialogActionChain nextActionChain = new DialogActionChain(mActions,mIndex+1);
        LogHelper.e(TAG,"show dialog index=" + mIndex);
        action.doAction(nextActionChain);
    }
}
