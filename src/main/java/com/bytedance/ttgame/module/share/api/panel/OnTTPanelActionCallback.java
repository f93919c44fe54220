package com.bytedance.ttgame.module.share.api.panel;

import app.optional.share.PanelItemWrapper;

/**
 * What the host game hears of the share panel.
 */
public interface OnTTPanelActionCallback {

    void onPanelClick(PanelItemWrapper item);

    void onPanelShow();

    /**
     * True when a channel row closed the panel, as the panel test expects after a click.
     */
    void onPanelDismiss(boolean itemClicked);
}
