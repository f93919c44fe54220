/*
 * Guards Messenger shares. When the handler is missing or Messenger is not installed, it reports
 * 10011 through reportResult, shows a not-installed toast and returns false. Otherwise the share
 * goes to MessengerShareHandler.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.main.ShareModel;
import app.main.ShareChannelWrapper;
import app.main.ShareToaster;

public class MessengerShareChannel extends ShareChannelWrapper {

    public MessengerShareChannel(Context context) {
        super(context);
        this.handler = new MessengerShareHandler(context);
    }

    @Override
    public boolean share(ShareModel shareContent) {
        if (!isEnable()) {
            reportResult(10011, shareContent);
            ShareToaster.showShareToast(shareContent,
                    mContext,
                    R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_messenger_not_install);
            return false;
        }
        return handler.share(shareContent);
    }

    @Override
    public boolean isEnable() {
        // A null handler counts as disabled, so share never calls through a null handler.
        return handler != null && handler.isAvailable();
    }
}
