package app.main;

import android.content.Context;

/**
 * Describes one channel to the share panel and to ShareManager, and creates its channel.
 */
public interface ShareChannelFactory {

    ShareChannelProxy createChannel(Context context);

    int getIconId();

    String getChannelName();

    /**
     * May be null when the channel takes no activity results.
     */
    ActivityResultHandler getActivityResultHandler();

    String getPackageName();

    /**
     * When true, ShareManager leaves the channel off the panel.
     */
    boolean isUnavailable();
}
