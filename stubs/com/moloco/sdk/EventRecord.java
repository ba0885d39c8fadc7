// Stand-in for the Moloco ad SDK: an event record of its user-event reports.
package com.moloco.sdk;

public final class EventRecord {
}
