// Stand-in for the Facebook SDK (not served by any registry here): own code with only the members this module calls.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands the results of the share dialogs registered with it to their callbacks.
 */
public class CallbackManager {

    private final Map<Integer, FacebookCallback<Sharer.Result>> callbacks = new HashMap<>();

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void registerCallback(int requestCode, FacebookCallback<Sharer.Result> callback) {
        callbacks.put(requestCode, callback);
    }

    /**
     * RESULT_OK gives onSuccess with the post id the app sent back, or onError when it sent an
     * error; any other result code gives onCancel. False for a request code no dialog registered.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        FacebookCallback<Sharer.Result> callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK) {
            callback.onCancel();
        } else if (data != null && data.hasExtra(ShareDialog.EXTRA_ERROR)) {
            callback.onError(new FacebookException(data.getStringExtra(ShareDialog.EXTRA_ERROR)));
        } else {
            callback.onSuccess(new Sharer.Result(data == null ? null : data.getStringExtra(ShareDialog.EXTRA_POST_ID)));
        }
        return true;
    }
}
