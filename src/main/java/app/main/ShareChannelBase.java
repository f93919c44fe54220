package app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * A handler that shares through the system's share Intent, sent to the channel's app. Each kind of
 * share sets mErrorCode to the reason it failed.
 */
public abstract class ShareChannelBase implements ShareChannel {

    protected Context mContext;
    /**
     * Starts at the generic failure code. Each failing step overwrites it, and a success leaves
     * the last value, since 10000 is reported instead.
     */
    protected int mErrorCode = 10014;

    public ShareChannelBase(Context context) {
        mContext = context;
    }

    protected abstract String getPackageName();

    /**
     * Checks the app, the context and the model, shares, and reports 10000 or the reason it failed
     * to the model's listener.
     */
    protected boolean doShare(ShareModel shareModel) {
        boolean shared = false;
        // Checks run in this order, so an unavailable channel reports 10011 even when the context
        // or model is null.
        if (!isAvailable()) {
            mErrorCode = 10011;
        } else if (mContext == null) {
            mErrorCode = 10012;
        } else if (shareModel == null) {
            mErrorCode = 10013;
        } else {
            shared = shareGeneric(mContext, shareModel);
        }
        // A pending download already counts as shared here. With a null model nothing is reported,
        // because report returns early.
        reportResult(shared ? 10000 : mErrorCode, shareModel);
        return shared;
    }

    /**
     * Shares the model as its type says. A model whose type is not given tries each kind in turn.
     */
    protected boolean shareGeneric(Context context, ShareModel shareModel) {
        // The type must not be null, since a switch on a null enum throws.
        switch (shareModel.getShareType()) {
            case LINK:
                return shareLink(context, shareModel);
            case IMAGE_TEXT:
                return shareTextImage(context, shareModel);
            case TEXT:
                return shareText(context, shareModel);
            case IMAGE:
                return shareImage(context, shareModel);
            case VIDEO:
                return shareVideo(context, shareModel);
            case UNSUPPORTED:
                mErrorCode = 10070;
                return false;
            default:
                // ANY tries link, text with image, text, image, then video, and stops at the first
                // that sends. Each failure overwrites mErrorCode, which ends as 10014 if all of
                // them fail.
                if (shareLink(context, shareModel)
                        || shareTextImage(context, shareModel)
                        || shareText(context, shareModel)
                        || shareImage(context, shareModel)
                        || shareVideo(context, shareModel)) {
                    return true;
                }
                mErrorCode = 10014;
                return false;
        }
    }

    /**
     * The title, when there is one, and the target URL as text.
     */
    protected boolean shareLink(Context context, ShareModel shareModel) {
        if (TextUtils.isEmpty(shareModel.getTargetUrl())) {
            mErrorCode = 10022;
            return false;
        }
        // Example: title T and URL U give the text "T U"; with no title, just "U".
        String text = TextUtils.isEmpty(shareModel.getTitle())
                ? shareModel.getTargetUrl() : shareModel.getTitle() + " " + shareModel.getTargetUrl();
        send(context, "text/plain", text, null);
        return true;
    }

    protected boolean shareText(Context context, ShareModel shareModel) {
        if (TextUtils.isEmpty(shareModel.getText())) {
            mErrorCode = 10041;
            return false;
        }
        send(context, "text/plain", shareModel.getText(), null);
        return true;
    }

    protected boolean shareTextImage(Context context, ShareModel shareModel) {
        if (TextUtils.isEmpty(shareModel.getText())) {
            mErrorCode = 10031;
            return false;
        }
        // The imageUrl is tried first; imageUri is used only when imageUrl is empty.
        if ((TextUtils.isEmpty(shareModel.getImageUrl()) && shareModel.getImageUri() == null)
                || !sendFile(context, "image/*", shareModel.getText(), shareModel.getImageUrl(), shareModel.getImageUri())) {
            mErrorCode = 10033;
            return false;
        }
        return true;
    }

    protected boolean shareImage(Context context, ShareModel shareModel) {
        if ((TextUtils.isEmpty(shareModel.getImageUrl()) && shareModel.getImageUri() == null)
                || !sendFile(context, "image/*", null, shareModel.getImageUrl(), shareModel.getImageUri())) {
            mErrorCode = 10051;
            return false;
        }
        return true;
    }

    protected boolean shareVideo(Context context, ShareModel shareModel) {
        // Video has no Uri form; only videoUrl is used.
        if (TextUtils.isEmpty(shareModel.getVideoUrl())
                || !sendFile(context, "video/*", null, shareModel.getVideoUrl(), null)) {
            mErrorCode = 10061;
            return false;
        }
        return true;
    }

    /**
     * Sends the file at url, or else the given Uri as it is. A download finishes after this returns
     * true; false only when the file is known to be missing.
     */
    private boolean sendFile(final Context context, final String type, final String text, String url, Uri uri) {
        // With no url the given Uri goes out as it is and counts as sent.
        if (TextUtils.isEmpty(url)) {
            send(context, type, text, uri);
            return true;
        }
        // An array so the callback can set it. It is read right after fetch returns, so only
        // failures reported at once count.
        final boolean[] missing = new boolean[1];
        new ImageShareLoader().fetch(url, false, new ImageLoadCallback() {
            @Override
            public void onSuccess(String path) {
                // After a download this runs later on the main thread, after sendFile has already
                // returned true.
                send(context, type, text, UriUtils.toUri(path));
            }

            @Override
            public void onFailure() {
                missing[0] = true;
            }
        });
        return !missing[0];
    }

    private void send(Context context, String type, String text, Uri stream) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        // Only the channel's app is targeted; startActivity throws ActivityNotFoundException when
        // that app cannot take the Intent.
        intent.setPackage(getPackageName());
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (stream != null) {
            intent.putExtra(Intent.EXTRA_STREAM, stream);
            // Lets the receiving app read the stream Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Tells the model's listener of the result and ends the share in progress. Nothing happens when
     * the model has no listener.
     */
    protected void reportResult(int code, ShareModel shareModel) {
        report(code, shareModel);
    }

    static void report(int code, ShareModel shareModel) {
        // Without a listener, no result goes out and ShareManager is not released.
        if (shareModel == null || shareModel.getResultListener() == null) {
            return;
        }
        ShareLogger.debug("share sdk", "share result code : " + code);
        shareModel.getResultListener().onResult(new ShareResult(code, shareModel.getShareTag()));
        // Clears ShareManager's listener after every reported result, so later results from the
        // channel's app find none.
        ShareManager.getInstance().release();
    }
}
