// Stand-in for the Cocos2d-x script bridge: there is no JS engine here, so the script is logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    /**
     * Cocos2d-x evaluates the string as script in its JavaScript engine.
     */
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
