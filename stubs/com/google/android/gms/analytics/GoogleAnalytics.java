// Stand-in for Google Analytics, which no registry here serves: makes trackers for a tracking id.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics(context);
    }

    /** Takes the string resource that holds the tracking id. */
    public Tracker newTracker(int trackingIdResource) {
        return new Tracker(context.getString(trackingIdResource));
    }
}
