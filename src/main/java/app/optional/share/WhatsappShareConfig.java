/*
 * Describes the WhatsApp channel: it creates a WhatsappShareChannel on request and supplies the
 * icon, display name and package name. isUnavailable and the handler's isAvailable both test
 * installation of the same package through PackageUtils, so the share list and the channel agree
 * on availability.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.main.ActivityResultHandler;
import app.main.ShareChannelFactory;
import app.main.ShareChannelProxy;
import app.main.PackageUtils;

public class WhatsappShareConfig implements ShareChannelFactory {
    private Context mContext;
    public static final String PACKAGE_NAME="com.whatsapp";

    public WhatsappShareConfig(Context context) {
        mContext=context;
    }

    @Override
    public ShareChannelProxy createChannel(Context context) {
        return new WhatsappShareChannel(context);
    }

    @Override
    public int getIconId() {
        return R.drawable.share_sdk_share_icon_whatsapp;
    }

    @Override
    public String getChannelName() {
        // Uses the context passed to the constructor, not the one given to createChannel.
        return mContext.getString(R.string.share_sdk_action_whatsapp_share);
    }

    @Override
    public ActivityResultHandler getActivityResultHandler() {
        // No activity-result handling is registered for this channel.
        return null;
    }

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public boolean isUnavailable() {
        return !PackageUtils.isAppInstalled(getPackageName());
    }
}
