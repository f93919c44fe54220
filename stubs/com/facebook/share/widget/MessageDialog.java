// Stand-in for the Facebook SDK (not served by any registry here): own code with only the members this module calls.
package com.facebook.share.widget;

import android.app.Activity;

/**
 * A ShareDialog that sends the content to the Messenger app.
 */
public class MessageDialog extends ShareDialog {

    private static final int REQUEST_CODE = 7302;

    public MessageDialog(Activity activity) {
        super(activity, "com.facebook.orca", REQUEST_CODE);
    }
}
