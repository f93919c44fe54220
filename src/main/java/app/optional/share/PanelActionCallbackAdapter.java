/*
 * Forwards panel events in the opposite direction to the download adapter: they arrive through the
 * app's PanelActionCallback and go to the share module's OnTTPanelActionCallback. Show and dismiss
 * pass straight through, clicks are wrapped first, and a null callback turns every forward into a
 * no-op.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.panel.OnTTPanelActionCallback;

import app.main.PanelActionCallback;
import app.main.PanelItem;
import app.main.PanelItemListener;
import app.main.ShareModel;

/**
 * 面板点击回调适配器
 */
public class PanelActionCallbackAdapter implements PanelActionCallback {
    private OnTTPanelActionCallback panelCallback;

    public PanelActionCallbackAdapter(OnTTPanelActionCallback callback) {
        panelCallback = callback;
    }

    @Override
    public void onPanelItemClick(PanelItem item) {
        if (panelCallback != null) {
            // A new PanelItemWrapper is built on each click, so the receiver gets a different
            // wrapper object even for the same item.
            panelCallback.onPanelClick(new PanelItemWrapper(item));
        }
    }

    @Override
    public void onPanelShow() {
        if (panelCallback != null) {
            panelCallback.onPanelShow();
        }
    }

    @Override
    public void onPanelDismiss(boolean itemClicked) {
        if (panelCallback != null) {
            panelCallback.onPanelDismiss(itemClicked);
        }
    }

    @Override
    public boolean shouldHandlePanelItem(PanelItem item, ShareModel model, PanelItemListener listener) {
        // Returns false for any item, model and listener; none of the arguments are read.
        return false;
    }
}
