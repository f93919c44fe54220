/*
 * Runs LINE shares through ShareChannelBase.doShare, naming LINE's package as the target.
 * Availability is whether that package is installed.
 */
package app.optional.share;

import android.content.Context;

import app.main.ShareModel;
import app.main.ShareChannelBase;
import app.main.PackageUtils;

public class LineShareHandler extends ShareChannelBase {

    public LineShareHandler(Context context) {
        super(context);
    }

    @Override
    protected String getPackageName() {
        return LineChannelFactory.PACKAGE_NAME;
    }

    @Override
    public boolean share(ShareModel shareModel) {
        return doShare(shareModel);
    }

    @Override
    protected boolean shareText(Context context, ShareModel shareModel) {
        mErrorCode = 10030;
        return false;
    }

    @Override
    public boolean isAvailable() {
        return PackageUtils.isAppInstalled(LineChannelFactory.PACKAGE_NAME);
    }
}
