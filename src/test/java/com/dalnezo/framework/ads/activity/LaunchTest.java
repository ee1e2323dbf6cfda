/*
 * Follows a launch from SwitchSplashActivity through a splash into AppActivity. The launcher
 * raises the persisted switch_splash_count in SettingSp by one, finishes, and picks the CSJ splash
 * for an even count and the GDT splash for an odd one. The splash finishes once its ad is over and
 * starts AppActivity. A count above 100 starts again from zero.
 */
package com.dalnezo.framework.ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalnezo.common.utils.SettingSp;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The launcher intent, through a splash, into the game. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * count is stored before launch, so the parity is known. The next started intent then becomes
     * the input to the following activity.
     */
    private void launchesThroughSplash(int count, Class<? extends Activity> splash) {
        SettingSp.getInstance().setIntValue("switch_splash_count", count);
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launch intent is passed so the launcher gets the same intent as from the
        // home screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        Activity launcher = Robolectric.buildActivity(SwitchSplashActivity.class, launch).setup().get();
        assertTrue(launcher.isFinishing());
        // The counter is written back raised by one whatever splash is chosen.
        assertEquals(count + 1, SettingSp.getInstance().getInt("switch_splash_count", 0));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(splash.getName(), next.getComponent().getClassName());

        Activity splashActivity = Robolectric.buildActivity(splash, next).setup().get();
        assertFalse(splashActivity.isFinishing());
        // Three seconds covers the CSJ splash ad's 3000 ms time-over delay. The same wait must
        // also end the GDT splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splashActivity.isFinishing());
        Intent game = shadowOf(splashActivity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), game.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(AppActivity.class, game).setup().get().isFinishing());
    }

    @Test
    public void evenCountOpensCsjSplashThenGame() {
        launchesThroughSplash(0, com.dalnezo.framework.ads.csj.activity.SplashActivity.class);
    }

    @Test
    public void oddCountOpensGdtSplashThenGame() {
        launchesThroughSplash(1, com.dalnezo.framework.ads.gdt.activity.SplashActivity.class);
    }

    @Test
    public void countAboveHundredStartsOverAtZero() {
        // Trace: 101 is above 100, so it becomes 0. An even count opens CSJ, and 0 + 1 = 1 is
        // stored.
        SettingSp.getInstance().setIntValue("switch_splash_count", 101);
        Activity launcher = Robolectric.buildActivity(SwitchSplashActivity.class).setup().get();
        assertEquals(1, SettingSp.getInstance().getInt("switch_splash_count", 0));
        assertEquals(com.dalnezo.framework.ads.csj.activity.SplashActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
