/*
 * Builds a SnapchatShareHandler and sends each share through it. share first checks isEnable,
 * which asks the handler whether Snapchat is installed; when it is not, share reports the result
 * and shows a toast instead of calling the handler.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.main.ShareChannelWrapper;
import app.main.ShareModel;
import app.main.ShareToaster;

public class SnapchatShareChannel extends ShareChannelWrapper {
    public SnapchatShareChannel(Context context) {
        super(context);
        handler = new SnapchatShareHandler(context);
    }

    @Override
    public boolean share(ShareModel shareContent) {
        if (!isEnable()) {
            // Reports 10011 before the toast, the same code the handler itself sets when the app
            // is unavailable.
            reportResult(10011, shareContent);
            ShareToaster.showShareToast(shareContent, mContext, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_snapchat_not_install);
            return false;
        }
        return handler.share(shareContent);
    }

    @Override
    public boolean isEnable() {
        return handler == null ? false : handler.isAvailable();
    }
}
