// Stand-in for Twitter Kit (not served by any registry here): own code with only the members this module calls.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.twitter.sdk.android.core.Twitter;

import java.net.URL;

public class TweetComposer {

    public static final String PACKAGE_NAME = "com.twitter.android";

    /**
     * Opens the Twitter app's composer with the tweet, or, without the app, the tweet page in the
     * browser (which takes no image).
     */
    public static class Builder {
        private final Context context;
        private String text;
        private URL url;
        private Uri image;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A null text is accepted here, unlike Twitter Kit, whose builder throws
         * IllegalArgumentException for it.
         */
        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Builder image(Uri image) {
            this.image = image;
            return this;
        }

        public void show() {
            Twitter.getAuthConfig();
            Intent intent;
            if (isAppInstalled()) {
                String tweet = text == null ? "" : text;
                if (url != null) {
                    tweet = tweet.isEmpty() ? url.toString() : tweet + " " + url;
                }
                intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage(PACKAGE_NAME);
                intent.setType(image == null ? "text/plain" : "image/*");
                intent.putExtra(Intent.EXTRA_TEXT, tweet);
                if (image != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, image);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text="
                        + Uri.encode(text == null ? "" : text) + "&url=" + Uri.encode(url == null ? "" : url.toString())));
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        private boolean isAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
