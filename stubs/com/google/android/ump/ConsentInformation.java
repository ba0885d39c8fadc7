// Stand-in for Google's User Messaging Platform (UMP, not served here): the consent information.
package com.google.android.ump;

/** The user's consent information, updated from the consent service. */
public interface ConsentInformation {
    /** Hears that the consent information was updated. */
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }
}
