/*
 * A mutable bag of fields that channels and loaders read. Its shareType decides which fields a
 * channel needs: LINK needs targetUrl, TEXT and IMAGE_TEXT need text, IMAGE needs imageUrl or
 * imageUri, and VIDEO needs videoUrl. A model left at ANY makes ShareChannelBase try link, text
 * with image, text, image and video in that order, and the first one that works wins.
 */
package app.main;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * What to share and whom to tell. The setters return the model so a host can chain them.
 */
public class ShareModel {

    /**
     * ANY is the default, so a model with no type set has each kind tried in turn.
     */
    private ShareType shareType = ShareType.ANY;
    private String title;
    /**
     * Required for TEXT and IMAGE_TEXT; an empty text fails those kinds.
     */
    private String text;
    /**
     * Required for LINK. A non-empty title is put before it with a space, so a title "Title" and a
     * target "T" are sent as "Title T".
     */
    private String targetUrl;
    /**
     * Tried before imageUri when a file is sent; imageUri is used only when this is empty.
     */
    private String imageUrl;
    /**
     * When set, ImageShareLoader.load hands it back directly and never loads imageUrl.
     */
    private Bitmap image;
    private Uri imageUri;
    /**
     * Resolved to a local path the same way as imageUrl; VIDEO needs it.
     */
    private String videoUrl;
    /**
     * Copied into each ShareResult so the listener can tell shares apart.
     */
    private String shareTag;
    /**
     * With no listener, ShareChannelBase.report neither reports nor releases the share in
     * progress.
     */
    private ShareResultListener resultListener;
    private ShareExtra shareExtra;

    public ShareType getShareType() {
        return shareType;
    }

    public ShareModel setShareType(ShareType shareType) {
        this.shareType = shareType;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ShareModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getText() {
        return text;
    }

    public ShareModel setText(String text) {
        this.text = text;
        return this;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public ShareModel setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    /**
     * A local path, a content Uri or an http(s) URL.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public ShareModel setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public Bitmap getImage() {
        return image;
    }

    public ShareModel setImage(Bitmap image) {
        this.image = image;
        return this;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public ShareModel setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
        return this;
    }

    /**
     * A local path, a content Uri or an http(s) URL.
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    public ShareModel setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    public String getShareTag() {
        return shareTag;
    }

    public ShareModel setShareTag(String shareTag) {
        this.shareTag = shareTag;
        return this;
    }

    public ShareResultListener getResultListener() {
        return resultListener;
    }

    public ShareModel setResultListener(ShareResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    public ShareExtra getShareExtra() {
        return shareExtra;
    }

    public ShareModel setShareExtra(ShareExtra shareExtra) {
        this.shareExtra = shareExtra;
        return this;
    }
}
