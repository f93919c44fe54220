package app.main;

/**
 * One channel on the share panel.
 */
public class PanelItem {

    private final ShareChannelFactory factory;

    /**
     * The factory gives the row its name and icon and the channel to share through.
     */
    public PanelItem(ShareChannelFactory factory) {
        this.factory = factory;
    }

    public ShareChannelFactory getFactory() {
        return factory;
    }
}
