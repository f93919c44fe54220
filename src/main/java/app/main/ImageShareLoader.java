package app.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Turns the image (or video) of a model into a local file: a local path is used as it is, a content
 * Uri is copied to the cache dir, and an http(s) URL is downloaded there on a thread of its own,
 * its callback coming back on the main thread.
 */
public class ImageShareLoader {

    /**
     * Used for both the connect and the read timeout, 15 s each.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    /**
     * The model's bitmap, or the image at its imageUrl decoded.
     */
    public void load(ShareModel shareModel, final BitmapCallback callback) {
        // A bitmap on the model wins, and its imageUrl is then never read.
        if (shareModel.getImage() != null) {
            callback.onSuccess(shareModel.getImage());
            return;
        }
        // forceDownload is false here, so an earlier download in the cache is reused.
        loadImage(shareModel, new ImageLoadCallback() {
            @Override
            public void onSuccess(String path) {
                // Decodes on the callback's thread, which is the main thread after a download.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    callback.onSuccess(bitmap);
                } else {
                    callback.onFailed();
                }
            }

            @Override
            public void onFailure() {
                callback.onFailed();
            }
        }, false);
    }

    /**
     * A local path for the model's imageUrl. A URL downloaded before is taken from the cache unless
     * forceDownload is set.
     */
    public void loadImage(ShareModel shareModel, ImageLoadCallback callback, boolean forceDownload) {
        fetch(shareModel.getImageUrl(), forceDownload, callback);
    }

    void fetch(String url, boolean forceDownload, ImageLoadCallback callback) {
        // The order matters: an existing local file is taken before any scheme check, and anything
        // that is not http(s) is parsed as a Uri.
        if (TextUtils.isEmpty(url)) {
            callback.onFailure();
        } else if (isLocalFile(url)) {
            // Reported at once on the caller's thread, unlike a download.
            callback.onSuccess(url);
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            download(url, forceDownload, callback);
        } else {
            String path = getImagePath(Uri.parse(url));
            if (path != null) {
                callback.onSuccess(path);
            } else {
                callback.onFailure();
            }
        }
    }

    /**
     * The local path of a file Uri, or of a copy of a content Uri's data in the cache dir; null when
     * there is none.
     */
    public String getImagePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            // A file Uri counts only when its path is an existing file.
            return isLocalFile(uri.getPath()) ? uri.getPath() : null;
        }
        if (!"content".equals(uri.getScheme())) {
            return null;
        }
        // The name comes from the Uri's hash, so each call overwrites the earlier copy of the same
        // Uri.
        File file = cacheFile(uri.toString());
        try (InputStream in = context().getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            copy(in, file);
            return file.getPath();
        } catch (IOException | SecurityException e) {
            // Drops a partly written copy.
            file.delete();
            return null;
        }
    }

    public boolean isLocalFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    private void download(final String url, boolean forceDownload, final ImageLoadCallback callback) {
        final File file = cacheFile(url);
        // Any file already at the cache name counts as downloaded, even one from another source
        // with the same hash.
        if (!forceDownload && file.isFile()) {
            callback.onSuccess(file.getPath());
            return;
        }
        // Made on the calling thread but bound to the main looper, so results reach the main
        // thread whichever thread called.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Network I/O runs off the calling thread.
                final boolean downloaded = downloadTo(url, file);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (downloaded) {
                            callback.onSuccess(file.getPath());
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean downloadTo(String url, File file) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            try (InputStream in = connection.getInputStream()) {
                copy(in, file);
            }
            return true;
        } catch (IOException e) {
            ShareLogger.debug("share sdk", "download failed: " + url + " " + e);
            // Without this a partial file would pass the isFile check in download and be served as
            // cached.
            file.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void copy(InputStream in, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    private static File cacheFile(String source) {
        // Names are share_ plus the hex of the source's String hash, e.g. a hash of 255 gives
        // share_ff and -1 gives share_ffffffff.
        return new File(context().getCacheDir(), "share_" + Integer.toHexString(source.hashCode()));
    }

    private static Context context() {
        // Needs ActivityHelper.init to have run, since the application is null before it.
        return ActivityHelper.getInstance().getApplication();
    }
}
