// Stand-in for Crashlytics' analytics event logger (firebase-crashlytics): logs a breadcrumb bundle.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void r(Bundle params);
}
