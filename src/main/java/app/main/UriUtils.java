package app.main;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public final class UriUtils {

    private UriUtils() {
    }

    /**
     * A file Uri for a local path, or null for an empty one.
     */
    public static Uri toUri(String path) {
        // Null and empty paths both give null; whether the file exists is not checked.
        return TextUtils.isEmpty(path) ? null : Uri.fromFile(new File(path));
    }
}
