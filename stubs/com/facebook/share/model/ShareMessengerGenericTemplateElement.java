// Stand-in for the Facebook SDK (not served by any registry here): own code with only the members this module calls.
package com.facebook.share.model;

import android.net.Uri;

public class ShareMessengerGenericTemplateElement {

    final String title;
    final String subtitle;
    final Uri imageUrl;
    final ShareMessengerURLActionButton button;

    private ShareMessengerGenericTemplateElement(Builder builder) {
        title = builder.title;
        subtitle = builder.subtitle;
        imageUrl = builder.imageUrl;
        button = builder.button;
    }

    public static class Builder {
        private String title;
        private String subtitle;
        private Uri imageUrl;
        private ShareMessengerURLActionButton button;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setImageUrl(Uri imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setButton(ShareMessengerURLActionButton button) {
            this.button = button;
            return this;
        }

        public ShareMessengerGenericTemplateElement build() {
            return new ShareMessengerGenericTemplateElement(this);
        }
    }
}
