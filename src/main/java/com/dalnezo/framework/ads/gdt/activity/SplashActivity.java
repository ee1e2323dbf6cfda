/*
 * Shows a full-screen container and has the GDT splash ad fetch and show itself there, at the
 * configured splash position with a 3000 ms fetch delay. Both outcomes, the ad being dismissed or
 * no ad being found, start the game activity and finish this one.
 */
package com.dalnezo.framework.ads.gdt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.dalnezo.common.utils.ConfUtil;
import com.gamesdk.common.utils.DebugUtil;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.cocos2dx.javascript.AppActivity;

/**
 * GDT (广点通) splash: shows the splash ad for the sposition id, then opens the game.
 */
public class SplashActivity extends Activity {
    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Milliseconds handed to SplashAD as its fetch delay.
     */
    private static final int FETCH_DELAY = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout splashContainer = new FrameLayout(this);
        setContentView(splashContainer);

        SplashAD splashAD = new SplashAD(this, ConfUtil.getSplashPositionId(this), new SplashADListener() {
            @Override
            public void onADDismissed() {
                goToMainActivity();
            }

            @Override
            public void onNoAD(AdError adError) {
                DebugUtil.e(TAG, "onNoAD code=" + adError.getErrorCode() + ", msg=" + adError.getErrorMsg());
                goToMainActivity();
            }
        }, FETCH_DELAY);
        // Fetching starts only here, after the listener has been bound in the constructor and the
        // container has been made the content view.
        splashAD.fetchAndShowIn(splashContainer);
    }

    private void goToMainActivity() {
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }
}
