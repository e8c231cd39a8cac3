/*
 * Sends Google Analytics hits for the Cocos2d-x activity. The constructor stores the activity
 * statically. onStart builds the shared tracker from the ga_trackingId resource and sends a
 * "start" screen view. trackEvent reuses that tracker, so onStart must run first.
 */
package net.peldevo.cocos2dx.VKCC.Tracker;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import net.peldevo.cocos2dx.BalloonCat.R;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VKCCTracker {
    private static Cocos2dxActivity activity;
    private static Tracker mTracker;

    public VKCCTracker(Cocos2dxActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onStart(){
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity);
        mTracker = analytics.newTracker(activity.getString(R.string.ga_trackingId));
       mTracker.setScreenName("start");
       mTracker.send(new HitBuilders.AppViewBuilder().build());
    }

    public void onStop(){
    }

    /**
     * The event argument becomes the hit's action field.
     */
    public static void trackEvent(String category,String event,String label ){
        mTracker.send(new HitBuilders.EventBuilder()
                      .setCategory(category)
                      .setAction(event)
                      .setLabel(label)
                      .build());
    }
}
