package app.main;

/**
 * Shares through a panel item's channel: what the panel does on a click that the callback leaves
 * to it, or what a callback that handles the item calls when it is done.
 */
public interface PanelItemListener {

    /**
     * ShareManager's listener shares the panel's model through the item's factory.
     */
    void onItemClick(PanelItem item);
}
