/*
 * Adds a checked state to FoxTextButton through the Checkable interface. A change of the flag
 * refreshes the drawable state, and onCreateDrawableState then adds state_checked, so a selector
 * background can draw the checked look. It keeps the press scaling of FoxTextButton.
 */
package com.youdao.youdaomath.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

/**
 * A FoxTextButton that keeps a checked state; a background selector can draw it through
 * state_checked.
 */
public class FoxCheckableButton extends FoxTextButton implements Checkable {

    /**
     * The single state that is merged in while the button is checked.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean mChecked;

    public FoxCheckableButton(Context context) {
        super(context);
    }

    public FoxCheckableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoxCheckableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        // Refreshes the drawable state only when the value changes, so setting the same value
        // again does not redraw anything.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so that mergeDrawableStates has room for state_checked; without
        // it the merge could run past the end of the array.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}
