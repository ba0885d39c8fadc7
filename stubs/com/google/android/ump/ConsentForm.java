// Stand-in for Google's User Messaging Platform (UMP, not served here): a consent form.
package com.google.android.ump;

/** A consent form that the app shows to the user. */
public interface ConsentForm {
    /** Hears that the form was dismissed, with the error if it was not shown. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
