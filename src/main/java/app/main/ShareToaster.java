/*
 * Shows short toasts in two ways: one with a custom view built from a string resource and an icon,
 * the other a plain message. The plain one uses the Application that ActivityHelper holds, so it
 * needs no activity but does need init.
 */
package app.main;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public final class ShareToaster {

    private ShareToaster() {
    }

    /**
     * A toast of the given text with the given icon beside it.
     */
    public static void showShareToast(ShareModel shareModel, Context context, int icon, int text) {
        TextView view = new TextView(context);
        // The int overload, so text is a string resource id.
        view.setText(text);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        view.setCompoundDrawablePadding(16);
        view.setPadding(24, 16, 24, 16);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xDD333333);
        // A custom view is set on the toast in place of the standard text layout.
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(String msg) {
        Toast.makeText(ActivityHelper.getInstance().getApplication(), msg, Toast.LENGTH_SHORT).show();
    }
}
