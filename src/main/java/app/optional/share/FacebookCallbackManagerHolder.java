package app.optional.share;

import com.facebook.CallbackManager;

/**
 * Holds the callback manager of the current Facebook share, so that FacebookActivityResultHandler can
 * forward activity results to it.
 */
public class FacebookCallbackManagerHolder {

    /**
     * One holder for the whole app, so only one Facebook share's manager is held at a time.
     */
    private static final FacebookCallbackManagerHolder INSTANCE = new FacebookCallbackManagerHolder();

    private CallbackManager callbackManager;

    public static FacebookCallbackManagerHolder getInstance() {
        return INSTANCE;
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    public void setCallbackManager(CallbackManager callbackManager) {
        this.callbackManager = callbackManager;
    }

    /**
     * After this, getCallbackManager returns null until the next setCallbackManager.
     */
    public void clear() {
        callbackManager = null;
    }
}
