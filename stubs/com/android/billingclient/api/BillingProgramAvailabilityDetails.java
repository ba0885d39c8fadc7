// Stand-in for Google Play Billing's details of an available billing program.
package com.android.billingclient.api;

public final class BillingProgramAvailabilityDetails {
    BillingProgramAvailabilityDetails() {
    }
}
