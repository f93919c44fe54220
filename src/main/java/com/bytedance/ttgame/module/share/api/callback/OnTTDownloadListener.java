package com.bytedance.ttgame.module.share.api.callback;

/**
 * The events of a download, as the host game's downloader reports them.
 */
public interface OnTTDownloadListener {

    void onStart();

    /**
     * The adapter test expects the value forwarded unchanged, e.g. 40 stays 40.
     */
    void onProgress(int progress);

    void onSuccessed();

    void onFailed(Throwable e);

    void onCanceled();
}
