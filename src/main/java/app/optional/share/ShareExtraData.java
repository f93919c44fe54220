package app.optional.share;

import com.bytedance.sdk.open.aweme.base.AnchorObject;
import com.bytedance.sdk.open.aweme.base.MicroAppInfo;

import java.util.ArrayList;

/**
 * What a TikTok share request carries beside its media, handed in as a model's ShareExtra data.
 * Any of it may be null.
 */
public class ShareExtraData {

    private final String state;
    private final MicroAppInfo microAppInfo;
    private final ArrayList<String> hashTagList;
    private final AnchorObject anchorInfo;

    /**
     * Fields are kept as given and never copied, so the list passed in is the one returned. Its
     * later changes show here, and the TikTok test expects the same micro app and anchor objects
     * on the Intent.
     */
    public ShareExtraData(String state, MicroAppInfo microAppInfo, ArrayList<String> hashTagList,
            AnchorObject anchorInfo) {
        this.state = state;
        this.microAppInfo = microAppInfo;
        this.hashTagList = hashTagList;
        this.anchorInfo = anchorInfo;
    }

    public String getState() {
        return state;
    }

    public MicroAppInfo getMicroAppInfo() {
        return microAppInfo;
    }

    public ArrayList<String> getHashTagList() {
        return hashTagList;
    }

    public AnchorObject getAnchorInfo() {
        return anchorInfo;
    }
}
