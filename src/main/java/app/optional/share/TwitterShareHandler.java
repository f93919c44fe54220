/*
 * Shares links, text, images and videos to Twitter. The Twitter SDK is initialized once per
 * process with the app's key and secret, and tweets are composed through TweetComposer. share runs
 * dispatchShare, which picks a method by share type, each method recording its failure code in
 * errorCode; share then calls reportResult on both failure and success. Video sharing is handed to
 * the inherited shareGeneric.
 */
package app.optional.share;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ttgame.module.share.impl.R;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import app.main.ActivityHelper;
import app.main.ImageLoadCallback;
import app.main.ImageShareLoader;
import app.main.ShareChannelBase;
import app.main.ShareLogger;
import app.main.ShareModel;
import app.main.ShareResult;
import app.main.ShareManager;
import app.main.ShareToaster;
import app.main.ShareType;
import app.main.UriUtils;
import app.main.PackageUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class TwitterShareHandler extends ShareChannelBase {
    /**
     * Because this flag is static, the first handler built in the process initializes the SDK and
     * later handlers skip it.
     */
    private static volatile boolean sdkInitialized = false;
    private int errorCode = 10014;

    public TwitterShareHandler(Context context) {
        super(context);
        if (!sdkInitialized) {
            TwitterConfig config = new TwitterConfig.Builder(this.mContext.getApplicationContext())
                    .twitterAuthConfig(
                            new TwitterAuthConfig(
                                    ActivityHelper.getInstance().getTwitterKey(),
                                    ActivityHelper.getInstance().getTwitterSecret()
                            ))
                  .build();
            Twitter.initialize(config);
            sdkInitialized = true;
        }
    }

    @Override
    protected String getPackageName() {
        return TwitterShareConfig.PACKAGE_NAME;
    }

    private boolean dispatchShare(final ShareModel shareModel) {
        // Unlike the other handlers, dispatchShare has no install check. Link and text shares
        // proceed without one, while image, image-text and video shares check for themselves.
        if (mContext == null) {
            errorCode = 10012;
            return false;
        } else if (shareModel == null) {
            errorCode = 10013;
            return false;
        }

        ShareType shareType = shareModel.getShareType();
        switch (shareType) {
            case LINK:
                return shareLink(shareModel);
            case IMAGE_TEXT:
                return shareTextAndImage(shareModel);
            case TEXT:
                return shareText(shareModel);
            case IMAGE:
                return shareImage(shareModel);
            case VIDEO:
                return shareVideo(shareModel);
            case UNSUPPORTED:
                errorCode = 10070;
                return false;
            // Other types try each method in this order until one returns true. Example: a model
            // with only a title fails shareLink with 10022, fails shareTextAndImage with 10033
            // when Twitter is installed, and then shareText composes a tweet from the title. With
            // Twitter missing, each install-checked step it passes shows a not-installed toast.
            default:
                return shareLink(shareModel)
                        || shareTextAndImage(shareModel)
                        || shareText(shareModel)
                        || shareImage(shareModel)
                        || shareVideo(shareModel)
                        || failUnknown();
        }
    }

    private boolean failUnknown() {
        this.errorCode = 10014;
        return false;
    }


    /**
     * Unlike the other handlers, success is also sent through reportResult with code 10000, so the
     * listener is notified and a "10000" toast appears whenever the share starts.
     */
    @Override
    public boolean share(ShareModel shareContent) {
        boolean result = dispatchShare(shareContent);
        if (!result) {
            reportResult(errorCode, shareContent);
        } else {
            reportResult(10000, shareContent);
        }
        return result;
    }


    private boolean shareLink(final ShareModel shareModel) {
        // The URL is checked before the title, so a model missing both gets 10022.
        if (TextUtils.isEmpty(shareModel.getTargetUrl())) {
            errorCode = 10022;
            return false;
        } else if (TextUtils.isEmpty(shareModel.getTitle())) {
            errorCode = 10021;
            return false;
        }

        try {
            new TweetComposer.Builder(mContext)
                    .text(shareModel.getTitle())
                    .url(new URL(shareModel.getTargetUrl()))
                    .show();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    private boolean shareTextAndImage(final ShareModel shareModel) {
        // When Twitter is missing, only the toast is shown and errorCode keeps its earlier value.
        if (!isAvailable()){
        ShareToaster.showShareToast(shareModel, mContext,
                R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_twitter_not_install);
            return false;
        }  else if (TextUtils.isEmpty(shareModel.getTitle())) {
            errorCode = 10031;
            return false;
        } else if (TextUtils.isEmpty(shareModel.getImageUrl())
                && shareModel.getImageUri() == null) {
            errorCode = 10033;
            return false;
        }

        ImageShareLoader imageLoader = new ImageShareLoader();
        // An image URL is downloaded first and the tweet is composed in the callback, so true
        // means only that loading began. A failed load composes nothing.
        if (!TextUtils.isEmpty(shareModel.getImageUrl())) {
            imageLoader.loadImage(shareModel, new ImageLoadCallback() {
                @Override
                public void onSuccess(String imagePath) {
                    shareTextWithImage(shareModel.getTitle(), UriUtils.toUri(imagePath));
                }

                @Override
                public void onFailure() {

                }
            }, false);
            return true;
        } else if (shareModel.getImageUri() != null) {
            String imagePath = imageLoader.getImagePath(shareModel.getImageUri());
            if (!TextUtils.isEmpty(imagePath)) {
                shareTextWithImage(shareModel.getTitle(), UriUtils.toUri(imagePath));
                return true;
            }
        }

        return false;
    }

    /**
     * Follows the same flow as shareTextAndImage but needs no title, and the composed tweet holds
     * the image alone.
     */
    private boolean shareImage(final ShareModel shareModel) {
        if (!isAvailable()) {
            ShareToaster.showShareToast(shareModel, mContext,
                    R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_twitter_not_install);
            return false;
        } else if (TextUtils.isEmpty(shareModel.getImageUrl())
                && shareModel.getImageUri() == null) {
            errorCode = 10033;
            return false;
        }

        ImageShareLoader imageLoader = new ImageShareLoader();
        if (!TextUtils.isEmpty(shareModel.getImageUrl())) {
            imageLoader.loadImage(shareModel, new ImageLoadCallback() {
                @Override
                public void onSuccess(String imagePath) {
                    shareImageOnly(UriUtils.toUri(imagePath));
                }

                @Override
                public void onFailure() {

                }
            }, false);
            return true;
        } else if (shareModel.getImageUri() != null) {
            String imagePath = imageLoader.getImagePath(shareModel.getImageUri());
            if (!TextUtils.isEmpty(imagePath)) {
                shareImageOnly(UriUtils.toUri(imagePath));
                return true;
            }
        }

        return false;
    }

    private void shareTextWithImage(final String text, final Uri uri) {
        TweetComposer.Builder builder = new TweetComposer.Builder(mContext)
                .text(text)
                .image(uri);

        builder.show();
    }

    private void shareImageOnly(final Uri uri) {
        TweetComposer.Builder builder = new TweetComposer.Builder(mContext)
                .image(uri);

        builder.show();
    }


    /**
     * Needs only a non-empty title, which becomes the tweet text; no install check runs.
     */
    private boolean shareText(final ShareModel shareModel) {
        if (TextUtils.isEmpty(shareModel.getTitle())) {
            errorCode = 10041;
            return false;
        }

        TweetComposer.Builder builder = new TweetComposer.Builder(mContext)
                .text(shareModel.getTitle());

        builder.show();
        return true;
    }

    private boolean shareVideo(final ShareModel shareModel) {
        if (!isAvailable()) {
            ShareToaster.showShareToast(shareModel, mContext,
                    R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_twitter_not_install);
            return false;
        }
        // shareGeneric comes from the base class. On failure, its mErrorCode is copied so that
        // share reports the base class's code.
        if (shareGeneric(mContext, shareModel)) {
            return true;
        }
        errorCode = mErrorCode;
        return false;
    }

    @Override
    public boolean isAvailable() {
        // Install check using the package name from TwitterShareConfig.
        return PackageUtils.isAppInstalled(getPackageName());
    }

    @Override
    protected void reportResult(int errorCode, ShareModel shareContent) {
        // This method is also called with 10000 on success, so a successful share logs and toasts
        // that code and releases ShareManager the same way a failure does.
        if (shareContent != null && shareContent.getResultListener() != null) {
            ShareLogger.debug("share sdk", "share error code : " + errorCode);
            ShareToaster.showToast("error code : " + errorCode);
            ShareResult result = new ShareResult(errorCode, shareContent.getShareTag());
            shareContent.getResultListener().onResult(result);
            ShareManager.getInstance().release();
        }
    }
}
