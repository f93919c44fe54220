/*
 * Shares a ShareModel through the Facebook SDK's ShareDialog. Links open a dialog at once, while
 * images and videos are loaded asynchronously first and shown from the loader callback. share
 * validates the model and picks a path by share type; synchronous failures set errorCode, which
 * reportError sends to the model's own listener. Outcomes of a shown dialog arrive later through
 * the Facebook callback, which handleResult sends to ShareManager's listener. The constructor
 * stores its CallbackManager in FacebookCallbackManagerHolder so FacebookActivityResultHandler can
 * route activity results into it.
 */
package app.optional.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.channel.facebook.helper.FacebookShareWrapper;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;

import app.main.ShareResultListener;
import app.main.ShareModel;
import app.main.ShareType;
import app.main.ShareResult;
import app.main.ShareErrorMessages;
import app.main.BitmapCallback;
import app.main.VideoPathCallback;
import app.main.ActivityHelper;
import app.main.ImageShareLoader;
import app.main.VideoShareLoader;
import app.main.ShareManager;
import app.main.ShareChannel;
import app.main.ShareLogger;
import app.main.UriUtils;
import app.main.ShareToaster;
import app.main.PackageUtils;

public class FacebookShareHandler implements ShareChannel {

    private Context context;
    private CallbackManager callbackManager;
    /**
     * Code that share reports when dispatchShare returns false. The failing branches overwrite it
     * before returning.
     */
    private int errorCode = 10014;
    /**
     * A single callback object reused for every dialog this handler shows. All three outcomes
     * funnel into handleResult with the result, the error, or neither.
     */
    private FacebookCallback<Sharer.Result> callback;

    public FacebookShareHandler(Context context) {
        this.context = context;
        this.callback = new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                handleResult(result, null);
            }

            @Override
            public void onCancel() {
                handleResult(null, null);
            }

            @Override
            public void onError(FacebookException error) {
                handleResult(null, error);
            }
        };
        // Stored in the shared holder so FacebookActivityResultHandler, which reads the holder,
        // can feed activity results to the dialogs registered here.
        this.callbackManager = CallbackManager.Factory.create();
        FacebookCallbackManagerHolder.getInstance().setCallbackManager(callbackManager);
    }

    /**
     * Maps the dialog outcome to a code: a non-null result gives 10000, otherwise an error gives
     * 10002, and neither (the cancel case) gives 10001. The message is the post id, the error
     * text, or the two concatenated; for example, an error with no result yields just
     * error.toString(). If ShareManager has no listener, it returns before the release and the
     * holder clear.
     */
    private void handleResult(Sharer.Result result, FacebookException error) {
        ShareResultListener listener = ShareManager.getInstance().getShareResultListener();
        if (listener == null) {
            return;
        }
        int code;
        if (result != null) {
            code = 10000;
        } else if (error != null) {
            code = 10002;
        } else {
            code = 10001;
        }
        ShareResult shareResult = new ShareResult(code, ShareErrorMessages.FACEBOOK);

        String msg = null;
        if (result != null) {
            msg = result.getPostId();
        }
        if (error != null) {
            msg = msg == null ? error.toString() : msg + error.toString();
        }
        shareResult.errorMsg = msg;

        // 回调给外部
        listener.onResult(shareResult);
        // Release and clear run only after the listener has received the result.
        ShareManager.getInstance().release();
        FacebookCallbackManagerHolder.getInstance().clear();
    }

    /**
     * Returns whether a share was started, not whether it finished; for images and videos, true
     * only means loading began. On false, the current errorCode goes to reportError.
     */
    @Override
    public boolean share(ShareModel shareModel) {
        boolean success = dispatchShare(shareModel);

        if (!success) {
            reportError(errorCode, shareModel);
        }

        return success;
    }

    /**
     * Checks the context and then the model, setting 10012 or 10013, and then switches on the
     * share type. TEXT, IMAGE_TEXT and UNSUPPORTED have no share path here and return false with
     * 10030, 10040 and 10070.
     */
    private boolean dispatchShare(ShareModel shareModel) {
        if (context == null) {
            errorCode = 10012;
            return false;
        }

        if (shareModel == null) {
            errorCode = 10013;
            return false;
        }

        ShareType shareType = shareModel.getShareType();
        // A null share type makes this switch throw a NullPointerException.
        switch (shareType) {
            case LINK:
                return shareLink(shareModel);

            case TEXT:
                errorCode = 10030;
                return false;

            case IMAGE_TEXT:
                errorCode = 10040;
                return false;

            case IMAGE:
                return shareImage(shareModel);

            case VIDEO:
                return shareVideo(shareModel);

            case UNSUPPORTED:
                errorCode = 10070;
                return false;

            default:

                // Any other type tries link, then image, then video, and stops at the first that
                // starts. For example, a model with no target URL fails shareLink with 10022 and
                // moves on to shareImage. If none starts, markUnsupported runs last and leaves
                // 10014 as the code.
                return shareLink(shareModel)
                        || shareImage(shareModel)
                        || shareVideo(shareModel)
                        || markUnsupported();
        }
    }

    /**
     * Returns false in every case so it can end the || chain while setting the code.
     */
    private boolean markUnsupported() {
        errorCode = 10014;
        return false;
    }

    /**
     * Needs a target URL (else 10022); the title, when present, becomes the quote attached to the
     * link. It returns true once showDialog is called, whether or not a dialog actually appears.
     */
    private boolean shareLink(ShareModel shareModel) {
        if (TextUtils.isEmpty(shareModel.getTargetUrl())) {
            errorCode = 10022;
            return false;
        }
        // 分享链接
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareModel.getTargetUrl()));
        if (!TextUtils.isEmpty(shareModel.getTitle())) {
            builder.setQuote(shareModel.getTitle());
        }
        ShareLinkContent content = builder.build();
        showDialog(content);
        return true;
    }

    /**
     * Checks, in order, that the Facebook app is installed, that the model has an image URL or a
     * bitmap (else 10051), and that FacebookShareWrapper.a() has at least one entry. The first and
     * third failures show a toast. The bitmap is shared only if it arrives non-null and not
     * recycled; a load failure leads to nothing further.
     */
    private boolean shareImage(ShareModel shareModel) {
        // 判断是否安装facebook app
        if (!PackageUtils.isAppInstalled(FacebookChannelFactory.PACKAGE_NAME)) {
            ShareToaster.showShareToast(
                    shareModel,
                    context,
                    R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_facebook_not_install);
            return false;
        }

        if (TextUtils.isEmpty(shareModel.getImageUrl())
                && null == shareModel.getImage()) {
            errorCode = 10051;
            return false;
        }
        if(FacebookShareWrapper.a().size() <= 0){
            ShareToaster.showShareToast(
                    shareModel,
                    context,
                    R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_facebook_not_open);
            return false;
        }


        ImageShareLoader shareLoader = new ImageShareLoader();
        shareLoader.load(shareModel, new BitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    shareBitmap(bitmap);
                }
            }

            @Override
            public void onFailed() {

            }
        });

        // True here means the load was started; any dialog appears later from the loader callback.
        return true;
    }

    /**
     * Uses the same gates as shareImage but requires a video URL (else 10061). The loaded path is
     * turned into a Uri and shared as a local file; an empty path or a load failure leads to
     * nothing further.
     */
    private boolean shareVideo(ShareModel shareModel) {
        // 判断是否安装facebook app
        if (!PackageUtils.isAppInstalled(FacebookChannelFactory.PACKAGE_NAME)) {
            ShareToaster.showShareToast(
                    shareModel,
                    context,
                    R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_facebook_not_install);
            return false;
        }

        if (TextUtils.isEmpty(shareModel.getVideoUrl())) {
            errorCode = 10061;
            return false;
        }
        if(FacebookShareWrapper.a().size() <= 0){
            ShareToaster.showShareToast(
                    shareModel,
                    context,
                    R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_facebook_not_open);
            return false;
        }
        VideoShareLoader videoShareLoader = new VideoShareLoader();
        videoShareLoader.loadVideo(shareModel, new VideoPathCallback() {
            @Override
            public void onSuccess(String path) {
                if (!TextUtils.isEmpty(path)) {
                    shareVideoFile(UriUtils.toUri(path));
                }
            }

            @Override
            public void onFailure() {

            }
        });
        return true;
    }

    /**
     * Wraps one bitmap in single-photo content and hands it to showDialog. It is called from the
     * image loader's success callback.
     */
    public void shareBitmap(Bitmap bitmap) {
        SharePhoto sharedPhoto = new SharePhoto.Builder().setBitmap(bitmap).build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(sharedPhoto)
                .build();
        showDialog(content);
    }

    /**
     * A null Uri is dropped without showing anything or reporting.
     */
    public void shareVideoFile(Uri videoUri) {
        if (videoUri == null) {
            return;
        }
        ShareVideo sharedVideo = new ShareVideo.Builder()
                .setLocalUrl(videoUri)
                .build();
        ShareVideoContent content = new ShareVideoContent.Builder()
                .setVideo(sharedVideo)
                .build();
        showDialog(content);
    }

    /**
     * Registers this handler's callback before showing, so the outcome reaches handleResult. If
     * there is no top activity or canShow rejects the content, nothing is shown and nothing is
     * reported.
     */
    private void showDialog(ShareContent content) {
        Activity activity = ActivityHelper.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        ShareDialog dialog = new ShareDialog(activity);
        dialog.registerCallback(callbackManager, callback);
        if (dialog.canShow(content)) {
            dialog.show(content);
        }
    }

    /**
     * Returns true in every case; the installed-app checks happen per share type in shareImage and
     * shareVideo.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * Reports a synchronous failure to the model's own listener, tagged with the model's share
     * tag, whereas handleResult uses ShareManager's listener. With no model or no listener, it
     * does nothing: no log, toast or release.
     */
    protected void reportError(int error, ShareModel shareModel) {
        if (shareModel == null || shareModel.getResultListener() == null) {
            return;
        }
        ShareLogger.debug("share sdk", "share error code : " + error);
        ShareToaster.showToast("error code : " + error);
        ShareResult shareResult = new ShareResult(error, shareModel.getShareTag());
        shareModel.getResultListener().onResult(shareResult);
        ShareManager.getInstance().release();
    }
}
