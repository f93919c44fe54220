package app.main;

/**
 * Tags of the results that the dialog-based channels report.
 */
public final class ShareErrorMessages {

    /**
     * Plain lowercase channel names, kept as constants.
     */
    public static final String FACEBOOK = "facebook";
    public static final String MESSENGER = "messenger";

    private ShareErrorMessages() {
    }
}
