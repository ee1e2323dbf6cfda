// Stand-in for a Pangle splash ad: a solid-colour placeholder view whose time is over 3 s after
// it loads. There is no ad server here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdSkip();

        void onAdTimeOver();
    }

    private final View mSplashView;
    private AdInteractionListener mListener;

    TTSplashAd(Context context) {
        mSplashView = new View(context);
        mSplashView.setBackgroundColor(Color.rgb(255, 140, 0));
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onAdTimeOver();
                }
            }
        }, 3000);
    }

    public View getSplashView() {
        return mSplashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }
}
