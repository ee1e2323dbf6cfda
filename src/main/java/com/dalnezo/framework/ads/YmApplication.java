/*
 * Sets up SettingSp in onCreate, which runs before any activity starts, so activities always find
 * getInstance non-null.
 */
package com.dalnezo.framework.ads;

import android.app.Application;

import com.dalnezo.common.utils.SettingSp;

public class YmApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SettingSp.init(this);
    }
}
