package app.main;

/**
 * One channel's share logic: shares a model and tells whether the channel can share at all.
 */
public interface ShareChannel {

    boolean share(ShareModel shareModel);

    /**
     * In ShareChannelBase, false here stops every share with code 10011.
     */
    boolean isAvailable();
}
