package app.main;

import android.content.Context;

/**
 * A channel as a factory creates it: wraps the channel's handler.
 */
public abstract class ShareChannelWrapper implements ShareChannelProxy {

    protected Context mContext;
    /**
     * Left null here; a subclass sets the handler it wraps.
     */
    protected ShareChannel handler;

    public ShareChannelWrapper(Context context) {
        mContext = context;
    }

    /**
     * Tells the model's listener of the result and ends the share in progress. Nothing happens when
     * the model has no listener.
     */
    protected void reportResult(int code, ShareModel shareModel) {
        // Same path as ShareChannelBase, so this also releases ShareManager after reporting.
        ShareChannelBase.report(code, shareModel);
    }
}
