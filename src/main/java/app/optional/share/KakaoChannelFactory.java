/*
 * Describes the Kakao share channel: its icon, localized name, package name and availability,
 * which holds only while the Kakao app is installed. createChannel builds a KakaoShareChannel for
 * the given context. getActivityResultHandler returns null, so no activity results are forwarded
 * for this channel.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.main.ShareChannelProxy;
import app.main.ShareChannelFactory;
import app.main.ActivityResultHandler;
import app.main.PackageUtils;

public class KakaoChannelFactory implements ShareChannelFactory {

    /**
     * Used only to look up the channel name string.
     */
    private Context mContext;

    public static final String PACKAGE_NAME = "com.kakao.talk";

    public KakaoChannelFactory(Context context) {
        mContext = context;
    }

    @Override
    public ShareChannelProxy createChannel(Context context) {
        return new KakaoShareChannel(context);
    }

    @Override
    public int getIconId() {
        return R.drawable.share_sdk_share_icon_kakao;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_kakao_share);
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
