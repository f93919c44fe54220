// Stand-in for Snap Creative Kit (not served by any registry here): own code with only the members this module calls.
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public class SnapVideoFile {

    private final File file;

    SnapVideoFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
