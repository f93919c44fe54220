/*
 * Runs Instagram shares through ShareChannelBase.doShare, naming Instagram's package as the
 * target. Availability is whether that package is installed.
 */
package app.optional.share;

import android.content.Context;

import app.main.ShareModel;
import app.main.ShareChannelBase;
import app.main.PackageUtils;

public class InstagramShareHandler extends ShareChannelBase {

    public InstagramShareHandler(Context context) {
        super(context);
    }

    @Override
    public boolean share(ShareModel shareContent) {
        return doShare(shareContent);
    }

    @Override
    protected String getPackageName() {
        return InstagramChannelFactory.PACKAGE_NAME;
    }

    @Override
    protected boolean shareText(Context context, ShareModel shareModel) {
        mErrorCode = 10030;
        return false;
    }

    @Override
    public boolean isAvailable() {
        return PackageUtils.isAppInstalled(getPackageName());
    }
}
