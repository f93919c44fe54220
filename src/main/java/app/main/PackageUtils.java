/*
 * Tells whether a package is installed by asking the package manager of the Application that
 * ActivityHelper holds, so ActivityHelper.init must run first.
 */
package app.main;

import android.content.pm.PackageManager;

public final class PackageUtils {

    private PackageUtils() {
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            ActivityHelper.getInstance().getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
