package app.main;

/**
 * Hears what happens on the share panel.
 */
public interface PanelActionCallback {

    /**
     * Called before the panel is dismissed and before shouldHandlePanelItem.
     */
    void onPanelItemClick(PanelItem item);

    void onPanelShow();

    /**
     * @param itemClicked whether a click on an item closed the panel
     */
    void onPanelDismiss(boolean itemClicked);

    /**
     * @return true when the callback shares the item itself, through the listener or otherwise
     */
    boolean shouldHandlePanelItem(PanelItem item, ShareModel model, PanelItemListener listener);
}
