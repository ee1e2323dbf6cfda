package org.cocos2dx.javascript;

import com.dalnezo.framework.ads.activity.AbstractActivity;

/**
 * The game's activity, opened by both splash activities.
 */
public class AppActivity extends AbstractActivity {
}
