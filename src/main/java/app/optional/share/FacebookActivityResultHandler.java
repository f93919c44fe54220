/*
 * Forwards activity results to the callback manager currently stored in
 * FacebookCallbackManagerHolder, so Facebook dialogs receive their outcome. It does nothing while
 * no manager is stored.
 */
package app.optional.share;

import android.content.Intent;

import com.facebook.CallbackManager;

import app.main.ActivityResultHandler;

public class FacebookActivityResultHandler implements ActivityResultHandler {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackManager callbackManager = FacebookCallbackManagerHolder.getInstance().getCallbackManager();
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
