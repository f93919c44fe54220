package app.main;

public interface VideoPathCallback {

    /**
     * @param path a local file holding the video
     */
    void onSuccess(String path);

    /**
     * Called when videoUrl is empty or no local file could be had for it.
     */
    void onFailure();
}
