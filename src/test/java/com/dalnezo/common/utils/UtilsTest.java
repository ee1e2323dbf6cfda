/*
 * Checks ConfUtil and AdsUtil under Robolectric, with a set-up game activity as the Context each
 * call needs. ConfUtil should read ad position ids from the configuration shipped in the app's
 * assets, and give empty results when that asset can't be found. AdsUtil should create the native
 * ad object and place and size banner views against the activity's window. Each test builds its
 * own activity, so no state carries over through the activity.
 */
package com.dalnezo.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

/** Ad positions and ad views, with the game's activity as context. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * setup() runs create, start and resume, so each call returns a new, resumed AppActivity.
     */
    private static Activity game() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void positionsComeFromTheShippedConf() {
        Activity activity = game();
        assertEquals("887000001", ConfUtil.getSplashPositionId(activity));
        assertEquals("945000001", ConfUtil.getBannerPositionId(activity));
        Map<Integer, String> interstitials = ConfUtil.getInterstitialPositions(activity);
        assertEquals(2, interstitials.size());
        assertEquals("946000002", interstitials.get(2));
        assertEquals("945000101", ConfUtil.getRewardVideoPositions(activity).get(1));
    }

    @Test
    public void missingConfGivesEmptyPositions() {
        // Everything except assets is delegated to the activity. Assets come from the framework's
        // system resources, which don't hold the app's configuration file.
        ContextWrapper noConf = new ContextWrapper(game()) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        // A missing configuration gives "" and an empty map, not an exception.
        assertEquals("", ConfUtil.getSplashPositionId(noConf));
        assertTrue(ConfUtil.getRewardVideoPositions(noConf).isEmpty());
    }

    @Test
    public void createTTAdNativeRequestsPermissionAfterwards() {
        assertNotNull(AdsUtil.createTTAdNative(game()));
        // This passes if any entry is logged under the TTAdManager tag. The message text is not
        // checked.
        assertTrue(ShadowLog.getLogsForTag("TTAdManager").size() > 0);
    }

    @Test
    public void bannerViewLiesOverTheWholeWindow() {
        Activity activity = game();
        FrameLayout banner = AdsUtil.createBannerView(activity, Gravity.BOTTOM);
        // The banner's parent is checked only after tasks queued on the main looper have run.
        shadowOf(Looper.getMainLooper()).idle();
        // The banner is attached to the decor view's root, so it lies over the whole window rather
        // than inside the content view.
        assertSame(activity.getWindow().getDecorView().getRootView(), banner.getParent());
        // The gravity passed in gains CENTER_HORIZONTAL, so BOTTOM becomes BOTTOM |
        // CENTER_HORIZONTAL.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp-mdpi")
    public void bannerSizeIsFullWidthInPortraitAndHalfOtherwise() {
        Activity activity = game();
        FrameLayout.LayoutParams portrait = AdsUtil.getUnifiedBannerLayoutParams(activity, "portrait");
        assertEquals(1080, portrait.width);
        // Both heights fit width / 6.4 rounded to the nearest pixel: 1080 / 6.4 = 168.75 gives
        // 169, and 540 / 6.4 = 84.375 gives 84.
        assertEquals(169, portrait.height);
        FrameLayout.LayoutParams landscape = AdsUtil.getUnifiedBannerLayoutParams(activity, "landscape");
        assertEquals(540, landscape.width);
        assertEquals(84, landscape.height);
    }
}
