/*
 * Runs every share path once on a fresh activity with inputs from system properties and prints
 * what each left: the started intent's fields, or the latest toast when nothing started. Setting
 * the facebook property installs the fake Facebook app first; a screenshot property sets the flag
 * to 1.
 */
package net.peldevo.cocos2dx.BalloonCat;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import net.peldevo.cocos2dx.VKCC.SocialKit.VKCCSocialKit;
import net.peldevo.cocos2dx.VKCC.Tracker.VKCCTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Plays the game's C++ side: see the README's Start. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        if (System.getProperty("facebook") != null) {
            AppActivityTest.installFacebook(activity);
        }
        // Unset properties pass null for text, url and path.
        String text = System.getProperty("text"), url = System.getProperty("url");
        String path = System.getProperty("screenshot");
        int flag = path != null ? 1 : 0;
        VKCCSocialKit.tweet(text, url, flag, path);
        show("tweet", activity);
        VKCCSocialKit.facebook(text, url, flag, path);
        show("facebook", activity);
        VKCCSocialKit.post(text, url, flag, path);
        show("post", activity);
        VKCCTracker.trackEvent("share", "done", text);
    }

    private static void show(String job, AppActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The toast shown is the latest one, which may come from an earlier call if this call
        // neither started an intent nor showed a toast.
        System.out.println(job + ": " + (intent == null
                ? "toast \"" + ShadowToast.getTextOfLatestToast() + "\""
                : intent.getAction() + " type=" + intent.getType() + " component=" + intent.getComponent()
                + " text=\"" + intent.getStringExtra(Intent.EXTRA_TEXT) + "\" stream="
                + intent.getParcelableExtra(Intent.EXTRA_STREAM)));
    }
}
