// Stand-in for the TikTok open SDK (not served by any registry here): own code with only the members this module calls.
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {

    /**
     * An ImageObject or a VideoObject.
     */
    public Object mMediaObject;
}
