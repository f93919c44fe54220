/*
 * Builds one text row per item, showing its label and icon, in a vertical list inside a plain
 * Dialog on the activity. A click marks the panel as clicked, tells the callback, dismisses the
 * dialog, and then either leaves the item to the callback or shares it through the listener. Any
 * dismissal tells the callback whether a click caused it. show must run before a click, because
 * onItemClick uses the dialog that show creates.
 */
package app.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A dialog that lists channels with their icon and label.
 */
class SharePanel implements DialogInterface.OnDismissListener {

    private final Activity activity;
    private final List<PanelItem> items;
    private final ShareModel shareModel;
    private final PanelActionCallback callback;
    private final PanelItemListener listener;
    private Dialog dialog;
    /**
     * Set before dismiss, so onDismiss reports true after a click; it stays false when the panel
     * is closed any other way.
     */
    private boolean itemClicked;

    SharePanel(Activity activity, List<PanelItem> items, ShareModel shareModel, PanelActionCallback callback,
            PanelItemListener listener) {
        this.activity = activity;
        this.items = items;
        this.shareModel = shareModel;
        this.callback = callback;
        this.listener = listener;
    }

    void show() {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (final PanelItem item : items) {
            TextView row = new TextView(activity);
            row.setText(item.getFactory().getChannelName());
            row.setCompoundDrawablesWithIntrinsicBounds(item.getFactory().getIconId(), 0, 0, 0);
            // The padding values are raw pixels and are not scaled by screen density.
            row.setCompoundDrawablePadding(24);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(32, 16, 32, 16);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(item);
                }
            });
            list.addView(row);
        }
        dialog = new Dialog(activity);
        dialog.setContentView(list);
        dialog.setOnDismissListener(this);
        dialog.show();
        // Called only after the dialog is shown.
        callback.onPanelShow();
    }

    private void onItemClick(PanelItem item) {
        itemClicked = true;
        callback.onPanelItemClick(item);
        dialog.dismiss();
        // True means the callback takes charge of the item and may call the listener itself; false
        // shares through the listener here.
        if (!callback.shouldHandlePanelItem(item, shareModel, listener)) {
            listener.onItemClick(item);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        callback.onPanelDismiss(itemClicked);
    }
}
