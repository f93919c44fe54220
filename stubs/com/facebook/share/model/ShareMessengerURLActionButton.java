// Stand-in for the Facebook SDK (not served by any registry here): own code with only the members this module calls.
package com.facebook.share.model;

import android.net.Uri;

public class ShareMessengerURLActionButton {

    final String title;
    final Uri url;

    private ShareMessengerURLActionButton(Builder builder) {
        title = builder.title;
        url = builder.url;
    }

    public static class Builder {
        private String title;
        private Uri url;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUrl(Uri url) {
            this.url = url;
            return this;
        }

        public ShareMessengerURLActionButton build() {
            return new ShareMessengerURLActionButton(this);
        }
    }
}
