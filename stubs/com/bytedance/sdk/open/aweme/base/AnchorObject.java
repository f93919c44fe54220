// Stand-in for the TikTok open SDK (not served by any registry here): own code with only the members this module calls.
package com.bytedance.sdk.open.aweme.base;

import java.io.Serializable;

/**
 * An anchor that the host attaches to its share; the app takes it from the share Intent.
 */
public class AnchorObject implements Serializable {
}
