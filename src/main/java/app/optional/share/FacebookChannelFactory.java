/*
 * Describes the Facebook share channel to the main share code: its icon, localized name, package
 * name, availability and activity-result handler. createChannel builds a FacebookShareChannel for
 * the context it is given. The channel counts as unavailable exactly when the Facebook app package
 * is not installed.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.main.ShareChannelProxy;
import app.main.ShareChannelFactory;
import app.main.ActivityResultHandler;
import app.main.PackageUtils;

public class FacebookChannelFactory implements ShareChannelFactory {

    /**
     * Context kept from construction and used only to resolve the channel name; createChannel uses
     * its own argument instead.
     */
    private Context mContext;

    public static final String PACKAGE_NAME = "com.facebook.katana";

    public FacebookChannelFactory(Context context) {
        mContext = context;
    }

    public ShareChannelProxy createChannel(Context context){
        return new FacebookShareChannel(context);
    }

    @Override
    public int getIconId() {
        return R.drawable.share_sdk_share_icon_facebook;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_facebook_share);
    }

    @Override
    public ActivityResultHandler getActivityResultHandler() {
        // Returns a new handler on every call. Each one reads the shared holder, so all of them
        // reach the same stored callback manager.
        return new FacebookActivityResultHandler();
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
