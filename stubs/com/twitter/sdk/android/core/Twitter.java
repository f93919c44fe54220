// Stand-in for Twitter Kit (not served by any registry here): own code with only the members this module calls.
package com.twitter.sdk.android.core;

public class Twitter {

    private static TwitterConfig config;

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }

    /**
     * The keys given at initialisation; the composer refuses to work before it.
     */
    public static TwitterAuthConfig getAuthConfig() {
        if (config == null) {
            throw new IllegalStateException("Twitter is not initialized");
        }
        return config.authConfig;
    }
}
