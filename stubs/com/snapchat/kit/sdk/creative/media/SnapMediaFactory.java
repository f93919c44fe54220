// Stand-in for Snap Creative Kit (not served by any registry here): own code with only the members this module calls.
package com.snapchat.kit.sdk.creative.media;

import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException;

import java.io.File;

/**
 * Takes media files whose size Snapchat accepts: not empty, and not above a limit per kind.
 */
public class SnapMediaFactory {

    private static final long MAX_PHOTO_BYTES = 10L * 1024 * 1024;
    private static final long MAX_VIDEO_BYTES = 100L * 1024 * 1024;

    public SnapPhotoFile getSnapPhotoFromFile(File file) throws SnapMediaSizeException {
        checkSize(file, MAX_PHOTO_BYTES);
        return new SnapPhotoFile(file);
    }

    public SnapVideoFile getSnapVideoFromFile(File file) throws SnapMediaSizeException {
        checkSize(file, MAX_VIDEO_BYTES);
        return new SnapVideoFile(file);
    }

    private static void checkSize(File file, long maxBytes) throws SnapMediaSizeException {
        long length = file.length();
        if (length == 0 || length > maxBytes) {
            throw new SnapMediaSizeException(file + " has " + length + " bytes, not 1 to " + maxBytes);
        }
    }
}
