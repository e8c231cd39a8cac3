// Stand-in for Twitter Kit's tweet composer, which no registry here serves: show() shares the
// tweet through an ACTION_SEND intent started from the given context.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TweetComposer {
    public static class Builder {
        private final Context context;
        private String text;
        private Uri image;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder image(Uri image) {
            this.image = image;
            return this;
        }

        public void show() {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            if (image != null) {
                intent.putExtra(Intent.EXTRA_STREAM, image);
                intent.setType("image/*");
            }
            context.startActivity(intent);
        }
    }
}
