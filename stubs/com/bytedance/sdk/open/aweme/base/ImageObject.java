// Stand-in for the TikTok open SDK (not served by any registry here): own code with only the members this module calls.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class ImageObject {

    public ArrayList<String> mImagePaths;
}
