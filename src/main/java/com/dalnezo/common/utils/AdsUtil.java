/*
 * Prepares on-screen ad placement: it gets an ad loader from the shared ad manager, adds an empty
 * container over the activity's window, and sizes banner layout params from the display width. The
 * view helpers cast the Context to Activity, so callers must pass an Activity.
 */
package com.dalnezo.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.gamesdk.common.utils.DebugUtil;
import com.mobengine.extcore.tops.config.TTAdManagerHolder;

public class AdsUtil {
    private static final String TAG = AdsUtil.class.getSimpleName();

    public static TTAdNative createTTAdNative(Context context) {
        // 穿山甲广告初始化
        TTAdManager ttAdManager = TTAdManagerHolder.get();


        // A new loader is made on each call from the manager kept by TTAdManagerHolder, and the
        // permission request then runs against the same context.
        TTAdNative mTTAdNative = ttAdManager.createAdNative(context);

        TTAdManagerHolder.get().requestPermissionIfNecessary(context);

        return mTTAdNative;
    }

    public static FrameLayout createBannerView(Context context, int gravity) {

        final FrameLayout mExpressContainer = new FrameLayout(context);
        // The container goes into the decor view's root, so it sits above the game's content view.
        final ViewGroup rootView = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // OR-ing in CENTER centres the container on any axis the passed gravity leaves open; for
        // example, BOTTOM gives bottom-centre.
        params.gravity = gravity | Gravity.CENTER;

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rootView.addView(mExpressContainer, params);
            }
        });

        return mExpressContainer;
    }


    public static FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Context context, String screenOrientation) {
        Point screenSize = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(screenSize);
        // The default size is half the screen width, with height at width / 6.4; for example, a
        // width of 1920 gives 960 x 150.
        int width = Math.round(screenSize.x / 2);
        int height = Math.round(screenSize.x / 2 / 6.4f);

        // Only the exact string "portrait" selects full width; for example, 1080 gives 1080 x 169
        // (168.75 rounded). Any other value keeps the half-width size.
        if (screenOrientation.equals("portrait")) { //竖屏
            width = Math.round(screenSize.x);
            height = Math.round(screenSize.x / 6.4f);
        }

        DebugUtil.e(TAG, "Banner width=" + width + ", height=" + height);
        FrameLayout.LayoutParams adSize = new FrameLayout.LayoutParams(width, height);
        adSize.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

        return adSize;
    }
}
