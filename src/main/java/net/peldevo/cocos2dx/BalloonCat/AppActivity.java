/*
 * Creates the social kit and an analytics tracker with the activity, then reports the activity's
 * start and stop to that tracker.
 */
package net.peldevo.cocos2dx.BalloonCat;

import android.os.Bundle;

import net.peldevo.cocos2dx.VKCC.SocialKit.VKCCSocialKit;
import net.peldevo.cocos2dx.VKCC.Tracker.VKCCTracker;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    private VKCCTracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only construction with this activity matters; the kit object is not kept.
        new VKCCSocialKit(this);
        tracker = new VKCCTracker(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        tracker.onStart();
    }

    @Override
    protected void onStop() {
        tracker.onStop();
        super.onStop();
    }
}
