/*
 * Writes debug messages to the Android log under a tag.
 */
package app.main;

import android.util.Log;

public final class ShareLogger {

    private ShareLogger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
