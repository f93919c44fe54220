/*
 * Receives a share's outcome as a result code and the model's tag.
 */
package app.main;

public interface ShareResultListener {

    void onResult(ShareResult result);
}
