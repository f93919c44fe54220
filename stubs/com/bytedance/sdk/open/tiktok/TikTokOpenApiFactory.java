// Stand-in for the TikTok open SDK (not served by any registry here): own code with only the members this module calls.
package com.bytedance.sdk.open.tiktok;

import android.content.Context;

import com.bytedance.sdk.open.tiktok.api.TiktokOpenApi;

public class TikTokOpenApiFactory {

    private static TikTokOpenConfig config;

    public static void init(TikTokOpenConfig openConfig) {
        config = openConfig;
    }

    /**
     * Null before init.
     */
    public static TiktokOpenApi create(Context context) {
        return config == null ? null : new TiktokOpenApi(context, config.clientKey);
    }
}
