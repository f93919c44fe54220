/*
 * Passes every share straight to TwitterShareHandler. The channel reports itself enabled in all
 * cases and leaves install checks to the handler.
 */
package app.optional.share;

import android.content.Context;

import app.main.ShareChannelWrapper;
import app.main.ShareModel;

public class TwitterShareChannel extends ShareChannelWrapper {
    public TwitterShareChannel(Context context) {
        super(context);
        handler = new TwitterShareHandler(context);
    }

    @Override
    public boolean share(ShareModel shareContent) {
        return handler.share(shareContent);
    }

    @Override
    public boolean isEnable() {
        return true;
    }
}
