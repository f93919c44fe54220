package app.main;

/**
 * What a ShareChannelFactory creates: the entry through which a model is shared to one channel.
 */
public interface ShareChannelProxy {

    /**
     * ShareManager.share returns this result to the host as it is.
     */
    boolean share(ShareModel shareModel);

    boolean isEnable();
}
