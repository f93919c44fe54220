/*
 * Shares a ShareModel to Messenger. Links are tried first as a generic template in a
 * MessageDialog, whose outcome arrives later through the Facebook callback and handleResult. The
 * other paths come from ShareChannelBase and are reported with 10000 as soon as they return true.
 * Failures set mErrorCode, which share passes to reportResult. The constructor stores its
 * CallbackManager in MessengerCallbackManagerHolder so MessengerActivityResultHandler can route
 * activity results to the dialog callback.
 */
package app.optional.share;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareMessengerGenericTemplateContent;
import com.facebook.share.model.ShareMessengerGenericTemplateElement;
import com.facebook.share.model.ShareMessengerURLActionButton;
import com.facebook.share.widget.MessageDialog;

import app.main.ShareResultListener;
import app.main.ShareModel;
import app.main.ShareType;
import app.main.ShareResult;
import app.main.ShareErrorMessages;
import app.main.ActivityHelper;
import app.main.ShareManager;
import app.main.ShareChannelBase;
import app.main.PackageUtils;

public class MessengerShareHandler extends ShareChannelBase {

    /**
     * Created once per handler and registered with every MessageDialog it shows.
     */
    private CallbackManager callbackManager;
    private FacebookCallback<Sharer.Result> callback = new FacebookCallback<Sharer.Result>() {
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

    public MessengerShareHandler(Context context) {
        super(context);

        this.callbackManager = CallbackManager.Factory.create();
        MessengerCallbackManagerHolder.getInstance().setCallbackManager(callbackManager);
    }

    @Override
    protected String getPackageName() {
        return MessengerChannelFactory.PACKAGE_NAME;
    }


    /**
     * Uses the same mapping as the Facebook handler: 10000 for a result, 10002 for an error, and
     * 10001 when both are null. The message is the post id, the error text, or both joined. It
     * reports to ShareManager's listener rather than the model's, and it returns before release
     * and clear when that listener is null.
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
        ShareResult shareResult = new ShareResult(code, ShareErrorMessages.MESSENGER);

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
        ShareManager.getInstance().release();
        MessengerCallbackManagerHolder.getInstance().clear();
    }

    /**
     * On false, it reports whatever mErrorCode the failing step left behind.
     */
    @Override
    public boolean share(ShareModel shareModel) {
        boolean success = doShare(shareModel);
        if (!success) {
            reportResult(mErrorCode, shareModel);
        }

        return success;
    }

    /**
     * Checks in order: the app is installed (10011), the context exists (10012) and the model
     * exists (10013). Only then does it switch on the share type.
     */
    @Override
    protected boolean doShare(ShareModel shareModel) {
        if (!isAvailable()) {
            mErrorCode = 10011;
            return false;
        }

        if (mContext == null) {
            mErrorCode = 10012;
            return false;
        }

        if (shareModel == null) {
            mErrorCode = 10013;
            return false;
        }

        ShareType shareType = shareModel.getShareType();
        switch (shareType) {
            case LINK:
                // A shown template returns true without calling reportResult, because its result
                // comes later through the dialog callback. Only the fallback link share is
                // reported at once.
                if (shareGenericTemplate(shareModel)) {
                    return true;
                }

                if (shareLink(mContext, shareModel)) {
                    reportResult(10000, shareModel);
                    return true;
                }

                return false;

            case IMAGE_TEXT:
                if (shareTextImage(mContext, shareModel)) {
                    reportResult(10000, shareModel);
                    return true;
                }
                return false;

            case IMAGE:
                if (shareImage(mContext, shareModel)) {
                    reportResult(10000, shareModel);
                    return true;
                }
                return false;

            case TEXT:
                if (shareText(mContext, shareModel)) {
                    reportResult(10000, shareModel);
                    return true;
                }
                return false;

            case VIDEO:
                if (shareVideo(mContext, shareModel)) {
                    reportResult(10000, shareModel);
                    return true;
                }
                return false;

            case UNSUPPORTED:
                mErrorCode = 10070;
                return false;

            // Any other type tries the template first, then the base paths in the order link,
            // text-image, text, image, video. For example, a model with no target URL fails the
            // template with 10022 and moves on. markUnsupported returns false in every case, so if
            // every path fails the code ends as 10014 and nothing is reported here.
            default:
                if (shareGenericTemplate(shareModel)) {
                    return true;
                }

                if (shareLink(mContext, shareModel)
                        || shareTextImage(mContext, shareModel)
                        || shareText(mContext, shareModel)
                        || shareImage(mContext, shareModel)
                        || shareVideo(mContext, shareModel)
                        || markUnsupported()) {
                    reportResult(10000, shareModel);
                    return true;
                }
                return false;
        }
    }

    /**
     * Requires a target URL, else 10022. The title is used for both the button and the element,
     * the text becomes the subtitle, and the page id comes from ActivityHelper.
     */
    private boolean shareGenericTemplate(ShareModel shareModel) {
        if (TextUtils.isEmpty(shareModel.getTargetUrl())) {
            mErrorCode = 10022;
            return false;
        }
        // With no top activity, or no image URL for the element, it returns false without setting
        // a code, so the previous code stands.
        Activity activity = ActivityHelper.getInstance().getTopActivity();
        if (activity == null || TextUtils.isEmpty(shareModel.getImageUrl())) {
            return false;
        }
        ShareMessengerURLActionButton button = new ShareMessengerURLActionButton.Builder()
                .setTitle(shareModel.getTitle())
                .setUrl(Uri.parse(shareModel.getTargetUrl())).build();
        ShareMessengerGenericTemplateElement element = new ShareMessengerGenericTemplateElement.Builder()
                .setTitle(shareModel.getTitle())
                .setSubtitle(shareModel.getText())
                .setImageUrl(Uri.parse(shareModel.getImageUrl()))
                .setButton(button)
                .build();
        ShareMessengerGenericTemplateContent content = new ShareMessengerGenericTemplateContent.Builder()
                .setGenericTemplateElement(element)
                .setPageId(ActivityHelper.getInstance().getPageId())
                .build();

        final MessageDialog messageDialog = new MessageDialog(activity);
        messageDialog.registerCallback(callbackManager, callback);
        // Returns true only when the dialog accepts the content; otherwise the caller falls back
        // to a plain link share.
        if (messageDialog.canShow(content)) {
            messageDialog.show(content);
            return true;
        }
        return false;
    }


    /**
     * Checks Messenger's package, the same one getPackageName returns.
     */
    @Override
    public boolean isAvailable() {
        return PackageUtils.isAppInstalled(MessengerChannelFactory.PACKAGE_NAME);
    }

    /**
     * Ends the fallback || chain by setting 10014 and returning false.
     */
    private boolean markUnsupported() {
        mErrorCode = 10014;
        return false;
    }
}
