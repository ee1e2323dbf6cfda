// Stand-in for the Pangle ad SDK's manager: there is no ad server here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * Only logs in this stub; the Pangle SDK asks the user here for the runtime permissions it
     * uses.
     */
    public void requestPermissionIfNecessary(Context context) {
        Log.i("TTAdManager", "no permission to request");
    }
}
