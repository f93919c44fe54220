/*
 * Keeps one shared instance that the host fills by calling init once, which stores the Application
 * and the channel keys and registers the instance for activity lifecycle callbacks. Other code
 * reads the Application as its Context, for package lookups, toasts and the cache dir, so init
 * must run before any of them. The top activity is set on each resume and cleared only when that
 * same activity is destroyed.
 */
package app.main;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Holds what the host sets once at start: its Application, through whose lifecycle callbacks the
 * top activity is tracked, and the keys of the channels' SDKs.
 */
public class ActivityHelper implements Application.ActivityLifecycleCallbacks {

    /**
     * Created eagerly, so the getters return null until init is called.
     */
    private static final ActivityHelper INSTANCE = new ActivityHelper();

    private Application application;
    private Activity topActivity;
    private String twitterKey;
    private String twitterSecret;
    private String tiktokKey;
    private String pageId;

    public static ActivityHelper getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String twitterKey, String twitterSecret, String tiktokKey,
            String pageId) {
        this.application = application;
        // Drops any activity tracked before this init.
        this.topActivity = null;
        this.twitterKey = twitterKey;
        this.twitterSecret = twitterSecret;
        this.tiktokKey = tiktokKey;
        this.pageId = pageId;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplication() {
        return application;
    }

    /**
     * The activity resumed last, until it is destroyed.
     */
    public Activity getTopActivity() {
        return topActivity;
    }

    public String getTwitterKey() {
        return twitterKey;
    }

    public String getTwitterSecret() {
        return twitterSecret;
    }

    public String getTiktokKey() {
        return tiktokKey;
    }

    public String getPageId() {
        return pageId;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The last activity resumed wins, and a paused activity stays top because onActivityPaused
        // does nothing.
        topActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compared by identity, so destroying an older activity leaves a newer one in place: after
        // A and then B resume, destroying A keeps B.
        if (topActivity == activity) {
            topActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
