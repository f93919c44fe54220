package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.main.ActivityResultHandler;
import app.main.ShareChannelFactory;
import app.main.ShareChannelProxy;
import app.main.PackageUtils;

/**
 * Factory for the TikTok panel entry, supplying the icon, the label and the installed-app check.
 */
public class TiktokShareConfig implements ShareChannelFactory {
    private Context mContext;
    /**
     * isUnavailable checks only this package. The handler instead asks the SDK whether sharing is
     * supported.
     */
    public static final String PACKAGE_NAME="com.ss.android.ugc.trill";

    public TiktokShareConfig(Context context) {
        mContext=context;
    }

    @Override
    public ShareChannelProxy createChannel(Context context) {
        return new TiktokShareChannel(context);
    }

    @Override
    public int getIconId() {
        return R.drawable.share_sdk_share_icon_tiktok;
    }

    @Override
    public String getChannelName() {
        // Uses the context passed to the constructor, not the one given to createChannel.
        return mContext.getString(R.string.share_sdk_action_tiktok_share);
    }

    @Override
    public ActivityResultHandler getActivityResultHandler() {
        // This channel registers no activity-result handler.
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
