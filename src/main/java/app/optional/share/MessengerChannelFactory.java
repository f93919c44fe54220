/*
 * Describes the Messenger share channel: its icon, localized name, package name, availability and
 * activity-result handler. createChannel builds a MessengerShareChannel for the given context. The
 * channel counts as unavailable exactly when the Messenger package is not installed.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.main.ShareChannelProxy;
import app.main.ShareChannelFactory;
import app.main.ActivityResultHandler;
import app.main.PackageUtils;

public class MessengerChannelFactory implements ShareChannelFactory {

    /**
     * Context kept from construction and used only to resolve the channel name; createChannel uses
     * its own argument.
     */
    private Context mContext;

    public static final String PACKAGE_NAME = "com.facebook.orca";

    public MessengerChannelFactory(Context context) {
        this.mContext = context;
    }

    public ShareChannelProxy createChannel(Context context){
        return new MessengerShareChannel(context);
    }

    @Override
    public int getIconId() {
        return R.drawable.share_sdk_share_icon_messenger;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_messenger_share);
    }

    @Override
    public ActivityResultHandler getActivityResultHandler() {
        // Returns a new handler on every call. Each one reads the shared holder, so all of them
        // reach the same stored manager.
        return new MessengerActivityResultHandler();
    }

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public boolean isUnavailable() {
        return !PackageUtils.isAppInstalled(PACKAGE_NAME);
    }
}
