/*
 * Alternates between two splash activities on successive launches using a counter saved in
 * SettingSp. It then finishes itself so that only the chosen splash remains. Even counts open the
 * csj SplashActivity and odd counts open the gdt one.
 */
package com.dalnezo.framework.ads.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.framework.ads.csj.activity.SplashActivity;

public class SwitchSplashActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int splashCount = SettingSp.getInstance().getInt("switch_splash_count", 0);

        // The counter resets past 100; for example, a stored 101 becomes 0, opens the csj splash
        // and saves 1.
        if(splashCount > 100) {
            SettingSp.getInstance().setIntValue("switch_splash_count", 0);
            splashCount = 0;
        }

        Intent intent = null;
        if(splashCount % 2 == 0) {
            intent = new Intent(this, SplashActivity.class);
        } else {
            intent = new Intent(this, com.dalnezo.framework.ads.gdt.activity.SplashActivity.class);
        }
        splashCount++;

        SettingSp.getInstance().setIntValue("switch_splash_count", splashCount);

        startActivity(intent);
        finish();
    }
}
