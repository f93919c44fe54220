package app.main;

/**
 * Called by ImageShareLoader.fetch, either at once or later on the main thread.
 */
public interface ImageLoadCallback {

    /**
     * @param path a local file holding the image
     */
    void onSuccess(String path);

    void onFailure();
}
