package app.optional.share;

import android.content.Context;

import app.main.ShareChannelBase;
import app.main.ShareModel;
import app.main.PackageUtils;

/**
 * All sharing is handed to the base class's doShare. This class only supplies the WhatsApp package
 * name and the install check.
 */
public class WhatsappShareHandler extends ShareChannelBase {

    public WhatsappShareHandler(Context context) {
        super(context);
    }

    @Override
    public boolean share(ShareModel shareContent) {
        return doShare(shareContent);
    }

    @Override
    public boolean isAvailable() {
        // Availability means only that the package is installed.
        return PackageUtils.isAppInstalled(getPackageName());
    }

    @Override
    protected String getPackageName() {
        return WhatsappShareConfig.PACKAGE_NAME;
    }

}
