/*
 * Hears a download's start, progress, success, failure or cancel.
 */
package app.main;

public interface DownloadListener {

    void onStart();

    void onProgress(int progress);

    void onSuccessed();

    void onFailed(Throwable e);

    void onCanceled();
}
