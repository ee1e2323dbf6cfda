/*
 * Reads ad position codes from the ymconf.json asset. Each public getter reloads and reparses the
 * whole file. It then either takes one string under a key or turns an array of {id, code} objects
 * into a map from id to code. Read and parse failures are logged and yield an empty string or an
 * empty map rather than an exception.
 */
package com.dalnezo.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.gamesdk.common.utils.DebugUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfUtil {
    private static final String TAG = ConfUtil.class.getSimpleName();

    /**
     * Lines are joined without separators, which does not affect JSON. If the asset cannot be
     * opened, the builder stays empty, parsing fails and null is returned.
     */
    private static JSONObject getYmConf(Context ctx) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = ctx.getAssets();
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            isr = new InputStreamReader(assetManager.open("ymconf.json"));
            br = new BufferedReader(isr);

            String line;
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            DebugUtil.e(TAG, e.getMessage());
        } finally {
            // Close errors are only logged, so a failed close never discards text already read.
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    DebugUtil.e(TAG, e.getMessage());
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    DebugUtil.e(TAG, e.getMessage());
                }
            }
        }
        DebugUtil.e(TAG, "ymconf：" + stringBuilder.toString());
        JSONObject obj = null;

        try {
            obj = new JSONObject(stringBuilder.toString());
        } catch (JSONException e) {
            DebugUtil.e(TAG, e.getMessage());
        }

        return obj;
    }

    /**
     * Starts from an empty string, so a missing file, a bad parse or an absent key all give "".
     * Callers must treat "" as "no position configured".
     */
    private static String getStrPositionId(Context ctx, String key) {
        String positionId = "";

        try {
            JSONObject jsonObj = getYmConf(ctx);

            if (jsonObj != null) {
                positionId = jsonObj.optString(key, "");
            }
        } catch (Exception e) {
            DebugUtil.e(TAG, e.getMessage());
        }


        DebugUtil.e(TAG, key + ":" + positionId);
        return positionId;
    }

    /**
     * Returns an empty map, never null, when the file or the key is missing.
     */
    private static Map<Integer, String> getArrayPositions(Context ctx, String key) {
        Map<Integer, String> map = new HashMap<>();

        try {
            JSONObject jsonObj = getYmConf(ctx);

            if (jsonObj != null) {
                JSONArray jsonArr = jsonObj.optJSONArray(key);
                if (jsonArr != null) {
                    // For example, [{"id":1,"code":"a"},{"id":2,"code":"b"}] gives {1="a", 2="b"}.
                    // Non-object entries are skipped, a missing id maps to 0, and a repeated id
                    // keeps the last entry's code.
                    for (int i = 0; i < jsonArr.length(); i++) {
                        JSONObject ji = jsonArr.optJSONObject(i);
                        if (ji != null) {
                            map.put(ji.optInt("id", 0), ji.optString("code", ""));
                            DebugUtil.e(TAG, key + ":" + ji.toString());
                        }
                    }
                }
            }
        } catch (Exception e) {
            DebugUtil.e(TAG, e.getMessage());
        }
        return map;
    }

    /**
     * Splash and banner each use a single code, under "sposition" and "bposition".
     */
    public static String getSplashPositionId(Context ctx) {
        return getStrPositionId(ctx, "sposition");
    }

    public static String getBannerPositionId(Context ctx) {
        return getStrPositionId(ctx, "bposition");
    }

    /**
     * Interstitial and reward-video codes come from the arrays "ipositions" and "vpositions",
     * keyed by numeric id.
     */
    public static Map<Integer, String> getInterstitialPositions(Context ctx) {
        return getArrayPositions(ctx, "ipositions");
    }

    public static Map<Integer, String> getRewardVideoPositions(Context ctx) {
        return getArrayPositions(ctx, "vpositions");
    }
}
