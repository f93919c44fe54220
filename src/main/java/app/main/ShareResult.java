package app.main;

/**
 * The outcome of a share: 10000 for success, any other code for the reason it failed.
 */
public class ShareResult {

    public int errorCode;
    /**
     * The constructor never sets this, so it stays null unless a caller fills it.
     */
    public String errorMsg;
    public String shareTag;

    public ShareResult(int errorCode, String shareTag) {
        this.errorCode = errorCode;
        this.shareTag = shareTag;
    }
}
