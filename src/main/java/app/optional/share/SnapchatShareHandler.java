/*
 * Sends images and videos to Snapchat through the Snap Creative Kit. share runs dispatchShare,
 * which checks prerequisites, picks a path by share type and records any failure in the errorCode
 * field; when dispatchShare returns false, share reports that code through reportError. Photos may
 * come from a local file, a download or a URI, and videos are always loaded through
 * VideoShareLoader, so a true result can mean only that loading began. Errors in the asynchronous
 * video send are reported separately by sendVideo.
 */
package app.optional.share;

import android.content.Context;
import android.text.TextUtils;

import com.snapchat.kit.sdk.SnapCreative;
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi;
import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException;
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory;
import com.snapchat.kit.sdk.creative.media.SnapPhotoFile;
import com.snapchat.kit.sdk.creative.media.SnapVideoFile;
import com.snapchat.kit.sdk.creative.models.SnapPhotoContent;
import com.snapchat.kit.sdk.creative.models.SnapVideoContent;
import com.snapchat.kit.sdk.util.SnapUtils;

import app.main.ImageLoadCallback;
import app.main.ImageShareLoader;
import app.main.ShareChannel;
import app.main.ShareLogger;
import app.main.ShareManager;
import app.main.ShareModel;
import app.main.ShareResult;
import app.main.ShareToaster;
import app.main.ShareType;
import app.main.VideoPathCallback;
import app.main.VideoShareLoader;

import java.io.File;

public class SnapchatShareHandler implements ShareChannel {
    private Context context;
    /**
     * Holds the code of the latest failure; each failing branch overwrites it, and share reads it
     * right after dispatchShare returns false. It starts at 10014, the same value failUnknown
     * sets.
     */
    private int errorCode = 10014;

    public SnapchatShareHandler(Context context) {
        this.context = context;
    }

    private boolean dispatchShare(final ShareModel shareModel){
        // The checks run in this order, so an uninstalled app gives 10011 even when the model is
        // also null.
        if (!isAvailable()) {
            errorCode = 10011;
            return false;
        } else if (context == null) {
            errorCode = 10012;
            return false;
        } else if (shareModel == null) {
            errorCode = 10013;
            return false;
        }

        ShareType shareType = shareModel.getShareType();
        switch (shareType) {
            case LINK:
                errorCode = 10020;
                return false;
            case IMAGE_TEXT:
                errorCode = 10030;
                return false;
            case TEXT:
                errorCode = 10040;
                return false;
            case IMAGE:
                return sharePhoto(shareModel);
            case VIDEO:
                return shareVideo(shareModel);
            case UNSUPPORTED:
                errorCode = 10070;
                return false;
            // For any other type, each media path is tried in turn. Example: a model with no image
            // and no video makes sharePhoto set 10051 and shareVideo set 10061, then failUnknown
            // leaves 10014, which is the code reported. A model with an image URL stops at
            // sharePhoto.
            default:
                return sharePhoto(shareModel)
                        || shareVideo(shareModel)
                        || failUnknown();
        }
    }

    private boolean failUnknown() {
        this.errorCode = 10014;
        return false;
    }

    private boolean sharePhoto(final ShareModel shareModel) {
        // An image needs either a non-empty URL string or a URI; with neither, the code is 10051.
        if (TextUtils.isEmpty(shareModel.getImageUrl())
                && shareModel.getImageUri() == null) {
            errorCode = 10051;
            return false;
        }

        ImageShareLoader imageLoader = new ImageShareLoader();
        // 检查是否是本地文件
        if (!TextUtils.isEmpty(shareModel.getImageUrl())) {
            // Local paths are sent at once. Other URLs are loaded by ImageShareLoader and sent
            // from its callback, so true here means only that the load started.
            if (imageLoader.isLocalFile(shareModel.getImageUrl())) {
                sendPhoto(context, new File(shareModel.getImageUrl()));
            } else {
                imageLoader.loadImage(shareModel, new ImageLoadCallback() {
                    @Override
                    public void onSuccess(String imagePath) {
                        sendPhoto(context, new File(imagePath));
                    }

                    @Override
                    public void onFailure() { }
                }, false);
            }
            return true;
        } else if (shareModel.getImageUri() != null) {
            String imagePath = imageLoader.getImagePath(shareModel.getImageUri());
            // If the URI resolves to no path, control falls through to return false without
            // setting errorCode, so share reports whatever code the field already holds.
            if (!TextUtils.isEmpty(imagePath)) {
                sendPhoto(context, new File(imagePath));
                return true;
            }
        }

        return false;
    }

    private boolean shareVideo(final ShareModel shareModel) {
        if (TextUtils.isEmpty(shareModel.getVideoUrl())) {
            errorCode = 10061;
            return false;
        }

        VideoShareLoader videoLoader = new VideoShareLoader();
        // The video is loaded asynchronously and sent from the callback together with the model,
        // which sendVideo needs in order to report its own errors.
        videoLoader.loadVideo(shareModel, new VideoPathCallback() {
            @Override
            public void onSuccess(String videoPath) {
                sendVideo(context, new File(videoPath), shareModel);
            }

            @Override
            public void onFailure() { }
        });
        // True means only that loading started. Later failures reach the listener through
        // sendVideo; if the load itself fails, nothing is reported.
        return true;
    }

    @Override
    public boolean share(ShareModel shareContent) {
        boolean result = dispatchShare(shareContent);
        if (!result) {
            reportError(errorCode, shareContent);
        }
        return result;
    }

    /**
     * Wraps the file for the Creative Kit and sends it. A file rejected for its size is printed to
     * the stack trace and dropped, and no result is reported.
     */
    public void sendPhoto(final Context context, final File file) {
        SnapCreativeKitApi snapCreativeKitApi = SnapCreative.getApi(context);
        SnapMediaFactory snapMediaFactory = SnapCreative.getMediaFactory(context);

        SnapPhotoFile snapPhotoFile;
        try {
            snapPhotoFile = snapMediaFactory.getSnapPhotoFromFile(file);
        } catch (SnapMediaSizeException e) {
            e.printStackTrace();
            snapPhotoFile = null;
        }

        if (snapPhotoFile == null) {
            return;
        }

        // Create a content
        SnapPhotoContent snapPhotoContent = new SnapPhotoContent(snapPhotoFile);
        // Use the api to send
        snapCreativeKitApi.send(snapPhotoContent);
    }

    public void sendVideo(final Context context, final File videoFile, final ShareModel shareModel) {
        SnapCreativeKitApi snapCreativeKitApi = SnapCreative.getApi(context);
        SnapMediaFactory snapMediaFactory = SnapCreative.getMediaFactory(context);

        SnapVideoFile snapVideoFile = null;
        try {
            // Any exception while wrapping the video reports 10062, and a null wrapper reports
            // 10063; in both cases nothing is sent.
            snapVideoFile = snapMediaFactory.getSnapVideoFromFile(videoFile);
        } catch (Exception e) {
            reportError(10062, shareModel);
            return;
        }

        if (snapVideoFile == null) {
            reportError(10063, shareModel);
            return;
        }

        SnapVideoContent snapVideoContent = new SnapVideoContent(snapVideoFile);
        snapCreativeKitApi.send(snapVideoContent);
    }

    @Override
    public boolean isAvailable() {
        return SnapUtils.isSnapchatInstalled(context.getPackageManager(), SnapchatShareConfig.PACKAGE_NAME);
    }

    /**
     * Does nothing without a model or a result listener. With one, it logs, shows a toast, delivers
     * the result and resets the shared ShareManager.
     */
    protected void reportError(int errorCode, ShareModel shareContent) {
        if (shareContent != null && shareContent.getResultListener() != null) {
            ShareLogger.debug("share sdk", "share error code : " + errorCode);
            ShareToaster.showToast("error code : " + errorCode);
            ShareResult result = new ShareResult(errorCode, shareContent.getShareTag());
            shareContent.getResultListener().onResult(result);
            ShareManager.getInstance().release();
        }
    }
}
