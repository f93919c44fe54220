// Stand-in for the Facebook SDK (not served by any registry here): own code with only the members this module calls.
package com.facebook.share.model;

import android.content.Intent;
import android.graphics.Bitmap;

import java.util.ArrayList;

public class SharePhotoContent extends ShareContent {

    public static final String EXTRA_PHOTOS = "photos";

    private final ArrayList<Bitmap> bitmaps;

    private SharePhotoContent(ArrayList<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    @Override
    public void writeTo(Intent intent) {
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(EXTRA_PHOTOS, bitmaps);
    }

    public static class Builder {
        private final ArrayList<Bitmap> bitmaps = new ArrayList<>();

        public Builder addPhoto(SharePhoto photo) {
            bitmaps.add(photo.bitmap);
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent(bitmaps);
        }
    }
}
