package app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's entry to sharing: it registers the channels' factories, shares a model through a
 * factory, shows the share panel, and forwards the host activity's results to the channels.
 */
public class ShareManager {

    private static final ShareManager INSTANCE = new ShareManager();

    /**
     * Keyed by package name. LinkedHashMap keeps the order of registration, which is the panel's
     * row order.
     */
    private final Map<String, ShareChannelFactory> factories = new LinkedHashMap<>();
    private ShareResultListener shareResultListener;

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /**
     * A factory replaces the one registered before for the same package.
     */
    public void registerChannelFactories(ShareChannelFactory... channelFactories) {
        for (ShareChannelFactory factory : channelFactories) {
            // Registering a package again replaces its factory but keeps its first place in the
            // order.
            factories.put(factory.getPackageName(), factory);
        }
    }

    /**
     * Shares the model through the factory's channel. The listener hears the results that a
     * channel's app sends back later; it may be null.
     */
    public boolean share(Context context, ShareChannelFactory factory, ShareModel shareModel,
            ShareResultListener listener) {
        // Set before the channel runs, so a result reported during share clears it again through
        // release.
        shareResultListener = listener;
        // A new channel is made for every share.
        return factory.createChannel(context).share(shareModel);
    }

    /**
     * Shows the registered channels that are available on the activity. A click shares the model
     * through the clicked channel unless the callback handles the item.
     */
    public void showPanel(final Activity activity, final ShareModel shareModel, PanelActionCallback callback,
            final ShareResultListener listener) {
        List<PanelItem> items = new ArrayList<>();
        for (ShareChannelFactory factory : factories.values()) {
            // Availability is checked anew each time the panel is shown.
            if (!factory.isUnavailable()) {
                items.add(new PanelItem(factory));
            }
        }
        new SharePanel(activity, items, shareModel, callback, new PanelItemListener() {
            @Override
            public void onItemClick(PanelItem item) {
                share(activity, item.getFactory(), shareModel, listener);
            }
        }).show();
    }

    /**
     * To be called from the host activity's onActivityResult.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Iterates a copy, so a handler that registers factories does not break the loop.
        for (ShareChannelFactory factory : new ArrayList<>(factories.values())) {
            ActivityResultHandler handler = factory.getActivityResultHandler();
            if (handler != null) {
                handler.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * The listener of the share in progress, or null once it is released.
     */
    public ShareResultListener getShareResultListener() {
        return shareResultListener;
    }

    public void release() {
        shareResultListener = null;
    }
}
