package app.optional.share;

import app.main.PanelItem;

/**
 * A clicked panel item as the host game sees it.
 */
public class PanelItemWrapper {

    /**
     * Only the channel's package is exposed, which is enough for host callbacks to tell channels
     * apart.
     */
    private final PanelItem item;

    public PanelItemWrapper(PanelItem item) {
        this.item = item;
    }

    /**
     * The package of the item's channel, which tells the channel apart.
     */
    public String getPackageName() {
        return item.getFactory().getPackageName();
    }
}
