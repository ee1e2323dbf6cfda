// Stand-in for the Pangle ad SDK's entry point: there is no ad server here.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager sAdManager = new TTAdManager();

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
