/*
 * Shares text, a URL and optionally an image from the Cocos2d-x activity, either to Twitter, to
 * the Facebook app, or to whatever app handles a send intent. The constructor stores the activity
 * in a static field that every static share method reads, so an instance must be built before any
 * share call. When flag is 1, each method reads the file at path into memory, writes it as
 * screenshot.jpg in the public Pictures directory and attaches that file's URI. Any exception in
 * the image step is logged, and the share goes ahead with text only.
 */
package net.peldevo.cocos2dx.VKCC.SocialKit;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VKCCSocialKit
{
    /**
     * Static, so it is shared by all instances, and the most recently constructed one replaces it.
     */
    private static Cocos2dxActivity activity;
    public VKCCSocialKit(Cocos2dxActivity activity)
    {
        super();
        this.activity = activity;
    }

    public static void tweet(final String tweet_string,String tweet_url,int flag,String path) throws MalformedURLException
    {
        // Text and URL are joined by one space; for example "Hi" and "u" give "Hi u".
        TweetComposer.Builder builder = new TweetComposer.Builder(activity)
            .text(tweet_string + " " +tweet_url);
        if(flag==1){
            byte[] itemData = null;
            try {
                // The source is read before anything is written, so a missing path throws here and
                // leaves any earlier screenshot untouched.
                itemData = readFileToByte(path);
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The fixed name means each share overwrites the previous copy.
                File screenshot = new File(dir,"screenshot.jpg");
                // mkdir creates only the last directory level.
                if(!dir.exists()) {
                    dir.mkdir();
                }
                FileOutputStream fileout =new FileOutputStream(screenshot);
                fileout.write(itemData);
                fileout.close();
                Uri uri = Uri.fromFile(screenshot);
                builder.image(uri);
            } catch (Exception e) {
                Log.e("Debug", e.getMessage());
            }
        }

        // The composer is shown whether or not the image was attached.
        builder.show();
    }

    public static void facebook(final String facebook_string,String facebook_url,int flag,String path){
        String pname = "com.facebook.katana";
        String cname = null;

        /* パッケージの取得 */
        PackageManager pm = activity.getPackageManager();

        /* ACTION_SENDとtext/plainでアプリを絞り込み */
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Only activities that accept plain-text ACTION_SEND are listed. The loop below takes the
        // first one from the Facebook package as the target class; cname stays null if there is
        // none.
        List<ResolveInfo> resInfos = pm.queryIntentActivities(
                                                              intent,
                                                              PackageManager.MATCH_DEFAULT_ONLY);

        /* Facebookアプリのアクティビティを検索 */
        for (ResolveInfo resInfo :resInfos) {
            ActivityInfo actInfo = resInfo.activityInfo;
            if (actInfo.packageName.equals(pname)) {
                cname = actInfo.name;
                break;
            }
        }

        if(flag==1){
            byte[] itemData = null;
            try {
                itemData = readFileToByte(path);
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File screenshot = new File(dir,"screenshot.jpg");
                if(!dir.exists()) {
                    dir.mkdir();
                }
                FileOutputStream fileout =new FileOutputStream(screenshot);
                fileout.write(itemData);
                fileout.close();
                Uri uri = Uri.fromFile(screenshot);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // The type switches to image only after the stream extra is set, so a failed copy
                // leaves the intent as text/plain.
                intent.setType("image/*");

            } catch (Exception e) {
                Log.e("Debug", e.getMessage());
            }
        }
        // The image copy above runs even when Facebook is absent; in that case only the toast is
        // shown.
        if (null == cname) {
            /* 該当しない場合 */
            Toast.makeText(
                           activity.getApplicationContext(),
                           "not installed",
                           Toast.LENGTH_LONG).show();
        } else {
            /* 該当する場合 */
            ComponentName compName =
            new ComponentName(pname, cname);
            // Setting the component sends the intent straight to the Facebook activity with no
            // chooser.
            intent.setComponent(compName).putExtra(
                                                   Intent.EXTRA_TEXT,
                                                   facebook_string+" "+facebook_url);
            activity.startActivity(intent);
        }
    }

    public static void post(final String status,String url,int flag,String path){
        // No component is set here, so the system picks the receiving app.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, status+" "+url);

        if(flag==1){
            byte[] itemData = null;
            try {
                itemData = readFileToByte(path);
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File screenshot = new File(dir,"screenshot.jpg");
                if(!dir.exists()) {
                    dir.mkdir();
                }
                FileOutputStream fileout =new FileOutputStream(screenshot);
                fileout.write(itemData);
                fileout.close();
                Uri uri = Uri.fromFile(screenshot);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
            } catch (Exception e) {
                Log.e("Debug", e.getMessage());
            }
        }
        activity.startActivity(intent);
    }

    /**
     * Copies the file one byte per read until read returns -1 at the end. Stream exceptions
     * propagate to the caller's catch.
     */
    private static byte[] readFileToByte(String path)throws Exception {
        byte b [] = new byte[1];
        FileInputStream fin = new FileInputStream(path);
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        while ( fin.read(b) > 0 ) {
            bout.write(b);
        }
        bout.close();
        fin.close();
        return bout.toByteArray();
    }
}
