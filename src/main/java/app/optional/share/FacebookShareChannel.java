/*
 * Wraps a FacebookShareHandler and passes every share straight to it. It reports itself enabled in
 * all cases, so the installed-app checks run inside the handler.
 */
package app.optional.share;

import android.content.Context;

import app.main.ShareModel;
import app.main.ShareChannelWrapper;

public class FacebookShareChannel extends ShareChannelWrapper {

    public FacebookShareChannel(Context context) {
        super(context);

        this.handler = new FacebookShareHandler(context);
    }

    @Override
    public boolean share(ShareModel shareModel) {
        return handler.share(shareModel);
    }

    @Override
    public boolean isEnable() {
        return true;
    }
}
