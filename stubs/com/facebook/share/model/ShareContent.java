// Stand-in for the Facebook SDK (not served by any registry here): own code with only the members this module calls.
package com.facebook.share.model;

import android.content.Intent;

/**
 * Content that a share dialog hands to the app.
 */
public abstract class ShareContent {

    /**
     * Puts the content's type and data into the Intent that starts the app.
     */
    public abstract void writeTo(Intent intent);
}
