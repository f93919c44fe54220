// Stand-in for the share SDK's Facebook helper (not served by any registry here): own code with only the member this module calls.
package com.bytedance.ug.sdk.share.channel.facebook.helper;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import app.main.ActivityHelper;

public class FacebookShareWrapper {

    /**
     * The Facebook app's activities that take a share, as the package manager finds them.
     */
    public static List<ResolveInfo> a() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.setPackage("com.facebook.katana");
        return ActivityHelper.getInstance().getApplication().getPackageManager().queryIntentActivities(intent, 0);
    }
}
