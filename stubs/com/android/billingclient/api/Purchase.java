// Stand-in for Google Play Billing's purchase; an unpaid user has none.
package com.android.billingclient.api;

public final class Purchase {
    private Purchase() {
    }
}
