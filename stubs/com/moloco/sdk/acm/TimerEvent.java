// Stand-in for the Moloco ad SDK: a timing metric of its metrics client.
package com.moloco.sdk.acm;

public final class TimerEvent {
}
