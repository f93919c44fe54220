/*
 * Describes the LINE share channel: its icon, localized name, package name and availability, which
 * holds only while the LINE app is installed. createChannel builds a LineShareChannel for the
 * given context. getActivityResultHandler returns null, so no activity results are forwarded for
 * this channel.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.main.ShareChannelProxy;
import app.main.ShareChannelFactory;
import app.main.ActivityResultHandler;
import app.main.PackageUtils;

public class LineChannelFactory implements ShareChannelFactory {

    /**
     * Used only to look up the channel name string.
     */
    private Context mContext;

    public static final String PACKAGE_NAME = "jp.naver.line.android";

    public LineChannelFactory(Context context) {
        mContext = context;
    }


    public ShareChannelProxy createChannel(Context context) {
        return new LineShareChannel(context);
    }

    @Override
    public int getIconId() {
        return R.drawable.share_sdk_share_icon_line;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_line_share);
    }

    @Override
    public ActivityResultHandler getActivityResultHandler() {
        return null;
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
