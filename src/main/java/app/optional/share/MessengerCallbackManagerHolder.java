package app.optional.share;

/**
 * Holds the callback manager of the current Messenger share, so that MessengerActivityResultHandler
 * can forward activity results to it.
 */
public class MessengerCallbackManagerHolder extends FacebookCallbackManagerHolder {

    /**
     * An instance apart from the Facebook one, so the two channels' managers never overwrite each
     * other.
     */
    private static final MessengerCallbackManagerHolder INSTANCE = new MessengerCallbackManagerHolder();

    public static MessengerCallbackManagerHolder getInstance() {
        return INSTANCE;
    }
}
