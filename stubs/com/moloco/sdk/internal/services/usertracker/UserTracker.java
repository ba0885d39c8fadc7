// Stand-in for the Moloco ad SDK: its user tracker.
package com.moloco.sdk.internal.services.usertracker;

public final class UserTracker {
}
