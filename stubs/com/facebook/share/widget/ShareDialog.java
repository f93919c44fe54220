// Stand-in for the Facebook SDK (not served by any registry here): own code with only the members this module calls.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

/**
 * Starts the Facebook app with the content, for a result that the registered callback manager
 * turns into the callback's events. The app answers with EXTRA_POST_ID, or EXTRA_ERROR.
 */
public class ShareDialog {

    public static final String EXTRA_POST_ID = "post_id";
    public static final String EXTRA_ERROR = "error";

    private static final int REQUEST_CODE = 7301;

    private final Activity activity;
    private final String packageName;
    private final int requestCode;

    public ShareDialog(Activity activity) {
        this(activity, "com.facebook.katana", REQUEST_CODE);
    }

    protected ShareDialog(Activity activity, String packageName, int requestCode) {
        this.activity = activity;
        this.packageName = packageName;
        this.requestCode = requestCode;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.registerCallback(requestCode, callback);
    }

    /**
     * Whether there is content and the app that shows it is installed.
     */
    public boolean canShow(ShareContent content) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return content != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void show(ShareContent content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(packageName);
        content.writeTo(intent);
        activity.startActivityForResult(intent, requestCode);
    }
}
