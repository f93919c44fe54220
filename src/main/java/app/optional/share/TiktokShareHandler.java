/*
 * Shares images and videos to TikTok through the TikTok open SDK. The constructor initializes the
 * SDK with the app's key and creates the API client. share runs dispatchShare, which validates the
 * call, copies optional extras from ShareExtraData into fields and picks a path by share type;
 * when that returns false, share reports the stored errorCode. Both media paths build a
 * Share.Request around a single media path and attach the stored extras before sending.
 */
package app.optional.share;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.base.AnchorObject;
import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.MicroAppInfo;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory;
import com.bytedance.sdk.open.tiktok.TikTokOpenConfig;
import com.bytedance.sdk.open.tiktok.api.TiktokOpenApi;

import app.main.ActivityHelper;
import app.main.ImageTypeUtils;
import app.main.ShareChannel;
import app.main.ShareExtra;
import app.main.ShareLogger;
import app.main.ShareManager;
import app.main.ShareModel;
import app.main.ShareResult;
import app.main.ShareToaster;
import app.main.ShareType;
import app.main.VideoPathCallback;
import app.main.VideoShareLoader;

import java.util.ArrayList;

public class TiktokShareHandler implements ShareChannel {
    private Context context;
    /**
     * Holds the latest failure code; each failing branch overwrites it, and share reads it right
     * after dispatchShare returns.
     */
    private int errorCode = 10014;
    private TiktokOpenApi api;
    /**
     * These four fields are written only when the model carries ShareExtraData and are never
     * cleared, so a later share without extras reuses the values from the previous one.
     */
    private String state;
    private MicroAppInfo microAppInfo;
    private ArrayList<String> hashTagList;
    private AnchorObject anchorInfo;

    public TiktokShareHandler(Context context) {
        this.context = context;
        // The SDK is initialized in every handler's constructor, just before the client is created
        // from the same context.
        TikTokOpenApiFactory.init(new TikTokOpenConfig(ActivityHelper.getInstance().getTiktokKey()));
        api = TikTokOpenApiFactory.create(context);
    }

    private boolean dispatchShare(final ShareModel shareModel) {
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
        if (shareModel != null) {
            ShareExtra shareExtra = shareModel.getShareExtra();
            if (shareExtra != null) {
                Object data = shareExtra.getData();
                // Extras of any other type are ignored, and the stored values stay unchanged.
                if (data != null && data instanceof ShareExtraData) {
                    state = ((ShareExtraData) data).getState();
                    microAppInfo = ((ShareExtraData) data).getMicroAppInfo();
                    hashTagList = ((ShareExtraData) data).getHashTagList();
                    anchorInfo = ((ShareExtraData) data).getAnchorInfo();
                }
            }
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
                return shareImage(shareModel);
            case VIDEO:
                return shareVideo(shareModel);
            case UNSUPPORTED:
                errorCode = 10070;
                return false;
            // Other types try video first, then image. Example: with no video URL and a non-GIF
            // image URL, shareVideo sets 10061 and shareImage sends the image. If the image call
            // also fails, failUnknown overwrites the code with 10014.
            default:
                return shareVideo(shareModel)
                        || shareImage(shareModel)
                        || failUnknown();
        }
    }

    private boolean failUnknown() {
        this.errorCode = 10014;
        return false;
    }

    private boolean shareVideo(final ShareModel shareModel) {
        if (TextUtils.isEmpty(shareModel.getVideoUrl())) {
            errorCode = 10061;
            return false;
        }

        VideoShareLoader videoLoader = new VideoShareLoader();
        // The video is loaded asynchronously and the callback sends it. The boolean from
        // shareVideoPath is not used, so a failed send after loading is not reported.
        videoLoader.loadVideo(shareModel, new VideoPathCallback() {
            @Override
            public void onSuccess(String videoPath) {
                shareVideoPath(videoPath);
            }

            @Override
            public void onFailure() { }
        });
        // True means only that loading began.
        return true;
    }

    @Override
    public boolean share(ShareModel shareModel) {
        boolean result = dispatchShare(shareModel);
        if (!result) {
            reportError(errorCode, shareModel);
        }
        return result;
    }

    private boolean shareVideoPath(String videoPath){
        // An empty path sends nothing.
        if(TextUtils.isEmpty(videoPath)){return false;}
        ArrayList<String> pathList = new ArrayList<>();
        pathList.add(videoPath);
        VideoObject videoObject = new VideoObject();
        videoObject.mVideoPaths = pathList;
        MediaContent content = new MediaContent();
        content.mMediaObject = videoObject;
        Share.Request request = new Share.Request();
        request.mMediaContent = content;
        if(!TextUtils.isEmpty(state)){
            request.mState = state;
        }
        if(microAppInfo != null){
            request.mMicroAppInfo = microAppInfo;
        }
        if(anchorInfo!=null){
            request.mAnchorInfo = anchorInfo;
        }
        // The hashtag list is attached only when it has at least one entry.
        if(hashTagList!=null&&hashTagList.size()>0){
            request.mHashTagList = hashTagList;
        }
        return api.share(request);
    }

    private boolean shareImage(final ShareModel shareModel) {
        // Only the URL string is used. Unlike the video path, no loader runs, so the string goes
        // to the SDK exactly as given.
        String path = shareModel.getImageUrl();
        if(TextUtils.isEmpty(path)){
            errorCode = 10051;
            return false;
        }
        // GIF images are refused with 10054 before any request is built.
        if(ImageTypeUtils.isGif(path)){
            errorCode = 10054;
            return false;
        }
        ArrayList<String> pathList = new ArrayList<>();
        pathList.add(path);
        ImageObject imageObject = new ImageObject();
        imageObject.mImagePaths = pathList;
        MediaContent content = new MediaContent();
        content.mMediaObject = imageObject;
        Share.Request request = new Share.Request();
        request.mMediaContent = content;
        if(!TextUtils.isEmpty(state)){
            request.mState = state;
        }
        if(microAppInfo != null){
            request.mMicroAppInfo = microAppInfo;
        }
        if(anchorInfo!=null){
            request.mAnchorInfo = anchorInfo;
        }
        if(hashTagList!=null&&hashTagList.size()>0){
            request.mHashTagList = hashTagList;
        }
        // A false result here leaves errorCode unchanged, so for an IMAGE share, share reports the
        // previous code.
        return api.share(request);
    }

    @Override
    public boolean isAvailable() {
            // Availability is the SDK's own support check, not the package check the config uses.
            // A missing client counts as unavailable.
            return api != null && api.isAppSupportShare();
    }

    protected void reportError(int errorCode, ShareModel shareContent) {
        // Does nothing without a model and a result listener. With both, it logs and toasts the
        // code, delivers the result and releases ShareManager.
        if (shareContent != null && shareContent.getResultListener() != null) {
            ShareLogger.debug("share sdk", "share error code : " + errorCode);
            ShareToaster.showToast("error code : " + errorCode);
            ShareResult result = new ShareResult(errorCode, shareContent.getShareTag());
            shareContent.getResultListener().onResult(result);
            ShareManager.getInstance().release();
        }
    }

}
