package com.youdao.youdaomath.generated.callback;

/**
 * A callback class that links a generated View.OnClickListener with its handler
 */
public final class OnClickListener implements android.view.View.OnClickListener {

    /**
     * In charge of dispatching the click event to the given handler method of the given executor.
     */
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
    final Listener mListener;

    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // Every click forwards the same fixed source id along with the clicked view. The handler
        // uses the id to pick which expression to run.
        this.mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
