// Stand-in for Google Play Billing's listener of createBillingProgramReportingDetailsAsync.
package com.android.billingclient.api;

public interface BillingProgramReportingDetailsListener {
    void onCreateBillingProgramReportingDetailsResponse(BillingResult billingResult,
            BillingProgramReportingDetails reportingDetails);
}
