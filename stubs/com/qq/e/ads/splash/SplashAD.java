// Stand-in for the GDT ad SDK's splash ad: an empty position id is no ad, any other shows a
// solid-colour placeholder that is dismissed 3 s later. There is no ad server here.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final Activity mActivity;
    private final String mPosId;
    private final SplashADListener mListener;

    /**
     * fetchDelay is ignored in this stub; in the GDT SDK it limits how long fetching the ad may
     * take.
     */
    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        mActivity = activity;
        mPosId = posId;
        mListener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(mPosId)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onNoAD(new AdError(-1, "empty position id"));
                }
            });
            return;
        }
        View placeholder = new View(mActivity);
        placeholder.setBackgroundColor(Color.rgb(30, 144, 255));
        container.addView(placeholder);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mListener.onADDismissed();
            }
        }, 3000);
    }
}
