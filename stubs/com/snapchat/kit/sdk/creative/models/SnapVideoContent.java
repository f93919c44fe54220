// Stand-in for Snap Creative Kit (not served by any registry here): own code with only the members this module calls.
package com.snapchat.kit.sdk.creative.models;

import com.snapchat.kit.sdk.creative.media.SnapVideoFile;

public class SnapVideoContent extends SnapContent {

    public SnapVideoContent(SnapVideoFile videoFile) {
        super(videoFile.getFile(), "video/*");
    }
}
