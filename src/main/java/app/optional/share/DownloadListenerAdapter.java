/*
 * Relays download events from the share module's OnTTDownloadListener to the app's own
 * DownloadListener, each callback to its matching one, with arguments passed through unchanged.
 * The wrapped listener may be null; every callback checks it first and then does nothing.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.callback.OnTTDownloadListener;

import app.main.DownloadListener;

public class DownloadListenerAdapter implements OnTTDownloadListener {
    /**
     * Set only in the constructor and never replaced, so a null listener stays null for the
     * adapter's lifetime.
     */
    private DownloadListener listener;

    public DownloadListenerAdapter(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onProgress(int progress) {
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    @Override
    public void onSuccessed() {
        if (listener != null) {
            listener.onSuccessed();
        }
    }

    @Override
    public void onFailed(Throwable e) {
        if (listener != null) {
            listener.onFailed(e);
        }
    }

    @Override
    public void onCanceled() {
        if (listener != null) {
            listener.onCanceled();
        }
    }
}
