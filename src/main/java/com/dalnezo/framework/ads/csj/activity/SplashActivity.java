/*
 * Shows a full-screen container and asks the Pangle loader for a splash ad at the configured
 * splash position, allowing it 3000 ms to load. A load error, a timeout, the user skipping, or the
 * ad's time running out all end in goToMainActivity.
 */
package com.dalnezo.framework.ads.csj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dalnezo.common.utils.AdsUtil;
import com.dalnezo.common.utils.ConfUtil;
import com.gamesdk.common.utils.DebugUtil;

import org.cocos2dx.javascript.AppActivity;

/**
 * Pangle (穿山甲) splash: shows the splash ad for the sposition id, then opens the game.
 */
public class SplashActivity extends Activity {
    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Milliseconds handed to loadSplashAd as its load timeout; onTimeout is the path taken when it
     * runs out.
     */
    private static final int AD_TIME_OUT = 3000;

    /**
     * Kept as a field because the load callback runs later and must add the ad's view to it.
     */
    private FrameLayout mSplashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSplashContainer = new FrameLayout(this);
        setContentView(mSplashContainer);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ConfUtil.getSplashPositionId(this))
                .build();

        TTAdNative mTTAdNative = AdsUtil.createTTAdNative(this);
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                DebugUtil.e(TAG, "onError code=" + code + ", message=" + message);
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                DebugUtil.e(TAG, "onTimeout");
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // Once the ad has loaded, only its interaction listener below leads on to the
                // game, so the activity stays until onAdSkip or onAdTimeOver.
                mSplashContainer.addView(ad.getSplashView());
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdSkip() {
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToMainActivity();
                    }
                });
            }
        }, AD_TIME_OUT);
    }

    /**
     * Starts the game activity and then finishes the splash, so pressing Back from the game does
     * not return to the splash.
     */
    private void goToMainActivity() {
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }
}
