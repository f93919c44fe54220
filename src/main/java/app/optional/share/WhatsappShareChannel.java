/*
 * Builds a WhatsappShareHandler and routes every share through it. share checks isEnable first,
 * which asks the handler whether WhatsApp is installed; if not, share reports 10011 and shows the
 * WhatsApp not-installed toast without calling the handler.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.main.ShareChannelWrapper;
import app.main.ShareModel;
import app.main.ShareToaster;

public class WhatsappShareChannel extends ShareChannelWrapper {
    public WhatsappShareChannel(Context context) {
        super(context);
        handler = new WhatsappShareHandler(context);
    }

    @Override
    public boolean share(ShareModel shareContent) {
        if (!isEnable()) {
            reportResult(10011, shareContent);
            ShareToaster.showShareToast(shareContent, mContext, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_whatsapp_not_install);
            return false;
        }
        return handler.share(shareContent);
    }

    @Override
    public boolean isEnable() {
        return handler == null ? false : handler.isAvailable();
    }

}
