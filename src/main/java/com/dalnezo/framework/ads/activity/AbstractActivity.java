/*
 * Base game activity that wires analytics and anti-addiction lifecycle calls and exposes public
 * static hooks: feature switches, vibrate, quit and a collection id. onCreate stores the instance
 * in a static field that quit, showToast and sendReward rely on, so they work only after an
 * activity has been created. About five seconds after creation it logs in to the anti-addiction
 * kit. Reward results go back to the script engine on the GL thread, chosen by the static
 * isRewarded flag.
 */
package com.dalnezo.framework.ads.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.widget.Toast;

import com.antiaddiction.sdk.AntiAddictionKit;
import com.gamesdk.common.utils.DebugUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.dalnezo.framework.ads.YmsdkInterface;

import cz.msebera.android.httpclient.util.TextUtils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

abstract public class AbstractActivity extends Cocos2dxActivity implements YmsdkInterface {
    /**
     * Set in onCreate and cleared when quit is confirmed; any static member that uses it fails if
     * called before onCreate.
     */
    private static AbstractActivity mActivity;
    private static final String TAG = AbstractActivity.class.getSimpleName();

    /**
     * Assigned in onCreate; vibrate needs it to be set.
     */
    public static Vibrator myVibrator;
    public static int currentCollectionId = 1;
    /**
     * Read by sendReward to choose the value passed to the script; nothing in this class writes
     * it.
     */
    public static boolean isRewarded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // 启动统计
        UMGameAgent.init(this);

        // 友盟关闭日志输出
        UMConfigure.setLogEnabled(false);

        myVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        initAntiAddictionKit();

        // The Handler is built on the main thread in onCreate, so the login runs there about 5000
        // ms later. It is not cancelled if the activity finishes first.
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Do something after 5s = 5000ms
                payOrderAttachStart1();
            }
        };

        handler.postDelayed(runnable, 5000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session calls are paired across onResume and onPause, while the
        // anti-addiction kit gets onResume and onStop.
        MobclickAgent.onResume(this);

        AntiAddictionKit.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        AntiAddictionKit.onStop();
    }

    /**
     * Feature switches are fixed constants: the ad button and collection are on, while shop, ISBN,
     * more games, privacy policy, share and gift code are off.
     */
    public static boolean isShowAdButton() {

        return true;
    }

    public static boolean isShowShopButton() {
        return false;
    }

    /**
     * Requires onCreate to have run so that myVibrator is set.
     */
    public static void vibrate(int i) {
        myVibrator.vibrate(50);
    }

    public static boolean isShowISBN() {
        return false;
    }

    public static boolean isShowMoreGame() {

        return false;
    }

    public static boolean isShowPrivacyPolicy() {
        return false;
    }

    public static void showPrivacyPolicy() {
    }

    /**
     * Builds the dialog on the UI thread so that callers on other threads can use it. Confirming
     * finishes the activity and ends the process with System.exit(0); cancelling only dismisses
     * the dialog.
     */
    public static void quit() {
        DebugUtil.e(TAG, "调用退出");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage("是否退出游戏？")
                        .setCancelable(true)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        })
                        .setNeutralButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                mActivity.finish();
                                mActivity = null;
                                System.exit(0);
                            }
                        });

                builder.show();
            }
        });
    }

    private void initAntiAddictionKit() {
        AntiAddictionKit.init(mActivity, new AntiAddictionKit.AntiAddictionCallback() {
            @Override
            public void onAntiAddictionResult(int resultCode, String msg) {
                DebugUtil.e(TAG, "initAntiAddictionKit() resultCode="+ resultCode + ", msg="+ msg);
                // Every result code from 1 to 5 is only logged; no branch acts on it.
                switch (resultCode) {
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        break;
                    case 5:
                        break;
                }
            }
        });
    }

    /**
     * Run by the delayed runnable from onCreate; it logs in with the fixed id "userid1" and 0 as
     * the second argument.
     */
    public void payOrderAttachStart1()
    {
        DebugUtil.e(TAG, "执行补单");
        AntiAddictionKit.login("userid1", 0);
    }

    public static boolean isOpenShare() {
        DebugUtil.e(TAG, "调用分享控制");

        return false;
    }

    public static boolean isOpenCollection() {
        return true;
    }

    /**
     * Replaces the static currentCollectionId, which starts at 1.
     */
    public static void initCollection(int num) {
        currentCollectionId = num;
    }

    public static boolean isOpenGiftCode() {
        return false;
    }

    public static void checkGiftCode(String giftcode) {
    }


    public static void onGiftCodeSendSuccessed(String giftcode) {
    }

    public static void payOrderAttachStart() {}

    protected void showToast(final String message) {
        // A null or empty message shows nothing, and any exception while showing the toast is
        // swallowed.
        if (TextUtils.isEmpty(message))
            return;

        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Script calls are posted to the GL thread, where the Cocos2d-x JavaScript engine runs.
     * isRewarded is read when the runnable executes, not when sendReward is called, and it selects
     * true or false for ymsdk.onVideoComplete.
     */
    protected static void sendReward() {
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(isRewarded) {
                        Cocos2dxJavascriptJavaBridge.evalString("ymsdk.onVideoComplete(true);");
                    } else {
                        Cocos2dxJavascriptJavaBridge.evalString("ymsdk.onVideoComplete(false);");
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
