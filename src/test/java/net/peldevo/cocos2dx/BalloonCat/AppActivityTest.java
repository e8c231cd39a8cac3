/*
 * Builds an AppActivity with Robolectric and checks what the social kit and tracker leave behind
 * through the stubs: Analytics log lines, started ACTION_SEND intents and toasts. started() takes
 * the next intent from the activity's queue, so each share call must be matched by one read in the
 * same order.
 */
package net.peldevo.cocos2dx.BalloonCat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import net.peldevo.cocos2dx.VKCC.SocialKit.VKCCSocialKit;
import net.peldevo.cocos2dx.VKCC.Tracker.VKCCTracker;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * A new test instance per method gives each test a fresh activity already created, started and
     * resumed.
     */
    private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

    /**
     * Makes the package manager resolve a plain-text ACTION_SEND intent to the Facebook share
     * activity, as if that app were installed.
     */
    static void installFacebook(AppActivity activity) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.facebook.katana";
        info.activityInfo.name = "com.facebook.katana.Share";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
    }

    private static String screenshot(byte[] bytes) throws Exception {
        File file = File.createTempFile("shot", ".jpg");
        Files.write(file.toPath(), bytes);
        return file.getPath();
    }

    private Intent started(String text, String type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // With no started activity, intent is null and this line throws.
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals(text, intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(type, intent.getType());
        return intent;
    }

    private static void assertStream(Intent intent, byte[] bytes) throws Exception {
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared image is a copy at a path ending Pictures/screenshot.jpg, holding the
        // screenshot's exact bytes.
        assertTrue(uri.getPath().endsWith("Pictures/screenshot.jpg"));
        assertArrayEquals(bytes, Files.readAllBytes(new File(uri.getPath()).toPath()));
    }

    @Test
    public void startSendsScreenViewThenEvents() {
        // The first Analytics line is logged during setup for screen start; event fields print in
        // type, category, action, label order.
        String line = "tid=" + activity.getString(R.string.ga_trackingId) + " screen=start {type=";
        assertEquals(line + "screenview}", ShadowLog.getLogsForTag("Analytics").get(0).msg);
        VKCCTracker.trackEvent("game", "over", "score 10");
        assertEquals(line + "event, category=game, action=over, label=score 10}",
                ShadowLog.getLogsForTag("Analytics").get(1).msg);
    }

    @Test
    public void tweetCopiesScreenshotOrGoesOutTextOnly() throws Exception {
        byte[] bytes = {1, 2, 3};
        VKCCSocialKit.tweet("Score 100", "http://x", 1, screenshot(bytes));
        assertStream(started("Score 100 http://x", "image/*"), bytes);
        VKCCSocialKit.tweet("Score 100", "http://x", 1, "/no/such.jpg");
        assertNull(started("Score 100 http://x", "text/plain").getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void facebookGoesToTheAppOrSaysNotInstalled() throws Exception {
        // No handler resolves yet, so only a toast appears and nothing starts.
        VKCCSocialKit.facebook("Score 100", "http://x", 0, null);
        assertEquals("not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        installFacebook(activity);
        byte[] bytes = {4, 5};
        VKCCSocialKit.facebook("Score 100", "http://x", 1, screenshot(bytes));
        Intent intent = started("Score 100 http://x", "image/*");
        assertEquals(new ComponentName("com.facebook.katana", "com.facebook.katana.Share"), intent.getComponent());
        assertStream(intent, bytes);
    }

    @Test
    public void postSharesTextToAnyApp() {
        VKCCSocialKit.post("status", "http://x", 0, null);
        // No component is set, so any app accepting the intent may take it.
        assertNull(started("status http://x", "text/plain").getComponent());
    }
}
