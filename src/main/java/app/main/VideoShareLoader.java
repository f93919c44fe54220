package app.main;

/**
 * A local path for a model's videoUrl, found as ImageShareLoader finds an image's.
 */
public class VideoShareLoader {

    public void loadVideo(ShareModel shareModel, final VideoPathCallback callback) {
        // Never forces a download, so a cached copy is reused; local paths come back at once.
        new ImageShareLoader().fetch(shareModel.getVideoUrl(), false, new ImageLoadCallback() {
            @Override
            public void onSuccess(String path) {
                callback.onSuccess(path);
            }

            @Override
            public void onFailure() {
                callback.onFailure();
            }
        });
    }
}
