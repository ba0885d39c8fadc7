// Stand-in for Google's User Messaging Platform (UMP, not served here). No consent service is
// reached: a form loads only where -Dump.standin.form=true says so; else the load fails.
package com.google.android.ump;

import android.content.Context;

/** Loads the consent form. */
public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    /** Hears the loaded form. */
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    /** Hears why the form could not be loaded. */
    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
            OnConsentFormLoadFailureListener failure) {
        if (Boolean.getBoolean("ump.standin.form")) {
            success.onConsentFormLoadSuccess(new ConsentForm() {
            });
        } else {
            failure.onConsentFormLoadFailure(new FormError(3, "No available form can be built."));
        }
    }
}
