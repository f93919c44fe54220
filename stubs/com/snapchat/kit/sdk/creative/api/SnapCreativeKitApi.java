// Stand-in for Snap Creative Kit (not served by any registry here): own code with only the members this module calls.
package com.snapchat.kit.sdk.creative.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.snapchat.kit.sdk.creative.models.SnapContent;

/**
 * Sends content to the Snapchat app with a share Intent that carries its file.
 */
public class SnapCreativeKitApi {

    public static final String PACKAGE_NAME = "com.snapchat.android";

    private final Context context;

    public SnapCreativeKitApi(Context context) {
        this.context = context;
    }

    public void send(SnapContent content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(PACKAGE_NAME);
        intent.setType(content.getMimeType());
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(content.getFile()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
