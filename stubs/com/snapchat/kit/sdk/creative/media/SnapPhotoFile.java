// Stand-in for Snap Creative Kit (not served by any registry here): own code with only the members this module calls.
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public class SnapPhotoFile {

    private final File file;

    SnapPhotoFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
