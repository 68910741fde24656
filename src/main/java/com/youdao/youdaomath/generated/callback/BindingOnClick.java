package com.youdao.youdaomath.generated.callback;

/**
 * A callback class that links a generated BindingOnClick with its handler
 */
public final class BindingOnClick implements com.youdao.youdaomath.utils.BindingOnClick {

    /**
     * In charge of dispatching the click event to the given handler method of the given executor.
     */
    public interface Listener {
        /**
         * Unlike OnClickListener, no View is passed. The source id tells the handler which binding
         * expression fired.
         */
        public void _internalCallbackOnClick1(int sourceId);
    }
    final Listener mListener;

    final int mSourceId;

    public BindingOnClick(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick() {
        this.mListener._internalCallbackOnClick1(mSourceId);
    }
}
