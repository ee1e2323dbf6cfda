// Stand-in for the anti-addiction kit: there is no verification server here, so login reports
// its result straight to the callback given to init.
package com.antiaddiction.sdk;

import android.app.Activity;
import android.util.Log;

public class AntiAddictionKit {
    public interface AntiAddictionCallback {
        void onAntiAddictionResult(int resultCode, String msg);
    }

    private static final String TAG = "AntiAddictionKit";
    private static AntiAddictionCallback sCallback;

    public static void init(Activity activity, AntiAddictionCallback callback) {
        sCallback = callback;
    }

    public static void login(String userId, int userType) {
        sCallback.onAntiAddictionResult(1, "login " + userId + ", type " + userType);
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onStop() {
        Log.i(TAG, "onStop");
    }
}
