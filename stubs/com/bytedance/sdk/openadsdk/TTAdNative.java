// Stand-in for the Pangle ad SDK's loader: an empty code id is a load error, any other loads a
// placeholder splash ad. There is no ad server here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTAdNative {
    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    /**
     * timeout is ignored in this stub, so onTimeout never fires; the Pangle SDK calls it when a
     * load runs too long.
     */
    public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeout) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adSlot.getCodeId())) {
                    listener.onError(-1, "empty code id");
                } else {
                    listener.onSplashAdLoad(new TTSplashAd(mContext));
                }
            }
        });
    }
}
