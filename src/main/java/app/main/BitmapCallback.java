/*
 * Receives the outcome of ImageShareLoader.load: a bitmap, or failure.
 */
package app.main;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onSuccess(Bitmap bitmap);

    void onFailed();
}
