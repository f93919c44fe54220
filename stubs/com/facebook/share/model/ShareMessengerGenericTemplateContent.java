// Stand-in for the Facebook SDK (not served by any registry here): own code with only the members this module calls.
package com.facebook.share.model;

import android.content.Intent;

/**
 * A message card: a title, subtitle and image, and a button that opens a URL, sent for a page.
 */
public class ShareMessengerGenericTemplateContent extends ShareContent {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUBTITLE = "subtitle";
    public static final String EXTRA_IMAGE_URL = "image_url";
    public static final String EXTRA_BUTTON_TITLE = "button_title";
    public static final String EXTRA_BUTTON_URL = "button_url";
    public static final String EXTRA_PAGE_ID = "page_id";

    private final ShareMessengerGenericTemplateElement element;
    private final String pageId;

    private ShareMessengerGenericTemplateContent(Builder builder) {
        element = builder.element;
        pageId = builder.pageId;
    }

    @Override
    public void writeTo(Intent intent) {
        intent.setType("text/plain");
        intent.putExtra(EXTRA_TITLE, element.title);
        intent.putExtra(EXTRA_SUBTITLE, element.subtitle);
        intent.putExtra(EXTRA_IMAGE_URL, String.valueOf(element.imageUrl));
        intent.putExtra(EXTRA_BUTTON_TITLE, element.button.title);
        intent.putExtra(EXTRA_BUTTON_URL, String.valueOf(element.button.url));
        intent.putExtra(EXTRA_PAGE_ID, pageId);
    }

    public static class Builder {
        private ShareMessengerGenericTemplateElement element;
        private String pageId;

        public Builder setGenericTemplateElement(ShareMessengerGenericTemplateElement element) {
            this.element = element;
            return this;
        }

        public Builder setPageId(String pageId) {
            this.pageId = pageId;
            return this;
        }

        public ShareMessengerGenericTemplateContent build() {
            return new ShareMessengerGenericTemplateContent(this);
        }
    }
}
