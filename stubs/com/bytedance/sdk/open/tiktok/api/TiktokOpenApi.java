// Stand-in for the TikTok open SDK (not served by any registry here): own code with only the members this module calls.
package com.bytedance.sdk.open.tiktok.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.share.Share;

import java.io.File;
import java.util.ArrayList;

/**
 * Hands a share request to the TikTok app: its media files, and the app's key, state, hashtags,
 * micro app and anchor as extras.
 */
public class TiktokOpenApi {

    public static final String PACKAGE_NAME = "com.ss.android.ugc.trill";
    public static final String EXTRA_CLIENT_KEY = "client_key";
    public static final String EXTRA_STATE = "state";
    public static final String EXTRA_HASHTAGS = "hashtags";
    public static final String EXTRA_MICRO_APP = "micro_app";
    public static final String EXTRA_ANCHOR = "anchor";

    private final Context context;
    private final String clientKey;

    public TiktokOpenApi(Context context, String clientKey) {
        this.context = context;
        this.clientKey = clientKey;
    }

    public boolean isAppSupportShare() {
        try {
            context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * False for a request without image or video paths, or when the app is missing.
     */
    public boolean share(Share.Request request) {
        Object media = request.mMediaContent == null ? null : request.mMediaContent.mMediaObject;
        ArrayList<String> paths;
        String type;
        if (media instanceof ImageObject) {
            paths = ((ImageObject) media).mImagePaths;
            type = "image/*";
        } else if (media instanceof VideoObject) {
            paths = ((VideoObject) media).mVideoPaths;
            type = "video/*";
        } else {
            return false;
        }
        if (paths == null || paths.isEmpty() || !isAppSupportShare()) {
            return false;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            uris.add(Uri.fromFile(new File(path)));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setPackage(PACKAGE_NAME);
        intent.setType(type);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(EXTRA_CLIENT_KEY, clientKey);
        intent.putExtra(EXTRA_STATE, request.mState);
        intent.putStringArrayListExtra(EXTRA_HASHTAGS, request.mHashTagList);
        intent.putExtra(EXTRA_MICRO_APP, request.mMicroAppInfo);
        intent.putExtra(EXTRA_ANCHOR, request.mAnchorInfo);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
