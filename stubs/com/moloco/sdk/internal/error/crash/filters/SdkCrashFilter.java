// Stand-in for the Moloco ad SDK: the filter that keeps the SDK's own crashes.
package com.moloco.sdk.internal.error.crash.filters;

public final class SdkCrashFilter {
}
