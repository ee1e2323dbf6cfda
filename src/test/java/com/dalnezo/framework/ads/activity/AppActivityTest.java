/*
 * Drives the game activity and AbstractActivity's static methods under Robolectric. Results are
 * checked through captured logs, shadowed system services, dialogs and toasts. The main looper's
 * clock moves only when a test idles it, so delayed and posted work is tested by stepping time.
 * Static fields such as isRewarded and currentCollectionId belong to the class, not to one
 * activity, so their values last past the test that sets them.
 */
package com.dalnezo.framework.ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Vibrator;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The game's activity and the static methods its script calls. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets its own resumed activity.
     */
    private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

    /**
     * True if any entry under the tag contains msg as a substring.
     */
    private static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(msg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Advances the looper clock by the given seconds and runs the tasks that come due. idle(0)
     * runs only tasks that are already due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void startLogsInAfterFiveSecondsAndLogsTheResult() {
        // At 4 s nothing is logged yet, and one more second makes 5. The kit's login passes code 1
        // and "login " plus the user id to the callback given to init, which accounts for
        // "resultCode=1" and "login userid1".
        idle(4);
        assertFalse(logged("AbstractActivity", "执行补单"));
        idle(1);
        assertTrue(logged("AbstractActivity", "initAntiAddictionKit() resultCode=1, msg=login userid1"));
    }

    @Test
    public void lifecycleReachesUmengAndTheKit() {
        // A second activity is driven through pause and stop. The kit's own onResume and onStop
        // logs show the activity forwards these lifecycle calls.
        Robolectric.buildActivity(AppActivity.class).setup().pause().stop();
        assertTrue(logged("AntiAddictionKit", "onResume") && logged("AntiAddictionKit", "onStop"));
    }

    @Test
    public void switchesVibrationAndCollection() {
        assertTrue(AbstractActivity.isShowAdButton() && AbstractActivity.isOpenCollection());
        assertFalse(AbstractActivity.isShowShopButton() || AbstractActivity.isShowISBN()
                || AbstractActivity.isShowMoreGame() || AbstractActivity.isShowPrivacyPolicy()
                || AbstractActivity.isOpenShare() || AbstractActivity.isOpenGiftCode());

        // An argument of 7 still records a 50 ms vibration.
        AbstractActivity.vibrate(7);
        assertEquals(50, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());

        // The id is kept in a static field, so it outlives this activity.
        AbstractActivity.initCollection(3);
        assertEquals(3, AbstractActivity.currentCollectionId);
    }

    @Test
    public void quitAsksAndCancelDismisses() {
        AbstractActivity.quit();
        // The dialog is shown through a posted task, so the looper must run before the latest
        // dialog is fetched.
        idle(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出游戏？", shadowOf(dialog).getMessage().toString());
        // The confirm label is on the neutral button. Cancel is on the negative button.
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showToastDropsEmptyMessages() {
        // Both empty and null are dropped, which is why only one toast is counted.
        activity.showToast("");
        activity.showToast(null);
        activity.showToast("你好");
        idle(0);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendRewardEvaluatesTheResultOnTheGlThread() {
        // sendReward reads the static isRewarded and evaluates ymsdk.onVideoComplete with that
        // value. The evaluation shows up in the bridge log only after the looper runs, so it is
        // posted rather than run at once.
        AbstractActivity.isRewarded = true;
        AbstractActivity.sendReward();
        idle(0);
        assertTrue(logged("Cocos2dxJavascriptJavaBridge", "ymsdk.onVideoComplete(true);"));
        AbstractActivity.isRewarded = false;
        AbstractActivity.sendReward();
        idle(0);
        assertTrue(logged("Cocos2dxJavascriptJavaBridge", "ymsdk.onVideoComplete(false);"));
    }
}
